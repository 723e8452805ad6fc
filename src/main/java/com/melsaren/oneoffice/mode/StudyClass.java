/*
 * Row model for a two-level list. A category row carries its child rows in dataLsit, and a
 * question-type row carries type. The three-argument constructor leaves type at 0 and dataLsit
 * null until the setters fill them, so one class can serve both levels.
 */
package com.melsaren.oneoffice.mode;

import java.util.List;

/**
 * A row of StudyClassFragment: a category with its question types, or one question type.
 */
public class StudyClass {
    private String titleStr;
    private String numStr;
    private int difficulty;
    private int type;
    private List<StudyClass> dataLsit;

    public StudyClass(String titleStr, String numStr, int difficulty) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
    }

    public StudyClass(String titleStr, String numStr, int difficulty, int type) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.type = type;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getNumStr() {
        return numStr;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for any row whose setDataLsit was never called, so callers must check before
     * iterating.
     */
    public List<StudyClass> getDataLsit() {
        return dataLsit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDataLsit(List<StudyClass> dataLsit) {
        this.dataLsit = dataLsit;
    }
}
