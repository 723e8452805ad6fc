/*
 * Wires ReceiveActivity's title, button and image views from a layout and sends clicks on the
 * button and on the flTitleReturn view to the activity's onViewClicked. The constructor fills the
 * activity's fields and attaches the listeners. unbind clears the same fields and listeners, and
 * it may be called only once.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  private View btnJingjianTikuView;
  /**
   * Kept only so unbind can detach its listener; no activity field is assigned this view.
   */
  private View flTitleReturnView;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The description string goes into the error raised when this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnJingjianTiku, "field 'btnJingjianTiku' and method 'onViewClicked'");
    target.btnJingjianTiku = Utils.castView(view, R.id.btnJingjianTiku, "field 'btnJingjianTiku'", TextView.class);
    btnJingjianTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJingjianTikuImg =
        Utils.findRequiredViewAsType(source, R.id.ivJingjianTikuImg, "field 'ivJingjianTikuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flTitleReturn, "method 'onViewClicked'");
    flTitleReturnView = view;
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
    ReceiveActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnJingjianTiku = null;
    target.ivJingjianTikuImg = null;

    btnJingjianTikuView.setOnClickListener(null);
    btnJingjianTikuView = null;
    flTitleReturnView.setOnClickListener(null);
    flTitleReturnView = null;
  }
}
