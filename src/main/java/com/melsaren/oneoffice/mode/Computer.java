package com.melsaren.oneoffice.mode;

/**
 * Parsed by UserPrefs.getComputer; no code reads its fields.
 */
public class Computer {}
