/*
 * Attaches the fragment's list view and no-network view from the inflated layout when
 * createContentView binds it, and clears both fields on unbind, which onDestroyView calls.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class BaseVideoCourseIntroductionFragment_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment target;

  @UiThread
  public BaseVideoCourseIntroductionFragment_ViewBinding(BaseVideoCourseIntroductionFragment target,
      View source) {
    this.target = target;

    // recycleLive must be found here before initCourseAdapter runs, since that method sets its
    // layout manager and adapter immediately.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment target = this.target;
    // Unbinding twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
