/*
 * Connects a teacher row's ViewHolder to its seven views: the constructor looks each one up by id
 * in the row's root view and casts it to its field's type, and unbind clears those fields again.
 * ButterKnife.bind in the ViewHolder constructor finds this class by the holder's class name.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind; a null here is what makes a second
   * unbind throw.
   */
  private BaseVideoLiveIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoLiveIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_signature = Utils.findRequiredViewAsType(source, R.id.item_signature, "field 'item_signature'", TextView.class);
    target.item_score = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'item_score'", TextView.class);
    target.item_num = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'item_num'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_desc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'item_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoLiveIntroductionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_signature = null;
    target.item_score = null;
    target.item_num = null;
    target.item_time = null;
    target.item_desc = null;
  }
}
