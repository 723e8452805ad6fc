package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getFreeLive; no code reads its fields.
 */
public class FreeLiveBeans {}
