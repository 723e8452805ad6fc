/*
 * Binds views for SetUpActivity. The two-argument constructor looks up one LinearLayout into the
 * activity's linerIsLogin field. It also attaches click listeners to six views, and all six
 * forward to the activity's onViewClicked, which tells them apart by view id. Each clicked view is
 * kept in a field so unbind can detach its listener, and unbind can succeed only once per
 * instance.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already cleared.
   */
  private SetUpActivity target;

  private View backView;

  private View aboutUsView;

  private View privacyPolicyView;

  private View userAgreementView;

  private View cancellationView;

  private View exitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id, or a view of the wrong type, throws with the quoted
    // description instead of leaving the field null.
    target.linerIsLogin = Utils.findRequiredViewAsType(source, R.id.liner_is_login, "field 'linerIsLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued reset,
    // so a quick double tap produces one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cancellation, "method 'onViewClicked'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
    exitView = view;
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
    SetUpActivity target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind fails fast
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerIsLogin = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity, and the views could otherwise keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
