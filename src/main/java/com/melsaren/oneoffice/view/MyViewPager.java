/*
 * A plain ViewPager subclass with no behaviour of its own; both constructors only pass their
 * arguments on, so it acts exactly like ViewPager.
 */
package com.melsaren.oneoffice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The question pager of the practice screen.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
