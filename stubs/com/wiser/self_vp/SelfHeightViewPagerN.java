// Stand-in for com.wiser.self_vp.SelfHeightViewPagerN: a ViewPager whose height is that of the page chosen by
// resetHeight (page 0 until then), so it can sit in a scroll view (members the app calls).
package com.wiser.self_vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class SelfHeightViewPagerN extends ViewPager {
    // ViewPager keeps each page's adapter position in its LayoutParams, in a field it does not expose.
    private static final Field PAGE_POSITION;

    static {
        try {
            PAGE_POSITION = ViewPager.LayoutParams.class.getDeclaredField("position");
            PAGE_POSITION.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private int current;

    public SelfHeightViewPagerN(Context context) {
        super(context);
    }

    public SelfHeightViewPagerN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the pager as tall as the page at this position. */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = findPage(current);
        if (page != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private View findPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            try {
                if (!lp.isDecor && PAGE_POSITION.getInt(lp) == position) {
                    return child;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
