/*
 * Both values are fixed by the constructor; only the discount flag can be read back, because price
 * has no getter.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by BaseVideoCourseActivity: the price text and whether the offer is on.
 */
public class LiveDiscount {
    private String price;
    private boolean discount;

    public LiveDiscount(String price, boolean discount) {
        this.price = price;
        this.discount = discount;
    }

    public boolean getDiscount() {
        return discount;
    }
}
