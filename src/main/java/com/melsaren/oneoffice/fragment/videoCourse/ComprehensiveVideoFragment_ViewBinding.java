/*
 * Wires ComprehensiveVideoFragment to its layout: the constructor assigns every view field,
 * attaches debounced click handlers to four of those views and keeps the four in private fields.
 * unbind must run once, after which the fragment's fields are null and the handlers are detached;
 * detaching uses the saved views because the fragment's own references are already cleared by
 * then.
 */
package com.melsaren.oneoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds ComprehensiveVideoFragment's player, tabs, lists and empty/no-network panes; the three
 * tabs go to onClick(View), the no-network pane to onViewClicked().
 */
public class ComprehensiveVideoFragment_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment target;

  /**
   * These four view fields exist only so unbind can remove the listeners after the fragment's
   * matching fields have been nulled.
   */
  private View viewKcLb;

  private View viewKcDesc;

  private View viewKcXz;

  private View viewNoNetwork;

  @UiThread
  public ComprehensiveVideoFragment_ViewBinding(final ComprehensiveVideoFragment target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // The raw view is fetched first and cast separately because the same view is both stored on
    // the fragment and given a listener; the message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.kc_lb, "field 'kcLb' and method 'onClick'");
    target.kcLb = Utils.castView(view, R.id.kc_lb, "field 'kcLb'", CheckedTextView.class);
    viewKcLb = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step posted by the first click, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs reach the same onClick with the clicked view, so the fragment has to tell
        // kc_lb, kc_desc and kc_xz apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_desc, "field 'kcDesc' and method 'onClick'");
    target.kcDesc = Utils.castView(view, R.id.kc_desc, "field 'kcDesc'", CheckedTextView.class);
    viewKcDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_xz, "field 'kcXz' and method 'onClick'");
    target.kcXz = Utils.castView(view, R.id.kc_xz, "field 'kcXz'", CheckedTextView.class);
    viewKcXz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lbRecycle = Utils.findRequiredViewAsType(source, R.id.lb_recycle, "field 'lbRecycle'", RecyclerView.class);
    target.kcRecycle = Utils.findRequiredViewAsType(source, R.id.kc_recycle, "field 'kcRecycle'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.linZb = Utils.findRequiredViewAsType(source, R.id.lin_zb, "field 'linZb'", LinearLayout.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onViewClicked'");
    target.noNetwork = Utils.castView(view, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    viewNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the tabs, the no-network pane calls a method that takes no view argument.
        target.onViewClicked();
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.kcLb = null;
    target.kcDesc = null;
    target.kcXz = null;
    target.lbRecycle = null;
    target.kcRecycle = null;
    target.tvDesc = null;
    target.linZb = null;
    target.llChecked = null;
    target.noNetwork = null;
    target.noData = null;
    target.noDataDesc = null;

    // Listeners are removed through the saved views rather than through target.kcLb and the rest,
    // which were set to null just above.
    viewKcLb.setOnClickListener(null);
    viewKcLb = null;
    viewKcDesc.setOnClickListener(null);
    viewKcDesc = null;
    viewKcXz.setOnClickListener(null);
    viewKcXz = null;
    viewNoNetwork.setOnClickListener(null);
    viewNoNetwork = null;
  }
}
