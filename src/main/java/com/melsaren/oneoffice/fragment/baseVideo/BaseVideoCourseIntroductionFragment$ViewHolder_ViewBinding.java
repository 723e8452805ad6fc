/*
 * Fills a course ViewHolder's three view fields from one chapter row and empties them on unbind.
 * ButterKnife.bind in ViewHolder's constructor reaches this class by its name. Each id must exist
 * in the row layout with the given view type, or the constructor throws an exception naming the
 * field.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
