package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getLinks; no code reads its fields.
 */
public class LinkBean {}
