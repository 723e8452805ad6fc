/*
 * Storage row pairing a boxed Long id, which may be null, with a day string.
 */
package com.melsaren.oneoffice.mode;

/**
 * A day the app was used, as yyyyMMdd.
 */
public class StudyDay {

    private Long id;
    /**
     * Because it is fixed-width yyyyMMdd text, string equality means the same day and string order
     * is date order.
     */
    private String time;

    public StudyDay(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
