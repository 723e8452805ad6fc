package com.melsaren.oneoffice.mode;

/**
 * Item of ApiService.getQqGroups; no code reads its fields.
 */
public class QQGroupMode {}
