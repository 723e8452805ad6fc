package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getQqCustomer; no code reads its fields.
 */
public class QqCustomer {}
