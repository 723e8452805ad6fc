/*
 * Binds UserAgreementDialog's four clickable views to its onViewClicked method. Each view is
 * looked up as required, kept in a field, and given a listener that forwards the click to the
 * dialog. unbind clears the target, every listener and every field, and throws if it is called a
 * second time.
 */
package com.melsaren.oneoffice.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class UserAgreementDialog_ViewBinding implements Unbinder {
  private UserAgreementDialog target;

  private View yhxyView;

  private View yszcView;

  private View btnNextView;

  private View tvLiulanView;

  @UiThread
  public UserAgreementDialog_ViewBinding(UserAgreementDialog target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source; the text names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'onViewClicked'");
    yhxyView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onViewClicked'");
    tvLiulanView = view;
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
    // target is null after the first unbind, which is how a second call is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvLiulanView.setOnClickListener(null);
    tvLiulanView = null;
  }
}
