package com.melsaren.oneoffice.mode;

/**
 * Posted on login (true) and logout (false).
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
