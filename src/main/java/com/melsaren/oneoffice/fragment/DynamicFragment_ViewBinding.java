/*
 * Connects DynamicFragment to its layout. The constructor assigns the list, refresh-layout and
 * no-network panel fields and routes restart clicks to onViewClicked. unbind nulls those fields,
 * detaches the listener and drops the fragment.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept only so unbind can remove the listener from the restart view.
   */
  private View restartView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recycleDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'recycleDynamic'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    restartView = view;
    // The debouncing listener ignores rapid repeat clicks, so a burst of taps on restart does not
    // start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of touching null fields.
    this.target = null;

    target.recycleDynamic = null;
    target.refresh = null;
    target.noNetwork = null;

    restartView.setOnClickListener(null);
    restartView = null;
  }
}
