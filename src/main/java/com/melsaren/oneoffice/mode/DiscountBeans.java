/*
 * Read-only holder with getters only; no setter or constructor sets a field, and sum is kept as
 * text rather than a number.
 */
package com.melsaren.oneoffice.mode;

/**
 * Coupon offer from ApiService.getDiscounts; type 1-7 names its scope (MainActivity).
 */
public class DiscountBeans {
    private int id;
    private int type;
    private String sum;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSum() {
        return sum;
    }
}
