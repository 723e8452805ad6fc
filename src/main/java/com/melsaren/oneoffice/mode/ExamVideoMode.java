/*
 * Read-only holder of a numeric id, the video address and an int type; nothing in the class sets
 * these fields.
 */
package com.melsaren.oneoffice.mode;

/**
 * One video of ApiService.getOperationExamVideos.
 */
public class ExamVideoMode {
    private int id;
    private String videoUrl;
    private int type;

    public int getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
