/*
 * Runs the phone-and-password sign-in screen, and starts WeChat authorization, registration and
 * password recovery from it. Text watchers on the two input fields keep phoneFilled and
 * passwordFilled current, and updateLoginButton dims or enables the login button from them. Login
 * and WeChat taps are refused until the agreement box is checked. login() then validates with
 * checkInput and sends the phone with the encrypted password. A successful reply is saved to
 * UserPrefs and AppApplication, and a LoginSuccessInfo event is posted; error code 2 instead
 * offers to open registration for the typed number. Phone numbers come back from other screens
 * through onActivityResult (request code 300) or a RegisteredSuccess event.
 */
package com.melsaren.oneoffice.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.model.RegisteredSuccess;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserverWithCode;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.PhoneValidator;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.textView_reg_now)
    TextView textViewRegNow;          // 没有账号，现在去注册
    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;  // 忘记密码
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;  // 微信登录
    @BindView(R.id.btn_tip)
    TextView btnTip;   //  隐私政策
    @BindView(R.id.btn_uesr)
    TextView btnUesr;   //  用户协议
    @BindView(R.id.ch_protocal)
    CheckedTextView mChProtocal;  //同意协议
    /**
     * Set by checkInput as it validates; login() re-reads the fields for the request body instead
     * of using these.
     */
    private String phone;
    private String password;
    /**
     * True when the matching field holds at least one character, untrimmed; kept by the text
     * watchers and read by updateLoginButton.
     */
    private boolean phoneFilled = false;
    private boolean passwordFilled = false;
    /**
     * Kept as a field so the dialog's own listeners can dismiss it and onDestroy can release it.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Checks in this order and stops at the first failure with a toast: empty phone, phone format,
     * empty password. The phone is trimmed but the password is not, so a phone of "   " fails as
     * empty while a password of "   " passes.
     */
    private boolean checkInput() {
        phone = editTextTel.getText().toString().trim();
        password = editTextPassword.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码不能为空");
            return false;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            showToast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.validate_error_passwordempty));
            return false;
        }
        return true;
    }

    private void initView() {

        // This flag is cleared again by a successful login, so the two warnings show only after
        // another device has taken over the account.
        if(UserPrefs.getIsOtherLogin(this)){
            Toast.makeText(this, "该账号在其他设备登录，需要重新登录！", Toast.LENGTH_LONG).show();
            Toast.makeText(this, "如果不是你自己登录的，请及时修改密码！", Toast.LENGTH_LONG).show();
        }
        btnLogin.setOnClickListener(this);
        mChProtocal.setOnClickListener(this);
        // The button starts at half opacity; its clickable state and opacity only follow the
        // fields once a watcher first calls updateLoginButton.
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);
        textViewForgetPassword.setOnClickListener(this);
        textViewRegNow.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        btnTip.setOnClickListener(this);
        btnUesr.setOnClickListener(this);
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed length, so a phone of only spaces enables the button;
                // checkInput still rejects it after trimming.
                if (editTextTel.getText().length() > 0) {
                    phoneFilled = true;
                } else {
                    phoneFilled = false;
                }
                updateLoginButton();
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextPassword.getText().length() > 0) {
                    passwordFilled = true;
                } else {
                    passwordFilled = false;
                }
                updateLoginButton();
            }
        });
    }

    private void login() {
        if (checkInput()) {
            // The loading dialog is dismissed by the failure and code-error callbacks; the success
            // path ends by calling finishActivityStack instead.
            showLoading("正在登录");
            JSONObject parent = new JSONObject();
            try {
                parent.put("phone", editTextTel.getText().toString().trim());
                // Only the result of DeviceUtils.encrypt goes into the request body, never the
                // typed password itself.
                parent.put("password", DeviceUtils.encrypt(editTextPassword.getText().toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on the IO scheduler and the callbacks run on the main thread, so
            // the view and toast calls below happen on the UI thread.
            BaseRequest.getInstance(this).getApiService(ApiEndpoints.LOGIN)
                    .login(BaseRequest.toJson(parent.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserverWithCode<UserInfo>(this) {
                        @Override
                        public void onFailure(Throwable throwable, String error) throws Exception {
                            dismissLoadingWithToast(error);
                        }

                        @Override
                        public void onSuccess(BaseResponse<UserInfo> response) {

                            // Everything the app needs after login is written before the event is
                            // posted and the screen stack is finished: state flag, user JSON,
                            // name, avatar, description, token, and the app-wide user copy.
                            UserPrefs.setLoginstate(true, LoginActivity.this);
                            UserPrefs.setUser(JsonParser.toJson(response.getData()), LoginActivity.this);
                            UserPrefs.setUserName(response.getData().getName(), LoginActivity.this);
                            // A null picture falls back to a fixed default image address so a
                            // stored avatar is always present.
                            if (response.getData().getPic() != null) {
                                UserPrefs.setUserImg(response.getData().getPic(), LoginActivity.this);
                            } else {
                                UserPrefs.setUserImg("http://cdn.app.example/20201229193304.png", LoginActivity.this);
                            }
                            // An empty or missing description is replaced with a default motto.
                            if(response.getData().getDesc() != null && !response.getData().getDesc().equals("")){
                                UserPrefs.setUserDesc(response.getData().getDesc(), LoginActivity.this);
                            }else {
                                UserPrefs.setUserDesc("书山有路勤为径，学海无涯苦作舟", LoginActivity.this);
                            }


                            UserPrefs.setToken(response.getData().getToken(), LoginActivity.this);
                            // Clears the flag that initView checks, so the other-device warning
                            // does not repeat after this login.
                            UserPrefs.setOtherLogin(false, LoginActivity.this);
                            AppApplication.getInstance().setUserInfo(response.getData());

                            AppApplication.getInstance().saveUserInfo(JsonParser.toJson(response.getData()));
                            // Any subscriber to LoginSuccessInfo reacts to this, including
                            // onLoginSuccessEvent below when this activity is registered on the
                            // bus.
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                            showToast("登录成功");
                            finishActivityStack();
                        }

                        @Override
                        public void onCodeError(String errorMsg) {
                            dismissLoadingWithToast(errorMsg);
                        }

                        // Only code 2 gets a follow-up, the not-registered dialog; any other code
                        // just closes the loading dialog without a message.
                        @Override
                        public void onCodeError(String errorMsg, int code) {
                            dismissLoadingDialog();
                            if (code == 2) {
                                showNotRegisteredDialog();
                            }
                        }
                    });

        }
    }

    /**
     * Both fields must be non-empty. For example, with a phone typed and the password empty, the
     * button stays at 0.5 opacity and ignores taps.
     */
    private void updateLoginButton() {
        if (phoneFilled && passwordFilled) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1f);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessInfo loginSuccessInfo) {
        // A false flag is ignored, so only a successful login opens MainActivity.
        if (loginSuccessInfo.isSuccessful())
            openActivity(MainActivity.class);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccessEvent(RegisteredSuccess registeredSuccess) {
        // RegActivity posts this event with the newly registered phone, which is copied into the
        // phone field ready for login.
        if (registeredSuccess.isSuccess()) {
            editTextTel.setText(registeredSuccess.getPhone());
        }
    }

    /**
     * 输入未注册手机号提示对话框
     */
    public void showNotRegisteredDialog() {

        // Not built in advance; a new dialog replaces the field each time code 2 comes back.
        confirmDialog = new ConfirmDialog(this, getString(R.string.login_phone_no_reg), "否", "是");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                // RegActivity.initView reads this "tel" extra to prefill its phone field and
                // enable its captcha.
                intent.putExtra("tel", editTextTel.getText().toString().trim());
                // Started without a request code, so this path returns no result to
                // onActivityResult; the phone comes back through the RegisteredSuccess event
                // instead.
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is shared by the register and forgot-password launches, so a phone
        // returned by either one fills the field. A null intent or an empty phone changes nothing.
        if (requestCode == 300 && data != null) {
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                // setText also fires the phone watcher, which sets phoneFilled and refreshes the
                // button.
                editTextTel.setText(phone);
                phoneFilled = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 登录
            case R.id.btn_login:
                // Login and WeChat login are both refused here until the agreement box is checked.
                if (!mChProtocal.isChecked()) {
                    showToast("请详细阅读并同意用户协议与隐私政策");
                } else {
                    login();
                }
                break;
            // 现在去注册
            case R.id.textView_reg_now:
                Intent regIntent = new Intent(this, RegActivity.class);
                startActivityForResult(regIntent, 300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            // 忘记密码
            case R.id.textView_forget_password:
                Intent findPwIntent = new Intent(this, FindPasswordActivity.class);
                startActivityForResult(findPwIntent, 300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            //微信登录
            case R.id.btn_weixin:
                if (!mChProtocal.isChecked()) {
                    showToast("请详细阅读并同意用户协议与隐私政策");
                } else {
                    // Builds a WeChat authorization request with the snsapi_userinfo scope. Its
                    // reply is not handled in this class.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // If the application holds no WeChat API object, the tap does nothing.
                    if (AppApplication.getInstance().getWxApi() != null) AppApplication.getInstance().getWxApi().sendReq(req);
                }

                break;
            case R.id.btn_tip:
                Intent intent = new Intent(LoginActivity.this, BaseWebActivity.class);
                // The "url" and "title" extras are handed to BaseWebActivity exactly as written
                // here.
                intent.putExtra("url", "loca12");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.btn_uesr:
                Intent agreementIntent = new Intent(LoginActivity.this, BaseWebActivity.class);
                agreementIntent.putExtra("url", "local");
                agreementIntent.putExtra("title", "用户协议");
                startActivity(agreementIntent);
                break;
            case R.id.ch_protocal:
                // CheckedTextView does not toggle itself when clicked, so the check state is
                // flipped by hand.
                mChProtocal.setChecked(!mChProtocal.isChecked());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_login);
        // Binding has to come before initView, because initView uses the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving the activity's window, and dropping
        // the reference releases it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }
}
