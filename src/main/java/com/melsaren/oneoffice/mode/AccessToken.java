package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getAccessToken (WeChat OAuth); no code reads its fields.
 */
public class AccessToken {}
