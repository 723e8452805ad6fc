package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getLimitedOffers; no code reads its fields.
 */
public class LimitedOffers {}
