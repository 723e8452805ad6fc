/*
 * Takes WeChat's reply intents both when the activity is created and when it is reused, and passes
 * them to the shared IWXAPI, which calls back onReq or onResp on this object. Only a successful
 * SendAuth response goes further: its code is sent in a JSON body to the login service. The
 * returned user is then written to UserPrefs and the application, announced with a
 * LoginSuccessInfo event, and followed by finishActivityStack. Requests, failed or cancelled
 * responses, server error codes and network failures all end in finishActivityStack without
 * storing anything.
 */
package com.melsaren.oneoffice.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseObserver;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.okhttputils.BaseResponse;
import com.melsaren.oneoffice.utils.JsonParser;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Called by the WeChat SDK with the reply to the SendAuth request. An authorized reply's code is
 * sent to "wechat" and the login is stored as LoginActivity stores a phone login; any other reply
 * just closes this screen.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest reply when the activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Hands the reply to the application's api. WeChat is registered only once the user agreement
     * is accepted; before that there is no api and this screen just closes.
     */
    private void handleIntent(Intent intent) {
        IWXAPI wxApi = AppApplication.getInstance().getWxApi();
        if (wxApi == null) {
            finish();
        } else {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finishActivityStack();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both checks are needed: other response types, and any non-OK errCode such as a user
        // cancel, skip the login.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginWithWechat(((SendAuth.Resp) baseResp).code);
        } else {
            finishActivityStack();
        }
    }

    private void loginWithWechat(String code) {
        showLoading("正在登录");
        JSONObject parent = new JSONObject();
        // With a fixed key and a string value, put is not expected to throw; the catch only prints
        // the trace.
        try {
            parent.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on an io thread and the callbacks on the main thread, so the prefs and
        // UI calls below run on the UI thread.
        BaseRequest.getInstance(this).getApiService(ApiEndpoints.LOGIN)
                .loginWithWechat(BaseRequest.toJson(parent.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        dismissLoadingDialog();
                        // Every store below happens before the event is posted, so subscribers
                        // that read UserPrefs already see the new user.
                        UserPrefs.setLoginstate(true, WXEntryActivity.this);
                        UserPrefs.setUser(JsonParser.toJson(response.getData()), WXEntryActivity.this);
                        UserPrefs.setUserName(response.getData().getName(), WXEntryActivity.this);
                        // A null picture falls back to a fixed default image address, and a null
                        // or empty description falls back to a fixed default text.
                        if (response.getData().getPic() != null) {
                            UserPrefs.setUserImg(response.getData().getPic(), WXEntryActivity.this);
                        } else {
                            UserPrefs.setUserImg("http://cdn.app.example/20201229193304.png", WXEntryActivity.this);
                        }
                        if (response.getData().getDesc() != null && !response.getData().getDesc().equals("")) {
                            UserPrefs.setUserDesc(response.getData().getDesc(), WXEntryActivity.this);
                        } else {
                            UserPrefs.setUserDesc("书山有路勤为径，学海无涯苦作舟", WXEntryActivity.this);
                        }
                        UserPrefs.setToken(response.getData().getToken(), WXEntryActivity.this);
                        // Stores false for the other-login flag on every successful WeChat login.
                        UserPrefs.setOtherLogin(false, WXEntryActivity.this);
                        // The user is kept both in memory and in the application's saved copy, as
                        // the same JSON string that went into UserPrefs.
                        AppApplication.getInstance().setUserInfo(response.getData());
                        AppApplication.getInstance().saveUserInfo(JsonParser.toJson(response.getData()));
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("登录成功");
                        finishActivityStack();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        // A server error code only dismisses the loading dialog; unlike onFailure,
                        // no message is shown.
                        dismissLoadingDialog();
                        finishActivityStack();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String error) throws Exception {
                        // Network or parse failures show the error text in place of the loading
                        // dialog before the screen closes.
                        dismissLoadingWithToast(error);
                        finishActivityStack();
                    }
                });
    }
}
