/*
 * Binds a FreeVideoCourseFragment.DetailViewHolder to its grid cell layout. The constructor looks
 * up the title text and the play area by id and fails if either is missing or has another type.
 * unbind then clears both fields.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class FreeVideoCourseFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseFragment.DetailViewHolder target;

  @UiThread
  public FreeVideoCourseFragment$DetailViewHolder_ViewBinding(FreeVideoCourseFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseFragment.DetailViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.play = null;
  }
}
