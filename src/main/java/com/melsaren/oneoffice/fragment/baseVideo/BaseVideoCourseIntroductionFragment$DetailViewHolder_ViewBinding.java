/*
 * Connects a DetailViewHolder to the views of one video row. The constructor looks up five views
 * by id and stores them in the holder's fields, and unbind clears them again. ButterKnife.bind in
 * DetailViewHolder's constructor finds this class by its name, so these ids and field names must
 * match the @BindView annotations there. A lookup whose id is absent, or whose view has another
 * type, ends in an exception that names the field.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", CheckedTextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.DetailViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
