/*
 * A mutable record with a nullable Long id and three primitive values. The no-arg constructor
 * builds it empty for filling through setters, while the four-argument one sets everything in one
 * step.
 */
package com.melsaren.oneoffice.mode;

/**
 * One finished timed exam: when it ended, the score and the seconds used.
 */
public class ExamEnd {

    /**
     * Boxed so it can hold null, which a primitive long could not.
     */
    private Long id;
    private long date;
    private int fraction;
    private int second;

    public ExamEnd() {
    }

    public ExamEnd(Long id, long date, int fraction, int second) {
        this.id = id;
        this.date = date;
        this.fraction = fraction;
        this.second = second;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
