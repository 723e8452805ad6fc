/*
 * Read-only course header set only by deserialization. studyNum and freeNum are stored as ints,
 * and type and menuType are int codes passed through unchanged.
 */
package com.melsaren.oneoffice.model;

/**
 * Free video course header from ApiService.getExamInfo; yatiInfo holds "#"-joined sort numbers.
 */
public class VideoCourseInfo {
    private String img;
    private String courseName;
    private int studyNum;
    private int freeNum;
    private int type;
    private int menuType;
    /**
     * Split on "#" to get the numbers; for example "3#7#12" yields the sort numbers 3, 7 and 12.
     */
    private String yatiInfo;
    private int num;

    public String getImg() {
        return img;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getType() {
        return type;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getYatiInfo() {
        return yatiInfo;
    }

    public int getNum() {
        return num;
    }
}
