package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getWxUserInfo (WeChat OAuth); no code reads its fields.
 */
public class WXUserInfo {}
