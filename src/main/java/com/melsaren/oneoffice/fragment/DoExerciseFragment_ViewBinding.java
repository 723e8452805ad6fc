/*
 * Fills DoExerciseFragment's view fields from the inflated root and routes clicks on tv_click,
 * tvAddNote and llAddNote to the fragment's onClick through debouncing listeners. The constructor
 * looks up each id, and each lookup throws if a required view is missing or has the wrong type.
 * unbind reverses this by clearing the fields and the three click listeners, and it can succeed
 * only once per binding.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private DoExerciseFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners, which hold the fragment.
   */
  private View tvClickView;

  private View tvAddNoteView;

  private View llAddNoteView;

  @UiThread
  public DoExerciseFragment_ViewBinding(final DoExerciseFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", LinearLayout.class);
    View view;
    // tv_click is needed both as the tvClick field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
    target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    tvAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
    target.mTitleImg2 = Utils.findRequiredViewAsType(source, R.id.title_img2, "field 'mTitleImg2'", ImageView.class);
    target.descImg = Utils.findRequiredViewAsType(source, R.id.desc_img, "field 'descImg'", ImageView.class);
    // llAddNote has no field and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
    llAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyview = null;
    target.tvJixie = null;
    target.linerModel = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.rlTishi = null;
    target.tvClick = null;
    target.tvAnswer = null;
    target.tvNote = null;
    target.tvAddNote = null;
    target.llAnswer = null;
    target.mTitleImg = null;
    target.mTitleImg2 = null;
    target.descImg = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    tvAddNoteView.setOnClickListener(null);
    tvAddNoteView = null;
    llAddNoteView.setOnClickListener(null);
    llAddNoteView = null;
  }
}
