/*
 * Event whose type field has no getter, so only its arrival matters.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by SwitchLevelDialog when the subject changes.
 */
public class SelectTopMode {
    private int type;

    public SelectTopMode(int type) {
        this.type = type;
    }
}
