/*
 * Mutable holder for one answer option. The text is fixed at construction, but imgStatus and mode
 * have setters, so a list can re-mark the same object in place after an answer. Serializable lets
 * lists of options be written with Java serialization.
 */
package com.melsaren.oneoffice.mode;

import java.io.Serializable;

/**
 * One option of a question: text, result mark (0 none, 1 right, 2 wrong) and display mode.
 */
public class SelectionInfo implements Serializable {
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

    public int getMode() {
        return mode;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
