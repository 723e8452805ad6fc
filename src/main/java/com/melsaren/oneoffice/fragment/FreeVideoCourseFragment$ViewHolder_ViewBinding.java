/*
 * Binds a FreeVideoCourseFragment.ViewHolder to its row layout. The constructor looks up the
 * title, the free-trial badge and the nested grid by id, and fails if any of them is missing or
 * has another type. It keeps the holder so that unbind can clear those three fields.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class FreeVideoCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseFragment.ViewHolder target;

  @UiThread
  public FreeVideoCourseFragment$ViewHolder_ViewBinding(FreeVideoCourseFragment.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseFragment.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.freeAudition = null;
    target.courseRecycle = null;
  }
}
