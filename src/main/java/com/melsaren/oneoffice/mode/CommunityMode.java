package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getCommunityInfo; no code reads its fields.
 */
public class CommunityMode {}
