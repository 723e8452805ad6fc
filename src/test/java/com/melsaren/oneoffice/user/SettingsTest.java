/*
 * Checks the settings screen: the entries that open the legal pages and the about screen, an
 * account section shown only when logged in, and the logout and cancellation actions behind a
 * confirm dialog. loggedInSettings registers and logs a user in on screen before building
 * settings. confirm taps an entry, accepts its dialog and checks that the account section has
 * gone.
 */
package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.AboutActivity;
import com.melsaren.oneoffice.activity.news.SetUpActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SetUpActivity loggedInSettings(String phone) throws Exception {
        LoginActivity login = TestSupport.registerAndLogInOnScreen(phone, "abcdef");
        // Takes the home intent that login started; settings is then built directly.
        shadowOf(login).getNextStartedActivity();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.liner_is_login).getVisibility());
        return setUp;
    }

    private static Intent opened(SetUpActivity setUp, int id) {
        TestSupport.click(setUp.findViewById(id));
        return shadowOf(setUp).getNextStartedActivity();
    }

    private static void confirm(SetUpActivity setUp, int id) {
        TestSupport.click(setUp.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        dialog.findViewById(R.id.confirm_right).performClick();
        assertFalse(dialog.isShowing());
        // The account section is hidden as soon as the dialog is accepted.
        assertEquals(View.GONE, setUp.findViewById(R.id.liner_is_login).getVisibility());
    }

    @Test
    public void legalPagesAndAboutOpenAndTheAccountSectionNeedsLogin() {
        TestSupport.reset();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // While logged out, the account section is hidden from the start.
        assertEquals(View.GONE, setUp.findViewById(R.id.liner_is_login).getVisibility());
        Intent privacy = opened(setUp, R.id.set_privacy_policy);
        assertEquals(BaseWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // The privacy page loads from the server whose base address is read from the
        // oneoffice.server system property.
        assertTrue(privacy.getStringExtra("url").startsWith(System.getProperty("oneoffice.server")));
        Intent agreement = opened(setUp, R.id.set_user_agreement);
        // Unlike the privacy page, the user agreement passes "local" as its url.
        assertEquals("local", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(AboutActivity.class.getName(), opened(setUp, R.id.set_about_us).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        TestSupport.reset();
        SetUpActivity setUp = loggedInSettings("13800000041");
        confirm(setUp, R.id.set_exit);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getLoginstate(setUp));
        // The login state and the name are cleared at once, while the test waits for the token, so
        // clearing it can happen later.
        assertEquals("", UserPrefs.getUserName(setUp));
        TestSupport.waitFor(() -> UserPrefs.getToken(setUp).isEmpty());
    }

    @Test
    public void cancellationDeletesTheAccountOnTheServer() throws Exception {
        TestSupport.reset();
        SetUpActivity setUp = loggedInSettings("13800000042");
        // Unlike logout, cancellation's success toast is waited for.
        confirm(setUp, R.id.set_cancellation);
        assertFalse(UserPrefs.getLoginstate(setUp));
        TestSupport.waitFor(() -> "注销账号成功".equals(ShadowToast.getTextOfLatestToast()));
        // The token is already empty by the time the toast shows.
        assertTrue(UserPrefs.getToken(setUp).isEmpty());
        // Logging in again with the same phone and password brings up the confirm dialog, the same
        // response an unregistered phone gets, so the account is gone from the server.
        TestSupport.logInOnScreen("13800000042", "abcdef");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserPrefs.getLoginstate(setUp));
    }
}
