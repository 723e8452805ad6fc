/*
 * Read-only: num has a getter only and stays 0 unless the field is filled directly.
 */
package com.melsaren.oneoffice.mode;

/**
 * Comment limit from ApiService.getRestrictLimits.
 */
public class Limit {
    private int num;

    public int getNum() {
        return num;
    }
}
