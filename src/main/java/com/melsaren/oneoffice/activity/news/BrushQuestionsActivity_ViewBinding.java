/*
 * Binds the title view of BrushQuestionsActivity and attaches listeners to the back and
 * ivStudyVideo views, each forwarding the clicked view to onViewClicked. unbind clears the title
 * field and both listeners, and it throws if called a second time.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class BrushQuestionsActivity_ViewBinding implements Unbinder {
  private BrushQuestionsActivity target;

  private View backView;

  private View studyVideoView;

  @UiThread
  public BrushQuestionsActivity_ViewBinding(BrushQuestionsActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrushQuestionsActivity_ViewBinding(final BrushQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivStudyVideo has no field on the activity; studyVideoView is the only reference kept, used
    // solely to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivStudyVideo, "method 'onViewClicked'");
    studyVideoView = view;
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
    BrushQuestionsActivity target = this.target;
    // The target doubles as the bound flag: once it is nulled below, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
    studyVideoView.setOnClickListener(null);
    studyVideoView = null;
  }
}
