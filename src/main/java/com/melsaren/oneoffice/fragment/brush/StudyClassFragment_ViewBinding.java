/*
 * Binds the fragment's banner and main list from its inflated layout into its fields, and clears
 * them on unbind. A second unbind throws because the target reference is dropped first.
 */
package com.melsaren.oneoffice.fragment.brush;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.youth.banner.Banner;

public class StudyClassFragment_ViewBinding implements Unbinder {
  private StudyClassFragment target;

  @UiThread
  public StudyClassFragment_ViewBinding(StudyClassFragment target, View source) {
    this.target = target;

    // Both views are required: a layout missing either id makes the constructor throw instead of
    // leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycleView = null;
  }
}
