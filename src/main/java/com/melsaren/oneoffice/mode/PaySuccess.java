/*
 * One int code fixed at construction; getIsSuccss returns it unchanged for the receiver to
 * compare.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted after payment or activation: 1 is success, 404 failure or forced logout.
 */
public class PaySuccess {
    private int isSuccss;

    public PaySuccess(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }
}
