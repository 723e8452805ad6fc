package com.melsaren.oneoffice.model;

/**
 * Item of ApiService.getMineCourses; no code reads its fields.
 */
public class MineCourse {}
