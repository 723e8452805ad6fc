/*
 * Read-only pair set only through deserialization, with no constructor or setters.
 */
package com.melsaren.oneoffice.model;

/**
 * Video of one past paper from ApiService.getSortedOperation; empty jeepType means not ready.
 */
public class ComprehensiveDetails {
    private String jeepType;
    private String url;

    public String getJeepType() {
        return jeepType;
    }

    public String getUrl() {
        return url;
    }
}
