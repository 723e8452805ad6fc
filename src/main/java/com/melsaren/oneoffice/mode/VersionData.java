/*
 * Read-only dialog content for an update offer. Title, content and button text are shown as given,
 * and action decides what url is used for. Fields are set only by deserialization.
 */
package com.melsaren.oneoffice.mode;

/**
 * An update offer shown by BaseActivity; action 1 downloads url, 2 opens the store.
 */
public class VersionData {
    private String title;
    private String content;
    private String button;
    private String url;
    private int action;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    public String getUrl() {
        return url;
    }

    public int getAction() {
        return action;
    }
}
