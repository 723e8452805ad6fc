/*
 * Read-only switch set with no constructor and no setters, so its values arrive only through
 * deserialization. Any int flag missing from the reply stays 0, which reads as off, and any
 * missing string stays null. commentRate, activationCode and endDateStr are kept as the server's
 * text and are not parsed here.
 */
package com.melsaren.oneoffice.mode;

/**
 * App switches from ApiService.getSetting (id 202); the int flags are 1 for on.
 */
public class Setting {
    private String commentRate;
    private int isOpenComent;
    private int isShowComputerAlert;
    private int times;
    private int isCheck;
    private int isLimit;
    private int isTaobao;
    private String activationCode;
    private int isComputer;
    /**
     * Kept as text; nothing in this class turns it into a date, so callers must parse it before
     * comparing.
     */
    private String endDateStr;
    private String officialName;

    public String getCommentRate() {
        return commentRate;
    }

    public int getIsOpenComent() {
        return isOpenComent;
    }

    public int getIsShowComputerAlert() {
        return isShowComputerAlert;
    }

    public int getTimes() {
        return times;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsTaobao() {
        return isTaobao;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public int getIsComputer() {
        return isComputer;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getOfficialName() {
        return officialName;
    }
}
