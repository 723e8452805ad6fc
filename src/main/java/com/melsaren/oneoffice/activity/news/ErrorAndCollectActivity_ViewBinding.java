/*
 * Binds ErrorAndCollectActivity's views and clicks. It stores eleven views into the activity's
 * fields and routes clicks on the today counter, the total counter and the back area to
 * onViewClicked through debouncing listeners. unbind clears the fields and the listeners, and a
 * second call throws.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ErrorAndCollectActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View toDayErrorView;

  private View allErrorView;

  private View backView;

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity target) {
    // Binds against the window's decor view, so setContentView must have run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivNumBg = Utils.findRequiredViewAsType(source, R.id.ivNumBg, "field 'ivNumBg'", ImageView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
    target.rlErrorTop = Utils.findRequiredViewAsType(source, R.id.rlErrorTop, "field 'rlErrorTop'", RelativeLayout.class);
    target.tvToDayErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorDesc, "field 'tvToDayErrorDesc'", TextView.class);
    target.tvToDayErrorNum = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorNum, "field 'tvToDayErrorNum'", TextView.class);
    // The today counter is both a field and a click target, so the view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.llToDayError, "field 'llToDayError' and method 'onViewClicked'");
    target.llToDayError = Utils.castView(view, R.id.llToDayError, "field 'llToDayError'", LinearLayout.class);
    toDayErrorView = view;
    // Debouncing filters out rapid repeated taps, so a quick double tap does not normally open the
    // practice screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvAllErrorDesc, "field 'tvAllErrorDesc'", TextView.class);
    target.tvAllErrorNum = Utils.findRequiredViewAsType(source, R.id.tvAllErrorNum, "field 'tvAllErrorNum'", TextView.class);
    // The total counter is found and cast the same way. onViewClicked reads its tag as the mode
    // flag.
    view = Utils.findRequiredView(source, R.id.llAllError, "field 'llAllError' and method 'onViewClicked'");
    target.llAllError = Utils.castView(view, R.id.llAllError, "field 'llAllError'", LinearLayout.class);
    allErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // rlBack has no field in the activity, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAndCollectActivity target = this.target;
    // Reading target before clearing it lets the method null the activity's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops holding its views after unbinding.
    target.ivNumBg = null;
    target.tvErrorNum = null;
    target.rlErrorTop = null;
    target.tvToDayErrorDesc = null;
    target.tvToDayErrorNum = null;
    target.llToDayError = null;
    target.tvAllErrorDesc = null;
    target.tvAllErrorNum = null;
    target.llAllError = null;
    target.tvNumDesc = null;
    target.tvTitle = null;

    // Detaching the listeners removes the references the anonymous classes hold to the activity.
    toDayErrorView.setOnClickListener(null);
    toDayErrorView = null;
    allErrorView.setOnClickListener(null);
    allErrorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
