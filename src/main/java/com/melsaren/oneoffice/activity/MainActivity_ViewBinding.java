/*
 * Wires MainActivity's pager and its three tab radio buttons. The constructor stores the views on
 * the activity and points all three buttons at its one onViewClicked(View). The button views are
 * kept here so unbind() can detach them. unbind() nulls the activity's fields and listeners once.
 * Calling it again throws.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.view.NoScrollViewPager;

/**
 * Binds MainActivity's pager and the three tab buttons; each button calls onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which makes a repeated unbind() detectable.
   */
  private MainActivity target;

  /**
   * Only the three buttons are kept, because the pager has no listener to remove.
   */
  private View viewRb1;

  private View viewRb2;

  private View viewRb5;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'mainViewpager' if the id is missing or the view is not
    // a NoScrollViewPager.
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same handler with the clicked view, so onViewClicked must
        // tell the tabs apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb_5, "field 'rb5'", RadioButton.class);
    viewRb5 = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a failure later in this method still leaves the binding marked as
    // cleared.
    this.target = null;

    target.mainViewpager = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb5 = null;

    // Removing the listeners drops their captured reference to the activity.
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewRb5.setOnClickListener(null);
    viewRb5 = null;
  }
}
