/*
 * Fills LoginActivity's view fields by finding each id under a root view and casting it to the
 * field's type, then sets them all back to null on unbind. Binding happens in the constructor and
 * unbind may be called only once.
 */
package com.melsaren.oneoffice.activity.user;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it has to be called after setContentView or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.btnUesr = Utils.findRequiredViewAsType(source, R.id.btn_uesr, "field 'btnUesr'", TextView.class);
    target.btnTip = Utils.findRequiredViewAsType(source, R.id.btn_tip, "field 'btnTip'", TextView.class);
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.textViewRegNow = Utils.findRequiredViewAsType(source, R.id.textView_reg_now, "field 'textViewRegNow'", TextView.class);
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.mChProtocal = Utils.findRequiredViewAsType(source, R.id.ch_protocal, "field 'mChProtocal'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be freed along with the activity.
    target.btnUesr = null;
    target.btnTip = null;
    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.textViewRegNow = null;
    target.textViewForgetPassword = null;
    target.btnWeixin = null;
    target.mChProtocal = null;
  }
}
