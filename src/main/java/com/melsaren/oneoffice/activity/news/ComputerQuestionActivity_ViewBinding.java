/*
 * Binds ComputerQuestionActivity's eight view fields and connects five views, llPay,
 * tvCopyLink360, tvCopyLinkBaiDu, btn_pay and back, to its onViewClicked handler. The constructor
 * searches under a source view, which is the activity's decor view by default, and throws if any
 * required id is missing or has the wrong class. unbind nulls the fields, detaches each listener
 * and clears the target, and it throws if it runs a second time.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class ComputerQuestionActivity_ViewBinding implements Unbinder {
  private ComputerQuestionActivity target;

  private View llPayView;

  private View copyLink360View;

  private View copyLinkBaiDuView;

  private View btnPayView;

  private View backView;

  @UiThread
  public ComputerQuestionActivity_ViewBinding(ComputerQuestionActivity target) {
    // Must run after setContentView, because the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerQuestionActivity_ViewBinding(final ComputerQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tv360Code = Utils.findRequiredViewAsType(source, R.id.tv360Code, "field 'tv360Code'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvBaiDuCode = Utils.findRequiredViewAsType(source, R.id.tvBaiDuCode, "field 'tvBaiDuCode'", TextView.class);
    target.tvComputerFun2 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun2, "field 'tvComputerFun2'", TextView.class);
    target.tvComputerFun4 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun4, "field 'tvComputerFun4'", TextView.class);
    // tvDiscountPrice and tvPrice are bound without listeners, so unbind only nulls them.
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // llPay is both a field and a click target, so one lookup supplies the cast field and the
    // listener; its click reaches the same payment branch as btn_pay.
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    // The debouncing listener suppresses rapid repeated clicks, which helps keep a quick double
    // tap from starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy buttons, btn_pay and back exist only as click targets; these fields keep them so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvCopyLink360, "method 'onViewClicked'");
    copyLink360View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyLinkBaiDu, "method 'onViewClicked'");
    copyLinkBaiDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ComputerQuestionActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv360Code = null;
    target.title = null;
    target.tvBaiDuCode = null;
    target.tvComputerFun2 = null;
    target.tvComputerFun4 = null;
    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.llPay = null;

    // Each listener captures the activity, so detaching them stops the views from keeping it
    // reachable.
    llPayView.setOnClickListener(null);
    llPayView = null;
    copyLink360View.setOnClickListener(null);
    copyLink360View = null;
    copyLinkBaiDuView.setOnClickListener(null);
    copyLinkBaiDuView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
