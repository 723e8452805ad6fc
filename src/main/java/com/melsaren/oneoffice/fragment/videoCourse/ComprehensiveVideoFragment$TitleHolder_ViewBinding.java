/*
 * Binds a chapter row: the title view and the nested RecyclerView are looked up in the row view
 * when the binding is built, and both are released together in unbind.
 */
package com.melsaren.oneoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

/**
 * Binds the title and the nested list of a chapter row to the holder. Both ids must exist in
 * test_item.
 */
public class ComprehensiveVideoFragment$TitleHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind, which lets unbind reject a
   * repeated call.
   */
  private ComprehensiveVideoFragment.TitleHolder holder;

  @UiThread
  public ComprehensiveVideoFragment$TitleHolder_ViewBinding(ComprehensiveVideoFragment.TitleHolder holder,
      View source) {
    this.holder = holder;
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    // Lookups run in order, so if the title id is missing the exception comes from the line above
    // and this line never runs.
    holder.xRecycle = Utils.findRequiredViewAsType(source, R.id.x_recycle, "field 'xRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws because the holder has already been cleared.
    ComprehensiveVideoFragment.TitleHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTitle = null;
    holder.xRecycle = null;
  }
}
