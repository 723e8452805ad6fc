/*
 * Forwards every scroll change of a standard ScrollView to one optional listener, passing the view
 * itself with the new and old offsets, so a screen can react to the scroll position.
 */
package com.melsaren.oneoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its ScrollViewListener.
 */
public class HoldTabScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public HoldTabScrollView(Context context) {
        super(context);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Holds at most one listener; setting another replaces it, and setting null stops the
        // callbacks. The offsets reflect the scroll already applied: y 120 with oldy 180 means the
        // content moved back up by 60 px.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(HoldTabScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
