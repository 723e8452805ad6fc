/*
 * Binds a FunctionHolder's mTvFunname field to the tv_title view inside the given source view,
 * with Utils failing when that view is missing or of another type; unbind() later drops both that
 * field and the reference to the holder.
 */
package com.melsaren.oneoffice.view;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Unbinder for FunctionHolder. It looks up tv_title as a CheckedTextView when constructed and
 * clears the field on unbind.
 */
public class TabPopWind$FunctionHolder_ViewBinding implements Unbinder {
  private TabPopWind.FunctionHolder target;

  @UiThread
  public TabPopWind$FunctionHolder_ViewBinding(TabPopWind.FunctionHolder target, View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPopWind.FunctionHolder target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the view field, so the guard above trips on any
    // repeat call.
    this.target = null;

    target.mTvFunname = null;
  }
}
