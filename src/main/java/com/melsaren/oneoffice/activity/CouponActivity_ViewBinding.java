/*
 * Binds CouponActivity's header text, three tab texts and pager to views under a root view. Clicks
 * on the three tabs and the back control all go to the one onViewClicked method. Each clickable
 * view is kept in its own field so unbind can remove its listener. unbind clears the five view
 * fields, the four listeners and the stored views, and throws if called again.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View viewNoUse;

  private View viewUsed;

  private View viewExpired;

  private View viewBack;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each tab is looked up once, checked to be a TextView, kept for unbinding, and given a
    // debouncing listener. That listener passes the clicked view on, which is how onViewClicked
    // tells the tabs apart by id.
    view = Utils.findRequiredView(source, R.id.coupon_no_use, "field 'couponNoUse' and method 'onViewClicked'");
    target.couponNoUse = Utils.castView(view, R.id.coupon_no_use, "field 'couponNoUse'", TextView.class);
    viewNoUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_used, "field 'couponUsed' and method 'onViewClicked'");
    target.couponUsed = Utils.castView(view, R.id.coupon_used, "field 'couponUsed'", TextView.class);
    viewUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_expired, "field 'couponExpired' and method 'onViewClicked'");
    target.couponExpired = Utils.castView(view, R.id.coupon_expired, "field 'couponExpired'", TextView.class);
    viewExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
    // The back view has no field in the activity; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.title = null;
    target.couponNoUse = null;
    target.couponUsed = null;
    target.couponExpired = null;
    target.couponViewpager = null;

    viewNoUse.setOnClickListener(null);
    viewNoUse = null;
    viewUsed.setOnClickListener(null);
    viewUsed = null;
    viewExpired.setOnClickListener(null);
    viewExpired = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
