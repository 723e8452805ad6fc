/*
 * Wires the exam screen's views into SimulationTestActivity. The two-argument constructor fills
 * eight view fields from the source view and attaches click listeners to five views, each
 * forwarding to onViewClicked. The clicked views are also kept in fields of this object, so unbind
 * can remove their listeners and clear every activity field. unbind can succeed only once per
 * instance.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private SimulationTestActivity target;

  private View examLoginView;

  private View backView;

  private View startComputerView;

  private View startPhoneView;

  private View relLoginView;

  @UiThread
  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    // exam_login is both a field and a click target, so it is looked up once as a plain View and
    // then cast to RelativeLayout for the field. The cast throws with the quoted description if
    // the type is wrong, and the same View is kept for its listener.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    examLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order of the lookups does not matter, since each one reads a different id from the same
    // source view.
    target.examTips = Utils.findRequiredViewAsType(source, R.id.tvexamTips, "field 'examTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    startComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    startPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rel_login is bound only for clicks; onViewClicked gives it the same handling as exam_login.
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    relLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared, so the activity holds no view references after unbinding,
    // and any later use of them sees null.
    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examTimeDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;
    target.examTips = null;

    // Each stored view has its listener removed, which drops the anonymous listeners that
    // reference the activity.
    examLoginView.setOnClickListener(null);
    examLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    startComputerView.setOnClickListener(null);
    startComputerView = null;
    startPhoneView.setOnClickListener(null);
    startPhoneView = null;
    relLoginView.setOnClickListener(null);
    relLoginView = null;
  }
}
