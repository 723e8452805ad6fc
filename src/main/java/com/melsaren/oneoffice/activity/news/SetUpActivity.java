/*
 * Settings screen that opens the privacy policy, user agreement and about screens, and handles
 * logout and account cancellation behind a confirm dialog. Confirming either one clears the stored
 * user fields and VIP state at once, posts LoginSuccessInfo(true) and hides linerIsLogin. It also
 * starts a request whose reply comes later: reportLogout clears the token whatever the outcome,
 * while cancelAccount clears everything again, token included, only on success. onResume shows or
 * hides linerIsLogin from the stored login state. Both confirm flows share the single dialog
 * field, which onDestroy dismisses.
 */
package com.melsaren.oneoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.activity.AboutActivity;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;

import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.liner_is_login)
    LinearLayout linerIsLogin;

    /**
     * Both confirm flows assign this field, and each listener dismisses through it, so it refers
     * to whichever dialog was created last.
     */
    private ConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.set_about_us, R.id.set_cancellation, R.id.set_privacy_policy, R.id.set_user_agreement, R.id.back, R.id.set_exit})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            //返回
            case R.id.back:
                finishActivityStack();
                break;
            //隐私政策
            case R.id.set_privacy_policy:
                intent = new Intent(SetUpActivity.this, BaseWebActivity.class);
                // The privacy page is built from the server base URL, while the agreement below
                // passes the literal "local" as its url instead of an address.
                intent.putExtra("url", Constants.BASE_URL + "web/privacy-policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            //用户协议
            case R.id.set_user_agreement:
                intent = new Intent(SetUpActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "local");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            //关于我们
            case R.id.set_about_us:
                openActivity(AboutActivity.class);
                break;
            //退出登录,清除手机缓存中登陆的状态
            case R.id.set_exit:
                dialog = new ConfirmDialog(this, "是否确定退出登录？", "否", "是");
                dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The request is only started here; the local state below is cleared
                        // before it completes, and the token stays until one of its callbacks
                        // runs.
                        reportLogout();
                        UserPrefs.setLoginstate(false,SetUpActivity.this);
                        UserPrefs.setUserName("",SetUpActivity.this);
                        UserPrefs.setUserImg("",SetUpActivity.this);
                        UserPrefs.setUser("",SetUpActivity.this);
                        UserPrefs.setUserDesc("",SetUpActivity.this);
                        AppActions.clearVipState(SetUpActivity.this);
                        // The same LoginSuccessInfo(true) is handed to EventBus.getDefault() after
                        // logout, after cancellation and in cancelAccount(), so all three paths look
                        // alike to receivers.
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("退出登录成功");
                        linerIsLogin.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            //注销账号
            case R.id.set_cancellation:
                dialog = new ConfirmDialog(this, "注销账号后账号信息将全部清空，是否继续注销", "否", "是");
                dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Same pattern: local fields are cleared now, and cancelAccount's success
                        // callback clears them again together with the token and posts a second
                        // event and toast.
                        cancelAccount();
                        UserPrefs.setLoginstate(false,SetUpActivity.this);
                        UserPrefs.setUserName("",SetUpActivity.this);
                        UserPrefs.setUserImg("",SetUpActivity.this);
                        UserPrefs.setUser("",SetUpActivity.this);
                        UserPrefs.setUserDesc("",SetUpActivity.this);
                        AppActions.clearVipState(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("注销成功");
                        linerIsLogin.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }
    }
    /**
     * Every outcome (success, error code or failure) clears the token, so the user is signed out
     * locally even when the server call does not succeed.
     */
    private void reportLogout() {
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.USER_SERVER)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        UserPrefs.setToken("",SetUpActivity.this);
                    }

                    @Override
                    public void onCodeError(String message) {
                        UserPrefs.setToken("",SetUpActivity.this);

                    }

                    @Override
                    public void onFailure(Throwable e, String message) throws Exception {
                        UserPrefs.setToken("",SetUpActivity.this);

                    }
                });
    }

    /**
     * On an error code or a failure nothing happens here, so the stored token is left as it is.
     */
    public void cancelAccount() {
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.USER_SERVER)
                .cancelApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        UserPrefs.setLoginstate(false,SetUpActivity.this);
                        UserPrefs.setUserName("",SetUpActivity.this);
                        UserPrefs.setUserImg("",SetUpActivity.this);
                        UserPrefs.setUser("",SetUpActivity.this);
                        UserPrefs.setToken("",SetUpActivity.this);
                        UserPrefs.setUserDesc("",SetUpActivity.this);
                        AppActions.clearVipState(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("注销账号成功");

                        // The confirm handler has already hidden linerIsLogin; this keeps it
                        // hidden.
                        linerIsLogin.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCodeError(String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, String message) throws Exception {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed without ever opening a dialog; nulling the field
        // drops the reference afterwards.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the logged-in section follows any login state changed while
        // this screen was in the background.
        if (UserPrefs.getLoginstate(this)){
            linerIsLogin.setVisibility(View.VISIBLE);

        }else {
            linerIsLogin.setVisibility(View.GONE);

        }
    }
}
