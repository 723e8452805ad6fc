/*
 * Read-only coupon row. sum and endTime are strings shown as received, with no parsing into
 * numbers or dates here.
 */
package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getMyCoupons: one of the user's coupons, as listed by CouponFragment.
 */
public class MyCoupon {
    private String title;
    private String sum;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public String getSum() {
        return sum;
    }

    public String getEndTime() {
        return endTime;
    }
}
