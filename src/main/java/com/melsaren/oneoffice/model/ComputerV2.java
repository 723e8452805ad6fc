/*
 * Read-only pair of strings set only by deserialization, so it comes back from the cached JSON
 * with the same values.
 */
package com.melsaren.oneoffice.model;

/**
 * A download link of ApiService.getComputerV2, cached as JSON in UserPrefs.
 */
public class ComputerV2 {
    private String downloadUrl;
    private String code;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getCode() {
        return code;
    }
}
