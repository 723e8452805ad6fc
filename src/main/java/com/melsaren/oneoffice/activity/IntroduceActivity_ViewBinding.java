/*
 * Connects IntroduceActivity's annotated fields and click handler to real views. The constructor
 * looks up each id in the source view, assigns the result directly into the activity's
 * package-visible fields and wires the back view to onClick; unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  private View backButton;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when an id is missing or has a
    // different type, and the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBeikao = Utils.findRequiredViewAsType(source, R.id.tv_beikao, "field 'tvBeikao'", TextView.class);
    target.kfhj = Utils.findRequiredViewAsType(source, R.id.kfhj, "field 'kfhj'", TextView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx1, "field 'tx1'", TextView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx4, "field 'tx4'", TextView.class);
    target.bk = Utils.findRequiredViewAsType(source, R.id.bk, "field 'bk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.videoPlayer = null;
    target.tvScore = null;
    target.tvBeikao = null;
    target.kfhj = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.tx4 = null;
    target.bk = null;

    // The back view's listener holds a reference to target, so it is removed before the field is
    // dropped.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
