/*
 * Wraps one boolean fixed at construction and never changed; isSuccessful simply returns it, so
 * the value is whatever the sender passed.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted whenever the signed-in user or the profile changes: on login, on logout, after account
 * cancellation or a forced logout, and after a profile edit. Every sender passes true.
 */
public class LoginSuccessInfo {
    private boolean successful;

    public LoginSuccessInfo(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
