/*
 * Read-only link record: title and url are text, and nativeType and jeepType are plain ints whose
 * values the class never checks.
 */
package com.melsaren.oneoffice.mode;

/**
 * Link from ApiService.getLinkModes; nativeType 1 web, 8 video; jeepType 1 play, 2 copy.
 */
public class LinkMode {
    private String title;
    private String url;
    private int nativeType;
    private int jeepType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getNativeType() {
        return nativeType;
    }

    public int getJeepType() {
        return jeepType;
    }
}
