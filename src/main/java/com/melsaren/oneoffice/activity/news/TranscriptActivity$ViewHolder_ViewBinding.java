/*
 * Wires the four text views of one transcript row into a TranscriptActivity.ViewHolder by id and
 * clears them again on unbind. The holder's constructor triggers this through ButterKnife.bind.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class TranscriptActivity$ViewHolder_ViewBinding implements Unbinder {
  private TranscriptActivity.ViewHolder target;

  @UiThread
  public TranscriptActivity$ViewHolder_ViewBinding(TranscriptActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row lacks the id or holds
    // another view type, so the holder never keeps a null field.
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
    target.itemTotalTime = Utils.findRequiredViewAsType(source, R.id.item_total_time, "field 'itemTotalTime'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranscriptActivity.ViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScore = null;
    target.itemTotalTime = null;
    target.itemTime = null;
    target.itemState = null;
  }
}
