/*
 * Binds the views of one child row holder. The constructor looks up five views by id in the row
 * view and writes them into the holder's fields, and unbind sets them back to null. The two calls
 * must come in that order, and unbind may run only once.
 */
package com.melsaren.oneoffice.fragment.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class StudyClassFragment$ViewHolder2_ViewBinding implements Unbinder {
  private StudyClassFragment.ViewHolder2 target;

  @UiThread
  public StudyClassFragment$ViewHolder2_ViewBinding(StudyClassFragment.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view has another type. The quoted
    // field name goes into that error message.
    target.tvBrushQuestionFunType21 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_1, "field 'tvBrushQuestionFunType21'", TextView.class);
    target.tvBrushQuestionFunType22 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_2, "field 'tvBrushQuestionFunType22'", TextView.class);
    target.tvBrushQuestionFunType23 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_3, "field 'tvBrushQuestionFunType23'", TextView.class);
    target.viewFun = Utils.findRequiredViewAsType(source, R.id.viewFun, "field 'viewFun'", ImageView.class);
    target.llBrushQuestionFunType2 = Utils.findRequiredViewAsType(source, R.id.llBrushQuestionFunType2, "field 'llBrushQuestionFunType2'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared makes a second unbind fail at the null
    // check instead of repeating the work.
    this.target = null;

    target.tvBrushQuestionFunType21 = null;
    target.tvBrushQuestionFunType22 = null;
    target.tvBrushQuestionFunType23 = null;
    target.viewFun = null;
    target.llBrushQuestionFunType2 = null;
  }
}
