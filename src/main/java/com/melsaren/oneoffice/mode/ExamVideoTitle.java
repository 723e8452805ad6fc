/*
 * Read-only wrapper around one title string, with no constructor or setter.
 */
package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getExamVideoTitle.
 */
public class ExamVideoTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}
