/*
 * Event object with a single refresh flag that has no getter, so subscribers act on the event's
 * type alone.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by MainFragment5 after the practice records are cleared.
 */
public class RefreshRecord {
    private boolean refresh;

    public RefreshRecord(boolean refresh) {
        this.refresh = refresh;
    }
}
