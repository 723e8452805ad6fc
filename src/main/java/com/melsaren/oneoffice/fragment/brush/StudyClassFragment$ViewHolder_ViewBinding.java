/*
 * Binds the views of one category row holder. Three text views and the nested list are looked up
 * by id and stored in the holder, and unbind releases them again. Unbind throws if it is called a
 * second time.
 */
package com.melsaren.oneoffice.fragment.brush;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class StudyClassFragment$ViewHolder_ViewBinding implements Unbinder {
  private StudyClassFragment.ViewHolder target;

  @UiThread
  public StudyClassFragment$ViewHolder_ViewBinding(StudyClassFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBrushQuestionFun1 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun1, "field 'tvBrushQuestionFun1'", TextView.class);
    target.tvBrushQuestionFun2 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun2, "field 'tvBrushQuestionFun2'", TextView.class);
    target.tvBrushQuestionFun3 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun3, "field 'tvBrushQuestionFun3'", TextView.class);
    // The nested RecyclerView gets its child adapter later, each time the fragment binds this row.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyClassFragment.ViewHolder target = this.target;
    // A null target means unbind has already run, so the clearing never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrushQuestionFun1 = null;
    target.tvBrushQuestionFun2 = null;
    target.tvBrushQuestionFun3 = null;
    target.recycle = null;
  }
}
