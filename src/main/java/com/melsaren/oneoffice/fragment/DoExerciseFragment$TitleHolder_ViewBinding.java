/*
 * Binds one option row's title view into DoExerciseFragment.TitleHolder. The holder must pass the
 * row's own view as source, since tv_title is searched for only under it.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

/**
 * Binds the option row's tv_title. It must exist and be a CheckedTextView, or binding throws.
 */
public class DoExerciseFragment$TitleHolder_ViewBinding implements Unbinder {
  private DoExerciseFragment.TitleHolder target;

  @UiThread
  public DoExerciseFragment$TitleHolder_ViewBinding(DoExerciseFragment.TitleHolder target,
      View source) {
    // Kept so unbind can reach the holder again; it is cleared there.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseFragment.TitleHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the holder's reference to the view after unbinding.
    target.mTvTitle = null;
  }
}
