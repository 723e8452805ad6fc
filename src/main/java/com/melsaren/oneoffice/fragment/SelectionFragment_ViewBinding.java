/*
 * Assigns SelectionFragment's recyview and mFlBanner1 from the inflated root by id in the
 * constructor. unbind releases them along with the fragment reference.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.oneoffice.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  private SelectionFragment target;

  @UiThread
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.mFlBanner1 = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlBanner1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    // The first unbind nulls the reference, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.mFlBanner1 = null;
  }
}
