/*
 * level, start and limit have setters but no getters, so only title can be read back; start and
 * limit are unchecked ints.
 */
package com.melsaren.oneoffice.mode;

/**
 * One paper of SelectionFragment's list.
 */
public class PageMode {
    private String title;
    private int level;
    private int start;
    private int limit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
