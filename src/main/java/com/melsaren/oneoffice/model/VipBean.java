/*
 * Read-only qualification holding one int code, set only by deserialization.
 */
package com.melsaren.oneoffice.model;

/**
 * One VIP qualification from ApiService.getVipQualifications.
 */
public class VipBean {
    private int softwareType;

    public int getSoftwareType() {
        return softwareType;
    }
}
