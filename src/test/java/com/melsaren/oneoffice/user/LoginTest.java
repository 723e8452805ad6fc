/*
 * Checks the phone login screen against the stub server: a successful login that saves the user
 * and opens home, the client-side checks and the order they fire in, an unknown phone leading to
 * registration, a wrong password, and a password reset that hands the phone back to login. Users
 * are registered either through the server directly with register or through the screens with
 * registerAndLogInOnScreen.
 */
package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.user.FindPasswordActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.activity.user.RegActivity;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneLoginStoresTheUserAndOpensHome() throws Exception {
        TestSupport.reset();
        LoginActivity login = TestSupport.registerAndLogInOnScreen("13800000001", "abcdef");
        // A non-empty token together with the stored name and signature shows that the login
        // response was saved; the signature is the same default that new users get in the other
        // tests.
        assertFalse(UserPrefs.getToken(login).isEmpty());
        assertEquals("用户0001", UserPrefs.getUserName(login));
        assertEquals("书山有路勤为径，学海无涯苦作舟", UserPrefs.getUserDesc(login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The login screen finishes itself after starting home.
        assertTrue(login.isFinishing());
    }

    @Test
    public void checksRunInTheCodesOrder() {
        TestSupport.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText tel = login.findViewById(R.id.editText_tel);
        EditText password = login.findViewById(R.id.editText_password);
        tel.setText("123");
        password.setText("abcdef");
        login.findViewById(R.id.btn_login).performClick();
        // Even with a malformed phone, the unticked agreement is reported first, so that check
        // runs before any phone check.
        assertEquals("请详细阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // performClick toggles the checkbox; it is ticked once here and stays ticked for the
        // checks that follow.
        login.findViewById(R.id.ch_protocal).performClick();
        tel.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        tel.setText("12345678901");
        login.findViewById(R.id.btn_login).performClick();
        // A number with the full 11 digits is still refused, so the phone check covers more than
        // length.
        assertEquals(login.getString(R.string.reg_phone_account_error), ShadowToast.getTextOfLatestToast());
        tel.setText("13800000002");
        password.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.validate_error_passwordempty), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts logged the user in.
        assertFalse(UserPrefs.getLoginstate(login));
    }

    @Test
    public void unregisteredPhoneOffersRegistration() {
        TestSupport.reset();
        // The server is running but holds no account for this phone, so the login leads to the
        // confirm dialog.
        TestSupport.server();
        LoginActivity login = TestSupport.logInOnScreen("13800000003", "abcdef");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_right).performClick();
        Intent reg = shadowOf(login).getNextStartedActivity();
        assertEquals(RegActivity.class.getName(), reg.getComponent().getClassName());
        // The phone typed on the login screen reaches registration in the tel extra.
        assertEquals("13800000003", reg.getStringExtra("tel"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        TestSupport.register(server, "13800000004", "abcdef");
        // This password differs from the registered one only in its last letter.
        LoginActivity login = TestSupport.logInOnScreen("13800000004", "abcdeg");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getLoginstate(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordResetThroughForgetReturnsThePhoneToLogin() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        TestSupport.register(server, "13800000005", "abcdef");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textView_forget_password).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        // The reset screen is started for a result with request code 300, and that result is how
        // its outcome reaches login.
        assertEquals(300, forResult.requestCode);
        ActivityController<FindPasswordActivity> controller =
                Robolectric.buildActivity(FindPasswordActivity.class, forResult.intent).setup();
        FindPasswordActivity find = controller.get();
        ((EditText) find.findViewById(R.id.editText_find_tel)).setText("13800000005");
        find.findViewById(R.id.tv_find_code).performClick();
        ImageView captcha = find.findViewById(R.id.iv_find_code);
        TestSupport.waitFor(() -> captcha.getDrawable() != null);
        ((EditText) find.findViewById(R.id.et_find_code)).setText(server.captchaFor("13800000005"));
        ((EditText) find.findViewById(R.id.editText_find_habit)).setText("游泳");
        ((EditText) find.findViewById(R.id.editText_find_password)).setText("newpass");
        find.findViewById(R.id.button_find_confirm).performClick();
        TestSupport.waitFor(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Handing the reset screen's result back fills in the phone field on login.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        assertEquals("13800000005", ((EditText) login.findViewById(R.id.editText_tel)).getText().toString());
        // The agreement box has to be ticked here because this login activity never had it ticked.
        login.findViewById(R.id.ch_protocal).performClick();
        ((EditText) login.findViewById(R.id.editText_password)).setText("newpass");
        login.findViewById(R.id.btn_login).performClick();
        // The login succeeds with the new password, so the reset reached the server.
        TestSupport.waitFor(() -> UserPrefs.getLoginstate(login));
    }
}
