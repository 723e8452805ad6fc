/*
 * Event for one of two settings changes. Each constructor fills only its own pair of fields, so
 * the other pair keeps its defaults of false and 0.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by SettingsPopup: night mode (settingBackgroud, open) or font size (settingFont,
 * fontSize).
 */
public class SettingInfo {
    private boolean settingBackgroud;
    private boolean open;
    private boolean settingFont;
    private int fontSize;

    public SettingInfo(boolean settingBackgroud, boolean open) {
        this.settingBackgroud = settingBackgroud;
        this.open = open;
    }

    public SettingInfo(boolean settingFont, int fontSize) {
        this.settingFont = settingFont;
        this.fontSize = fontSize;
    }

    public boolean isSettingBackgroud() {
        return settingBackgroud;
    }

    /**
     * There are no getters for settingFont or fontSize, so only the night-mode pair can be read
     * from this object.
     */
    public boolean isOPen() {
        return open;
    }
}
