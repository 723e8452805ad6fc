package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.mode.LoginSuccessInfo;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private final List<LoginSuccessInfo> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginSuccessInfo info) {
        logins.add(info);
    }

    /** Plays the WeChat app: its SendAuth reply goes back through the SDK's channel to the callback activity. */
    private static WXEntryActivity reply(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatTapsWithoutTheWeChatAppShowNothing() {
        TestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ch_protocal).performClick();
        login.findViewById(R.id.btn_weixin).performClick();
        AppActions.showLoginDialog(null, login);
        Dialog chooser = ShadowDialog.getLatestDialog();
        SimulationTestActivity exam = Robolectric.buildActivity(SimulationTestActivity.class).setup().get();
        TestSupport.click(exam.findViewById(R.id.exam_login));
        ShadowDialog.getLatestDialog().findViewById(R.id.login_choice_wechat).performClick();
        assertNull(shadowOf(exam).getNextStartedActivity());
        // Accepting the user agreement registers the api; without the WeChat app sendReq answers false.
        AppApplication.getInstance().initWeChatApi();
        assertFalse(AppApplication.getInstance().getWxApi().isWXAppInstalled());
        login.findViewById(R.id.btn_weixin).performClick();
        chooser.findViewById(R.id.login_choice_wechat).performClick();
        assertFalse(chooser.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.getLoginstate(login));
    }

    /** Accepts the first-run user agreement on the launcher, which registers WeChat. */
    private static void acceptAgreement() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_next));
    }

    @Test
    public void replyBeforeTheAgreementRegistersNothing() {
        TestSupport.reset();
        TestSupport.server();
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_OK, "code-6002");
        assertTrue(entry.isFinishing());
        assertNull(AppApplication.getInstance().getWxApi());
        assertFalse(UserPrefs.getLoginstate(entry));
    }

    @Test
    public void authorizedReplyLogsInThroughWechat() {
        TestSupport.reset();
        TestSupport.server();
        acceptAgreement();
        EventBus.getDefault().register(this);
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_OK, "code-6001");
        TestSupport.waitFor(entry::isFinishing);
        assertTrue(UserPrefs.getLoginstate(entry));
        assertFalse(UserPrefs.getToken(entry).isEmpty());
        assertEquals("微信用户", UserPrefs.getUserName(entry));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins.size());
    }

    @Test
    public void cancelledReplyDoesNothing() {
        TestSupport.reset();
        TestSupport.server();
        acceptAgreement();
        EventBus.getDefault().register(this);
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        assertFalse(UserPrefs.getLoginstate(entry));
        assertTrue(logins.isEmpty());
    }
}
