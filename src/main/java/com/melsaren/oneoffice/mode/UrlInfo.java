/*
 * Read-only set of address strings filled only by deserialization. Each getter returns null when
 * the reply lacks that key, so callers must check before opening a page or starting a download.
 */
package com.melsaren.oneoffice.mode;

/**
 * Page and download addresses from ApiService.getAppUrlInfo.
 */
public class UrlInfo {
    private String scoreUrl;
    private String certificateUrl;
    private String fxbgUrl;
    private String certificatePost;
    private String computerDownUrl;
    private String softDownUrl;
    private String filesDownUrl;

    public String getScoreUrl() {
        return scoreUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getFxbgUrl() {
        return fxbgUrl;
    }

    public String getCertificatePost() {
        return certificatePost;
    }

    public String getComputerDownUrl() {
        return computerDownUrl;
    }

    public String getSoftDownUrl() {
        return softDownUrl;
    }

    public String getFilesDownUrl() {
        return filesDownUrl;
    }
}
