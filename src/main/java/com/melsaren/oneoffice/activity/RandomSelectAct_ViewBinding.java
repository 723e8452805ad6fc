/*
 * Wires RandomSelectAct's layout into its fields and sends nine clickable views to one
 * onClick(View). The constructor binds fifteen fields. Six of the clickable views are also fields,
 * and three (back, rightbtn, tv_pay_deposit) exist only as listener holders. Each clickable view
 * is also kept here so that unbind() can detach its listener. unbind() clears the fifteen fields
 * and the nine listeners. It may be called only once; a second call throws.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.view.MyViewPager;

/**
 * Binds RandomSelectAct's fields and sends its nine clicks to onClick(View).
 */
public class RandomSelectAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second unbind() is caught by the check there.
   */
  private RandomSelectAct target;

  /**
   * One reference per clickable view, nine in all. These are the views whose listeners unbind()
   * removes.
   */
  private View viewBack;
  private View viewRightbtn;
  private View viewTvJoin;
  private View viewTvStudyMode;
  private View viewTvAnwerMode;
  private View viewTvPayDeposit;
  private View viewRlDelete;
  private View viewTvCollect;
  private View viewTvDelete;

  @UiThread
  public RandomSelectAct_ViewBinding(RandomSelectAct target) {
    // The decor view is the lookup root, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field description, if the id
    // is missing from the layout or the view is not the stated class.
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCounttime'", TextView.class);
    // A view that is both a field and clickable is found once, cast for the field, and stored for
    // the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // All nine listeners are ButterKnife's debouncing kind. A second tap that lands before clicks
    // are re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so that method must branch
        // on the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These non-clickable fields need no listener and so have no stored view reference here.
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    viewTvStudyMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    viewTvAnwerMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is tv_collect but the field is mTvCollect; the description string names the field, so
    // an error message shows 'mTvCollect'.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity. It is found only to attach the listener, and is kept in
    // viewBack so unbind() can remove it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightbtn, "method 'onClick'");
    viewRightbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like back and rightbtn, tv_pay_deposit is clickable but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    viewTvPayDeposit = view;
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
    RandomSelectAct target = this.target;
    // Failing here stops a second unbind() from calling setOnClickListener on view references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the binding counts as unbound even if a later
    // step throws.
    this.target = null;

    // All fifteen fields are nulled so the activity keeps no views after unbinding.
    target.parent = null;
    target.tvRight = null;
    target.tvError = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.tvJoin = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mIndexViewpager = null;
    target.mTvPos = null;
    target.tvStudyMode = null;
    target.tvAnwerMode = null;
    target.mTvCollect = null;
    target.rlMode = null;
    target.rlDelete = null;

    // All nine listeners are removed, and each captures target. A view outliving the activity
    // would otherwise keep the activity reachable through it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightbtn.setOnClickListener(null);
    viewRightbtn = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvStudyMode.setOnClickListener(null);
    viewTvStudyMode = null;
    viewTvAnwerMode.setOnClickListener(null);
    viewTvAnwerMode = null;
    viewTvPayDeposit.setOnClickListener(null);
    viewTvPayDeposit = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
