/*
 * An immutable pair set in the constructor: an update flag and an int type, both readable through
 * getters and never changed afterwards.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by BaseVideoCourseActivity when page 0 or 1 is selected.
 */
public class LiveTeacher {
    private boolean update;
    private int type;

    public LiveTeacher(boolean update, int type) {
        this.update = update;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isUpdate() {
        return update;
    }
}
