package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getComments; no code reads its fields.
 */
public class Comment {}
