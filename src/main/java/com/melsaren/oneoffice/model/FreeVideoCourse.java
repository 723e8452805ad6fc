/*
 * Two-level list model in which each paper row holds its child videos. The select flag is the only
 * mutable field, so a list can toggle that row's state without rebuilding it. Children are
 * immutable once constructed.
 */
package com.melsaren.oneoffice.model;

import java.util.List;

/**
 * A paper row of the free video course list with its videos.
 */
public class FreeVideoCourse {
    private String title;
    private List<ChildBean> childBeans;
    private boolean select;

    public FreeVideoCourse(String title, List<ChildBean> childBeans, boolean select) {
        this.title = title;
        this.childBeans = childBeans;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One child entry; type is an int code fixed in the constructor.
     */
    public static class ChildBean {
        private String title;
        private int type;

        public ChildBean(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
