/*
 * Connects FreeVideoCourseActivity to its layout through ButterKnife. The constructor looks up
 * four views and stores them in the activity's fields. It hooks the cover image and the back
 * button to the activity's onViewClicked, and keeps its own references to those two clickable
 * views. unbind reverses all of this, so it must run exactly once, after binding and before the
 * activity's views are discarded.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Binds FreeVideoCourseActivity's list, cover, title and count, and routes the back and cover
 * clicks to onViewClicked(View).
 */
public class FreeVideoCourseActivity_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity target;

  /**
   * These two references exist only so unbind can detach the click listeners; the back button is
   * not stored in the activity at all.
   */
  private View viewImage;

  private View viewBack;

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(FreeVideoCourseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(final FreeVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views lead to the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    FreeVideoCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRecycle = null;
    target.image = null;
    target.videoTitle = null;
    target.videoNumber = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
