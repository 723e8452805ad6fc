package com.melsaren.oneoffice.view;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Unbinder for FuncationHodler. It looks up tv_title as a CheckedTextView when constructed and
 * clears the field on unbind.
 */
public class TabPopWind$FuncationHodler_ViewBinding implements Unbinder {
  private TabPopWind.FuncationHodler target;

  @UiThread
  public TabPopWind$FuncationHodler_ViewBinding(TabPopWind.FuncationHodler target, View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPopWind.FuncationHodler target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
