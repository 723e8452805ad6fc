package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getSpecialProducts; no code reads its fields.
 */
public class SpecialBean {}
