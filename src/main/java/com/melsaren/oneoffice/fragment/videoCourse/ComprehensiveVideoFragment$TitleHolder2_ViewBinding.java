/*
 * Copies the title and image views of one inflated row onto the holder's fields at construction,
 * and nulls them in unbind so the holder stops referencing the row's views once released.
 */
package com.melsaren.oneoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

/**
 * Binds the two views of a video row to the holder. The ids must exist in test_item2 or the lookup
 * fails.
 */
public class ComprehensiveVideoFragment$TitleHolder2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what the guard in unbind
   * tests.
   */
  private ComprehensiveVideoFragment.TitleHolder2 holder;

  @UiThread
  public ComprehensiveVideoFragment$TitleHolder2_ViewBinding(ComprehensiveVideoFragment.TitleHolder2 holder,
      View source) {
    this.holder = holder;
    // Throws, naming the quoted field, if source has no view with this id or the view found is not
    // of the requested class.
    holder.xTitle = Utils.findRequiredViewAsType(source, R.id.x_title, "field 'xTitle'", CheckedTextView.class);
    holder.xImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'xImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws because the holder has already been released.
    ComprehensiveVideoFragment.TitleHolder2 holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.xTitle = null;
    holder.xImage = null;
  }
}
