package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getMyCoupons; no code reads its fields.
 */
public class MyCoupon {}
