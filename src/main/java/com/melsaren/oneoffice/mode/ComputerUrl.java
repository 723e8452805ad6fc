package com.melsaren.oneoffice.mode;

/**
 * Reply of ApiService.getComputerUrl; no code reads its fields.
 */
public class ComputerUrl {}
