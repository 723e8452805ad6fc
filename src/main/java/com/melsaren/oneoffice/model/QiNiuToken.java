package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getQiniuToken; no code reads its fields.
 */
public class QiNiuToken {}
