/*
 * Checks the profile tab of the home screen in both login states: the header text, the counters
 * read from the local question database, and where each menu entry leads. profileTab builds home
 * and taps the tab. opened taps an entry and reports what it started as a short class name, an
 * intent action or null, so each expectation reads as one string.
 */
package com.melsaren.oneoffice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static MainActivity profileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping rb_5 switches home to the profile tab whose views the tests read.
        TestSupport.click(main.findViewById(R.id.rb_5));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String opened(MainActivity main, int id) {
        TestSupport.click(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        // No started activity gives null. An intent with no component gives its action, such as
        // ACTION_CHOOSER. An explicit intent gives a name relative to the package, such as
        // .activity.OrderActivity.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    @Test
    public void loggedOutHeaderAndLoginOnlyEntriesAskForLogin() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = profileTab();
        assertEquals("未登录", text(main, R.id.fragment5_name));
        assertEquals("登录后可保存考试成绩", text(main, R.id.fragment5_desc));
        for (int id : new int[]{R.id.fragment_liner_user, R.id.fragment5_order, R.id.fragment5_activation_code}) {
            // While logged out, these entries start nothing and show the login chooser, and its
            // account choice opens LoginActivity.
            assertEquals(null, opened(main, id));
            Dialog chooser = ShadowDialog.getLatestDialog();
            assertTrue(chooser instanceof LoginChoiceDialog && chooser.isShowing());
            chooser.findViewById(R.id.login_choice_account).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInHeaderCountersAndMenu() throws Exception {
        TestSupport.reset();
        LoginActivity login = TestSupport.registerAndLogInOnScreen("13800000021", "abcdef");
        // Takes the home intent that the login started, so later reads see only the intents from
        // the profile entries.
        shadowOf(login).getNextStartedActivity();
        OneLevelExamDao dao = AppApplication.getDaoSession().getOneLevelExamDao();
        // Marks three level-0 questions so each counter has a known value: errors on the first
        // two, a collection on the second and a note on the third.
        List<OneLevelExam> level0 = dao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0)).limit(3).list();
        level0.get(0).setIsError(1);
        level0.get(1).setIsError(1);
        level0.get(1).setIsCollect(1);
        level0.get(2).setNote("笔记");
        dao.updateInTx(level0);
        // A level-5 error is added too, yet the error counter below expects 2 rather than 3, so
        // that row is not counted.
        OneLevelExam other = dao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(5)).limit(1).unique();
        other.setIsError(1);
        dao.update(other);

        MainActivity main = profileTab();
        assertEquals("用户0021", text(main, R.id.fragment5_name));
        assertEquals("书山有路勤为径，学海无涯苦作舟", text(main, R.id.fragment5_desc));
        assertEquals("2", text(main, R.id.fragment5_error_num));
        assertEquals("1", text(main, R.id.fragment5_collect_num));
        assertEquals("1", text(main, R.id.fragment5_notebook_num));

        // Once logged in, the user row still starts no activity.
        assertEquals(null, opened(main, R.id.fragment_liner_user));
        assertEquals(".activity.OrderActivity", opened(main, R.id.fragment5_order));
        assertEquals(".activity.CouponActivity", opened(main, R.id.fragment5_coupons));
        assertEquals(".activity.news.ComputerQuestionActivity", opened(main, R.id.fragment5_computer_download));
        assertEquals(".activity.ReceiveMaterialActivity", opened(main, R.id.fragment5_customer));
        assertEquals(".activity.FeedbackActivity", opened(main, R.id.fragment5_feedback));
        assertEquals(".activity.news.SetUpActivity", opened(main, R.id.fragment5_set));
        assertEquals(".activity.RandomSelectAct", opened(main, R.id.fragment5_note));
        assertEquals(".activity.news.ErrorAndCollectActivity", opened(main, R.id.fragment5_error));
        assertEquals(".activity.news.ErrorAndCollectActivity", opened(main, R.id.fragment5_collect));
        // Recommend starts a chooser rather than a named screen, so opened returns its action.
        assertEquals(Intent.ACTION_CHOOSER, opened(main, R.id.fragment5_recommend));
        for (int id : new int[]{R.id.fragment5_query_results, R.id.fragment5_query_certificate,
                R.id.fragment5_performance_analysis_report}) {
            TestSupport.click(main.findViewById(id));
            Intent[] web = new Intent[1];
            // These entries start their page only later, so the test waits for the next started
            // intent and keeps it in a one-slot array that the lambda can write to.
            TestSupport.waitFor(() -> (web[0] = shadowOf(main).getNextStartedActivity()) != null);
            // The url points at the stub server on the loopback address.
            assertTrue(web[0].getStringExtra("url").startsWith("http://127.0.0.1:"));
        }
        TestSupport.click(main.findViewById(R.id.fragment5_activation_code));
        Dialog activation = ShadowDialog.getLatestDialog();
        assertTrue(activation.isShowing());
        assertNotNull(activation.findViewById(R.id.activation_code));
        TestSupport.click(main.findViewById(R.id.fragment5_course_switch));
        // Course switch shows a dialog of its own, distinct from the activation dialog.
        assertTrue(ShadowDialog.getLatestDialog() != activation && ShadowDialog.getLatestDialog().isShowing());
    }
}
