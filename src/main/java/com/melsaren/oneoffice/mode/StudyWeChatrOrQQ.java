/*
 * Read-only reply with no constructor or setters, so it is filled only by deserialization; getType
 * chooses which of the strings applies.
 */
package com.melsaren.oneoffice.mode;

/**
 * Study group from ApiService.getStudyWeChatOrQq; type 1 is QQ, else WeChat.
 */
public class StudyWeChatrOrQQ {
    private String codeUrl;
    private int type;
    private String qqstr;

    public String getCodeUrl() {
        return codeUrl;
    }

    public int getType() {
        return type;
    }

    public String getQqstr() {
        return qqstr;
    }
}
