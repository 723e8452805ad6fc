/*
 * Drives the profile edit path from the home screen through the mock exam screen, checking it
 * first while logged out and then after an on-screen login. The helpers chain: examFromHome taps
 * the home tile and builds the activity from the started intent, myInfo logs in and goes on to the
 * profile screen, and edit taps a row and builds the editor. Each activity is built separately, so
 * results are handed back by hand with receiveResult, using the request that edit records.
 */
package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.news.EditUserInfoActivity;
import com.melsaren.oneoffice.activity.news.MyUserInfoActivity;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mock exam screen's user row opens the profile editor; a change reaches the server and the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /** Taps the home tab's mock exam tile and opens the screen it starts. */
    private static SimulationTestActivity examFromHome(MainActivity main) {
        TestSupport.waitFor(() -> main.findViewById(R.id.ll_exam) != null);
        TestSupport.click(main.findViewById(R.id.ll_exam));
        // The tap only records the started intent in the shadow, so the next activity is built
        // from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimulationTestActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SimulationTestActivity.class, intent).setup().get();
    }

    /** Logs a new user in on screen and taps the user row of the mock exam screen. */
    private static MyUserInfoActivity myInfo(MainActivity main, String phone) throws Exception {
        TestSupport.registerAndLogInOnScreen(phone, "abcdef");
        SimulationTestActivity exam = examFromHome(main);
        // Once logged in, the separate login button is hidden and only the user row is left to
        // tap.
        assertEquals(View.GONE, exam.findViewById(R.id.exam_login).getVisibility());
        assertTrue(exam.findViewById(R.id.rel_login).isShown());
        TestSupport.click(exam.findViewById(R.id.rel_login));
        Intent intent = shadowOf(exam).getNextStartedActivity();
        assertEquals(MyUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyUserInfoActivity.class, intent).setup().get();
    }

    /**
     * request is a one-slot out-parameter: the caller keeps the recorded request so it can later
     * pass its intent back to receiveResult.
     */
    private static EditUserInfoActivity edit(MyUserInfoActivity info, int row, ShadowActivity.IntentForResult[] request) {
        info.findViewById(row).performClick();
        request[0] = shadowOf(info).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EditUserInfoActivity.class, request[0].intent).setup().get();
    }

    @Test
    public void userRowOpensTheEditorAndANewNameReachesServerAndProfileTab() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        // The controller is kept, not just the activity, so the test can pause and resume home
        // later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Logged out, the user row and the login button both offer the login choice.
        SimulationTestActivity exam = examFromHome(home.get());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.exam_login).getVisibility());
        for (int id : new int[]{R.id.rel_login, R.id.exam_login}) {
            TestSupport.click(exam.findViewById(id));
            Dialog chooser = ShadowDialog.getLatestDialog();
            assertTrue(chooser instanceof LoginChoiceDialog && chooser.isShowing());
            chooser.dismiss();
            // While logged out, each tap only shows the chooser dialog and starts no activity.
            assertNull(shadowOf(exam).getNextStartedActivity());
        }
        MyUserInfoActivity info = myInfo(home.get(), "13800000031");
        // The default name ends with the last four digits of the phone, 0031 here.
        assertEquals("用户0031", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        EditUserInfoActivity edit = edit(info, R.id.ll_user_name, request);
        assertEquals("修改昵称", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edFun)).setText(" 小明 ");
        TestSupport.click(edit.findViewById(R.id.tvBtn));
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The editor's result code and intent are passed to the profile screen by hand, and the
        // next assertion shows its name row updated from them.
        shadowOf(info).receiveResult(request[0].intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小明", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        // Reads the name back through the app's own API client, blocking on the single response,
        // to show that the change reached the server.
        assertEquals("小明", BaseRequest.getInstance(info).getApiService(Constants.ApiEndpoints.USER_BASE_URL)
                .getUserInfo().toBlocking().single().getData().getName());

        // Home is paused and resumed, as when the user returns to it, before the profile tab is
        // opened and read.
        MainActivity main = home.pause().resume().get();
        TestSupport.click(main.findViewById(R.id.rb_5));
        assertEquals("小明", ((TextView) main.findViewById(R.id.fragment5_name)).getText().toString());
    }

    @Test
    public void emptyValueIsRefused() throws Exception {
        TestSupport.reset();
        MyUserInfoActivity info = myInfo(Robolectric.buildActivity(MainActivity.class).setup().get(), "13800000032");
        EditUserInfoActivity edit = edit(info, R.id.ll_user_desc, new ShadowActivity.IntentForResult[1]);
        ((EditText) edit.findViewById(R.id.edFun)).setText("   ");
        TestSupport.click(edit.findViewById(R.id.tvBtn));
        assertEquals("个性签名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The stored signature still holds its default, so nothing was saved.
        assertEquals("书山有路勤为径，学海无涯苦作舟", UserPrefs.getUserDesc(edit));
    }
}
