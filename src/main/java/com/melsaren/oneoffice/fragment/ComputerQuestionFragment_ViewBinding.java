/*
 * A ButterKnife binding for ComputerQuestionFragment. The constructor finds each required view in
 * the given source, assigns the eight annotated fields, and attaches a debouncing click listener
 * to four views. All four listeners forward to the fragment's onViewClicked, which tells them
 * apart by view id. llPay is both a bound field and a click target, so a single lookup serves
 * both. unbind nulls every field and detaches each listener. Because it also drops the target
 * reference, a second call throws instead of running twice.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class ComputerQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private ComputerQuestionFragment target;

  /**
   * The four click views are held only so unbind can remove their listeners. The copy and pay
   * buttons have no field on the fragment.
   */
  private View llPayView;

  private View copyLink360View;

  private View copyLinkBaiDuView;

  private View btnPayView;

  @UiThread
  public ComputerQuestionFragment_ViewBinding(final ComputerQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type. The
    // quoted text names the member in that error.
    target.tv360Code = Utils.findRequiredViewAsType(source, R.id.tv360Code, "field 'tv360Code'", TextView.class);
    target.tvBaiDuCode = Utils.findRequiredViewAsType(source, R.id.tvBaiDuCode, "field 'tvBaiDuCode'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.tvComputerFun2 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun2, "field 'tvComputerFun2'", TextView.class);
    target.tvComputerFun4 = Utils.findRequiredViewAsType(source, R.id.tvComputerFun4, "field 'tvComputerFun4'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup is cast to the field's type and is also given the click listener. The description
    // names both uses in any error.
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    // Debouncing drops further taps until the main thread has run again, so a double tap on pay
    // starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The copy link views are looked up only for their clicks. They get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tvCopyLink360, "method 'onViewClicked'");
    copyLink360View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyLinkBaiDu, "method 'onViewClicked'");
    copyLinkBaiDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    ComputerQuestionFragment target = this.target;
    // The first unbind nulls the target, so this rejects any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv360Code = null;
    target.tvBaiDuCode = null;
    target.header = null;
    target.tvComputerFun2 = null;
    target.tvComputerFun4 = null;
    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.llPay = null;

    // Removing the listeners ends the views' references to the fragment through the anonymous
    // listeners.
    llPayView.setOnClickListener(null);
    llPayView = null;
    copyLink360View.setOnClickListener(null);
    copyLink360View = null;
    copyLinkBaiDuView.setOnClickListener(null);
    copyLinkBaiDuView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
