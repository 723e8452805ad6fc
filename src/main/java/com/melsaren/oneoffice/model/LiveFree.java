package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getLiveFree; no code reads its fields.
 */
public class LiveFree {}
