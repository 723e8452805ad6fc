package com.melsaren.oneoffice.mode;

/**
 * Item of ApiService.getBuyList and MainFragment1's banner listener type; no code reads its fields.
 */
public class BuyMode {}
