/*
 * A ButterKnife binding for BaseWebActivity. The constructor looks up each required view in the
 * source view, assigns it to the matching field on the activity, and wires the back view to the
 * activity's onClick. unbind undoes this: it nulls the fields, detaches the click listener, and
 * drops its own reference to the target. This makes a second unbind fail.
 */
package com.melsaren.oneoffice.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View backView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // With no explicit source, the activity window's decor view is used, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNodata'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'bannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // The target is nulled on the first unbind, which makes this check reject any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.webView = null;
    target.progressbar = null;
    target.mLlNodata = null;
    target.bannerContainer = null;

    // Detaching the listener lets the back view stop holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
