/*
 * No constructor or setter sets exit, so a new instance reports false.
 */
package com.melsaren.oneoffice.mode;

/**
 * Asks MainActivity to log out.
 */
public class ExitEvent {
    private boolean exit;

    public boolean isExit() {
        return exit;
    }
}
