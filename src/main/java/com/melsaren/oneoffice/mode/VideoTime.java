/*
 * Immutable snapshot of where playback stopped. The chapter and video indexes locate the item, the
 * url and titles identify it, and position holds the offset. It has no getters, and every field is
 * written once in the constructor.
 */
package com.melsaren.oneoffice.mode;

/**
 * Play position saved by ComprehensiveVideoFragment through UserPrefs.setVideoTime.
 */
public class VideoTime {
    private int chapterIndex;
    private int videoIndex;
    private String videoUrl;
    private String videoTitle;
    private String title;
    private int position;

    public VideoTime(int chapterIndex, int videoIndex, String videoUrl, String videoTitle, String title,
                     int position) {
        this.chapterIndex = chapterIndex;
        this.videoIndex = videoIndex;
        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
        this.title = title;
        this.position = position;
    }
}
