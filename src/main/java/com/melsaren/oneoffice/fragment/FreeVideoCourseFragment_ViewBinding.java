/*
 * Wires FreeVideoCourseFragment's views to its fields and sends clicks on the image view to
 * onViewClicked. unbind nulls those fields, detaches the click listener and drops the held
 * fragment.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

/**
 * Binds the course list, title, count, header and course image of FreeVideoCourseFragment.
 */
public class FreeVideoCourseFragment_ViewBinding implements Unbinder {
  private FreeVideoCourseFragment target;

  /**
   * The same object as target.image, kept here so unbind can still detach the listener after the
   * field is nulled.
   */
  private View view;

  @UiThread
  public FreeVideoCourseFragment_ViewBinding(final FreeVideoCourseFragment target, View source) {
    this.target = target;

    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    // One lookup serves both the image field and its click. castView checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind finds target null and throws.
    this.target = null;

    target.scheduleRecycle = null;
    target.videoTitle = null;
    target.videoNumber = null;
    target.image = null;
    target.header = null;

    // Detaching the listener ends the reference the anonymous listener holds to the fragment
    // through its captured target.
    view.setOnClickListener(null);
    view = null;
  }
}
