/*
 * Event carrying the chosen mode index, fixed in the constructor; subscribers read it through
 * getPosition to decide which mode to open.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by RandomSelectAct: 0 answer mode, 1 study mode.
 */
public class SelectMode {
    private int position;

    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
