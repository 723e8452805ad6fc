package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getComputerNew; no code reads its fields.
 */
public class ComputerNew {}
