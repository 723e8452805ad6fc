/*
 * Registers through the picture captcha screen against the stub server and checks the field rules
 * that refuse a form before it is sent. openWithCaptcha types the phone and asks for a captcha,
 * then waits until the image is drawn. fill types the remaining fields and taps confirm, so a test
 * can call it repeatedly on one screen.
 */
package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.activity.user.RegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static RegActivity openWithCaptcha(Intent intent, String phone) {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        ((EditText) reg.findViewById(R.id.editText_reg_tel)).setText(phone);
        TestSupport.click(reg.findViewById(R.id.tvCode));
        ImageView captcha = reg.findViewById(R.id.iv_reg);
        // The test treats a drawable on the image view as the sign that the captcha has arrived.
        TestSupport.waitFor(() -> captcha.getDrawable() != null);
        return reg;
    }

    private static void fill(RegActivity reg, String password, String habit, String code) {
        ((EditText) reg.findViewById(R.id.editText_reg_password)).setText(password);
        ((EditText) reg.findViewById(R.id.editText_reg_habit)).setText(habit);
        ((EditText) reg.findViewById(R.id.et_reg)).setText(code);
        TestSupport.click(reg.findViewById(R.id.button_reg_confirm));
    }

    @Test
    public void registersWithThePictureCaptchaAndHandsThePhoneToLogin() {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textView_reg_now).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegActivity.class.getName(), intent.getComponent().getClassName());
        RegActivity reg = openWithCaptcha(intent, "13800000011");
        assertTrue(reg.findViewById(R.id.iv_reg).isShown());
        // The code typed is the one the server issued for this phone.
        fill(reg, "abcdef", "游泳", server.captchaFor("13800000011"));
        TestSupport.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Once registration finishes, the phone shows up in the login screen's phone field.
        assertEquals("13800000011", ((EditText) login.findViewById(R.id.editText_tel)).getText().toString());
    }

    @Test
    public void fieldChecksStopBeforeSending() {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        // The screen opens with an empty intent, as it would when no phone is handed over.
        RegActivity reg = openWithCaptcha(new Intent(), "13800000012");
        String code = server.captchaFor("13800000012");
        // Five characters is one below the allowed range and twenty-one is one above, so both
        // bounds of 6 to 20 are checked.
        fill(reg, "abcde", "游泳", code);
        assertEquals("密码长度应为6~20位", ShadowToast.getTextOfLatestToast());
        fill(reg, "abcdefghijklmnopqrstu", "游泳", code);
        assertEquals("密码长度应为6~20位", ShadowToast.getTextOfLatestToast());
        // With a valid password, an empty favourite sport is the next refusal.
        fill(reg, "abcdef", "", code);
        assertEquals("请输入最爱的运动", ShadowToast.getTextOfLatestToast());
        // The captcha the server holds for the phone is unchanged after the three refusals.
        assertEquals(code, server.captchaFor("13800000012"));
    }
}
