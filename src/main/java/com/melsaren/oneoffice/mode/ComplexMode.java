/*
 * Holds a chapter label and its videos; title is set only by the constructor and has no getter, so
 * only getData exposes content.
 */
package com.melsaren.oneoffice.mode;

import java.util.List;

/**
 * One chapter of ComprehensiveVideoFragment: a label and its videos.
 */
public class ComplexMode {
    private String title;
    private List<ExamVideoMode> data;

    public ComplexMode(String title, List<ExamVideoMode> data) {
        this.title = title;
        this.data = data;
    }

    public List<ExamVideoMode> getData() {
        return data;
    }
}
