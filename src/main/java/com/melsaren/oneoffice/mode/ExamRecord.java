/*
 * All five values come from the constructor and there are no setters; only level can be read back,
 * and date is text while time is a java.util.Date.
 */
package com.melsaren.oneoffice.mode;

import java.util.Date;

/**
 * One mock-exam record kept as JSON in UserPrefs ("grade").
 */
public class ExamRecord {
    private String date;
    private int level;
    private int usetime;
    private Date time;
    private int tixing;

    public ExamRecord(String date, int level, int usetime, Date time, int tixing) {
        this.date = date;
        this.level = level;
        this.usetime = usetime;
        this.time = time;
        this.tixing = tixing;
    }

    public int getLevel() {
        return level;
    }
}
