/*
 * Connects RegActivity to its layout through ButterKnife. The constructor finds each view by id
 * and stores the ones RegActivity declares as fields. Clicks on the password clear and show icons,
 * the captcha text, the captcha image and the confirm button all go to the single onClick method.
 * Each clickable view is also kept here, so unbind can detach exactly those listeners after
 * clearing the activity's fields.
 */
package com.melsaren.oneoffice.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Binds RegActivity's fields and the five views whose clicks go to onClick.
 */
public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Kept only for unbind; the confirm button has no field in RegActivity.
   */
  private View viewConfirm;

  private View viewPassDel;

  private View viewPassShow;

  private View viewCode;

  private View viewIvReg;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException at once, naming the
    // field in its message, rather than leaving a null field.
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    viewPassDel = view;
    // All five listeners debounce, so a second tap that arrives before the first has been handled
    // is dropped. They all call the same onClick, which must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    viewPassShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    viewIvReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "method 'onClick'");
    viewConfirm = view;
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
    RegActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRegTel = null;
    target.editTextRegPassword = null;
    target.imageRegPassDel = null;
    target.imageRegPassShow = null;
    target.etReg = null;
    target.titleText = null;
    target.tvCode = null;
    target.mEtHabit = null;
    target.ivReg = null;

    // Listeners are removed after the fields are cleared. The views may outlive this binding, and
    // a listener left attached would still call into the activity.
    viewPassDel.setOnClickListener(null);
    viewPassDel = null;
    viewPassShow.setOnClickListener(null);
    viewPassShow = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewIvReg.setOnClickListener(null);
    viewIvReg = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
