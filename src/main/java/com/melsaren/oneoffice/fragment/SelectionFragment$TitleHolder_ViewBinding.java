/*
 * Binds the title view of a SelectionFragment list row into its TitleHolder and clears it again in
 * unbind. Unlike the exercise option row, the view only has to be a TextView. The lookup is
 * limited to the row view passed as source.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class SelectionFragment$TitleHolder_ViewBinding implements Unbinder {
  private SelectionFragment.TitleHolder target;

  @UiThread
  public SelectionFragment$TitleHolder_ViewBinding(SelectionFragment.TitleHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks tv_title or that view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment.TitleHolder target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
