/*
 * Holds twenty values for one question, all set positionally by a single constructor and each
 * exposed through a getter and setter. It has no validation, equals or hashCode. Being
 * Serializable with a fixed serialVersionUID, instances can be written and restored by Java
 * serialization, and Exam extends it to add per-page selection state.
 */
package com.melsaren.oneoffice.mode;

import java.io.Serializable;

/**
 * One question row of the bundled question bank (table ONE_LEVEL_EXAM). selection is a JSON
 * array of option texts, answer the letter of the right option ("A".."D").
 */
public class OneLevelExam implements Serializable {

    /**
     * Pinned at 1 so instances written by Java serialization can still be read after compatible
     * edits; Exam declares the same value for its own fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null; every other number here is a primitive int and can never be null.
     */
    private Long id;
    private String title;
    /**
     * Kept as a single String; the class never parses it, so a malformed value only shows up when
     * a reader decodes it.
     */
    private String selection;
    private String desc;
    private String answer;
    private int level;
    /**
     * The underscore carries into the accessors getTitle_type and setTitle_type, so callers must
     * use that spelling.
     */
    private int title_type;
    private int num;
    /**
     * An int, not a boolean; the class puts no range on it, and the same holds for isCollect and
     * jingXuan.
     */
    private int isError;
    private String errorTime;
    private int isCollect;
    private String collectTime;
    /**
     * The counters are plain ints without bounds checks; setters store whatever is passed,
     * negatives included.
     */
    private int practiceTimes;
    private int errorCount;
    private String note;
    private int correctCount;
    private String img;
    private int type;
    private String descImg;
    private int jingXuan;

    /**
     * Takes all twenty values in field order. Four ints sit side by side, from level through
     * isError, so swapping two of them, such as level and title_type, still compiles and silently
     * stores wrong values.
     */
    public OneLevelExam(Long id, String title, String selection, String desc, String answer, int level, int title_type, int num, int isError, String errorTime, int isCollect, String collectTime, int practiceTimes, int errorCount, String note, int correctCount, String img, int type, String descImg, int jingXuan) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.level = level;
        this.title_type = title_type;
        this.num = num;
        this.isError = isError;
        this.errorTime = errorTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.practiceTimes = practiceTimes;
        this.errorCount = errorCount;
        this.note = note;
        this.correctCount = correctCount;
        this.img = img;
        this.type = type;
        this.descImg = descImg;
        this.jingXuan = jingXuan;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsError() {
        return isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public int getPracticeTimes() {
        return practiceTimes;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescImg() {
        return descImg;
    }

    public void setDescImg(String descImg) {
        this.descImg = descImg;
    }

    public int getJingXuan() {
        return jingXuan;
    }

    public void setJingXuan(int jingXuan) {
        this.jingXuan = jingXuan;
    }
}
