/*
 * Nothing in the class sets back, so getBack on a new instance returns false.
 */
package com.melsaren.oneoffice.mode;

/**
 * Tells ComprehensiveVideoFragment that the page is being left.
 */
public class IsBack {
    private boolean back;

    public boolean getBack() {
        return back;
    }
}
