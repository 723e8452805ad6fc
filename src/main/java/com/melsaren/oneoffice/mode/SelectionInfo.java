package com.melsaren.oneoffice.mode;

import java.io.Serializable;

/**
 * One option of a question. imgStatus: 0 untouched, 1 right, 2 wrong. mode: 1 shows the result
 * of the answer, 2 shows the key, 3 (timed exam) only marks the choice.
 */
public class SelectionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String selection;
    private int imgStatus;
    private int mode;

    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
