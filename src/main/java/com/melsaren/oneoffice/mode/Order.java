package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getOrders; no code reads its fields.
 */
public class Order {}
