/*
 * Binds TranscriptActivity's views by id and routes clicks on the back and no_data_go views to its
 * onViewClicked, and unbind undoes all of it. The lookups need the layout already set, which
 * onCreate ensures by binding after setContentView.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class TranscriptActivity_ViewBinding implements Unbinder {
  private TranscriptActivity target;

  private View noDataGoView;

  private View backView;

  @UiThread
  public TranscriptActivity_ViewBinding(TranscriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranscriptActivity_ViewBinding(final TranscriptActivity target, View source) {
    this.target = target;

    View view;
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.examTimes = Utils.findRequiredViewAsType(source, R.id.exam_times, "field 'examTimes'", TextView.class);
    target.examAverage = Utils.findRequiredViewAsType(source, R.id.exam_average, "field 'examAverage'", TextView.class);
    target.examHighest = Utils.findRequiredViewAsType(source, R.id.exam_highest, "field 'examHighest'", TextView.class);
    target.recycleExam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycleExam'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    // no_data_go is looked up once as a plain View, so the same instance serves the noDataGo field
    // and the click listener. It is kept in noDataGoView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    noDataGoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // double tap from opening SimulationTestActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.linerDesc = Utils.findRequiredViewAsType(source, R.id.liner_desc, "field 'linerDesc'", LinearLayout.class);
    // back is bound only for its click and has no field, so backView is its sole reference, held
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranscriptActivity target = this.target;
    // As in the row binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentage = null;
    target.examTimes = null;
    target.examAverage = null;
    target.examHighest = null;
    target.recycleExam = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.linerDesc = null;

    // The listeners are removed as well as the fields cleared, because each listener captures
    // target and would otherwise keep the activity reachable from its views.
    noDataGoView.setOnClickListener(null);
    noDataGoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
