package com.melsaren.oneoffice.activity;

import com.melsaren.oneoffice.base.BaseActivity;

/**
 * Declares nothing of its own; all behaviour comes from BaseActivity.
 */
public class LiveCourseActivity extends BaseActivity {
}
