/*
 * Drives MainActivity end to end against the stub backend. The activity is started only after the
 * server is up, and most tests reset shared state first. Each test checks what the app stores as a
 * result of a user action: prefs synced on start, the agreement dialog and the WeChat API, the
 * subject switch, the record reset, double-back exit, and the coupon shown after login. Work that
 * finishes asynchronously is awaited with TestSupport.waitFor before any assertion reads its
 * result.
 */
package com.melsaren.oneoffice.main;

import static com.melsaren.oneoffice.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.fragment.main.MainFragment5;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.utils.PreferenceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.CouponDialog;
import com.melsaren.oneoffice.view.UserAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The server is started before the activity is built, because setup() runs the whole
     * create-start-resume cycle and the requests fired at start must find a backend.
     */
    private MainActivity start() {
        TestSupport.server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null until the home tab's view has been inflated, which is why callers wait for a
     * non-null label before reading its text.
     */
    private static TextView homeLabel(MainActivity activity) {
        return activity.findViewById(R.id.top_select);
    }

    @Test
    public void startSyncsSettingsLinksAndStudyDayAndTabsSwitch() {
        TestSupport.reset();
        MainActivity activity = start();
        // Both conditions are needed because the settings and the links may arrive in separate
        // replies; waiting on only one could read the other before it has been stored.
        TestSupport.waitFor(() -> UserPrefs.getLimitTimes(activity) == 60 && !UserPrefs.getScoreUrl(activity).isEmpty());
        assertTrue(UserPrefs.getIsLimit(activity));
        assertTrue(UserPrefs.getNotice1(activity).contains("30"));
        assertTrue(UserPrefs.getScoreUrl(activity).endsWith("web/score.html"));
        assertEquals(1, UserPrefs.getXxts(activity));
        // A single study-day row after the first start; a second insert on the same start would
        // make the count 2.
        assertEquals(1, AppApplication.getDaoSession().getStudyDayDao().count());

        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // The radio buttons map to pager pages: rb_1 goes to 0, rb_2 to 1 and rb_5 to 2, so the
        // pager holds three tabs.
        click(activity.findViewById(R.id.rb_2));
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.tv_dynamic));
        click(activity.findViewById(R.id.rb_5));
        assertEquals(2, pager.getCurrentItem());
        click(activity.findViewById(R.id.rb_1));
        assertEquals(0, pager.getCurrentItem());

        // Each tab, with the feed inside the second, can have its view rebuilt.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // getFragments also returns fragments that are not tabs, such as nested ones; only the
            // fragments hosted in the pager container are rebuilt.
            if (tab.getId() == R.id.main_viewpager) {
                TestSupport.rebuildView(activity.getSupportFragmentManager(), tab);
                assertNotNull(tab.getView());
            }
        }
    }

    @Test
    public void agreementShowsOnFirstRunOnlyAndAcceptingEnablesWeChat() {
        TestSupport.reset();
        MainActivity activity = start();
        // On a fresh start the agreement dialog is the latest dialog, and the WeChat API is still
        // null because it is created only after the user accepts.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog);
        assertNull(AppApplication.getInstance().getWxApi());

        click(agreement.findViewById(R.id.btn_next));
        assertFalse(agreement.isShowing());
        assertNotNull(AppApplication.getInstance().getWxApi());
        // Accepting clears the first-run flag, so the next start must not show the dialog again.
        assertFalse(UserPrefs.getIsSecond2(activity));

        start();
        // If a new agreement dialog had been shown, the latest dialog would be a different object;
        // being the same instance proves none was shown on the second start.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void subjectSwitchFromHomeAndProfileStoresLevelAndHomeFollows() {
        TestSupport.reset();
        MainActivity activity = start();
        TestSupport.waitFor(() -> homeLabel(activity) != null);
        assertEquals("计算机一级MS Office", homeLabel(activity).getText().toString());
        // The question counts are captured now so the test can later prove they were reloaded for
        // the new subject.
        String counts = ((TextView) activity.findViewById(R.id.tv_do_num)).getText().toString();

        click(homeLabel(activity));
        // Picking two_ms stores level 12 in UserPrefs and applyType "11" in PreferenceUtils; the
        // default "3" passed to getString is returned only if the key was never written.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.two_ms));
        TestSupport.waitFor(() -> homeLabel(activity).getText().toString().equals("计算机二级MS Office"));
        assertEquals(12, UserPrefs.getLevel2(activity));
        assertEquals("11", PreferenceUtils.getString("applyType", "3"));
        assertFalse(counts.equals(((TextView) activity.findViewById(R.id.tv_do_num)).getText().toString()));

        click(activity.findViewById(R.id.rb_5));
        click(activity.findViewById(R.id.fragment5_course_switch));
        // The same subject dialog, opened from the profile tab, writes level 14 and applyType
        // "12", and the home label follows the change.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.three_net));
        TestSupport.waitFor(() -> homeLabel(activity).getText().toString().equals("计算机三级网络技术"));
        assertEquals(14, UserPrefs.getLevel2(activity));
        assertEquals("12", PreferenceUtils.getString("applyType", "3"));
    }

    @Test
    public void resetRecordsKeepsThemOnNoAndClearsThemOnYes() {
        TestSupport.reset();
        MainActivity activity = start();
        OneLevelExamDao dao = AppApplication.getDaoSession().getOneLevelExamDao();
        OneLevelExam exam = dao.queryBuilder().limit(1).unique();
        exam.setPracticeTimes(3);
        dao.update(exam);
        // The profile tab is taken as index 2 of the fragment list, which relies on the order in
        // which the pager added its tabs.
        MainFragment5 profile = (MainFragment5) activity.getSupportFragmentManager().getFragments().get(2);
        profile.showResetDialog();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView no = confirm.findViewById(R.id.confirm_left);
        assertEquals("否", no.getText().toString());
        click(no);
        // detachAll empties greenDAO's identity cache, so the following load reads the database
        // instead of returning the in-memory entity the test already changed.
        dao.detachAll();
        assertEquals(3, dao.load(exam.getId()).getPracticeTimes());
        click(confirm.findViewById(R.id.confirm_right));
        dao.detachAll();
        // The right-hand button is expected to write PracticeTimes back to 0 in the database
        // itself, not just on the cached entity.
        assertEquals(0, dao.load(exam.getId()).getPracticeTimes());
    }

    @Test
    public void backTwiceExits() {
        TestSupport.reset();
        MainActivity activity = start();
        // The first back press only shows the toast and keeps the activity alive; a second press
        // soon after is expected to finish it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出计算机等考宝典题库", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginOffersTheCouponWhichIsReceivedOnceAndRefreshesVip() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        String phone = "13900005501";
        // A registered account with VIP granted at level 1 makes the login both fetch VIP status
        // and show the coupon.
        TestSupport.register(server, phone, "secret1");
        server.grantVip(phone, 1);
        MainActivity activity = start();

        LoginActivity login = TestSupport.logInOnScreen(phone, "secret1");
        // The wait is on both the coupon dialog and the stored VIP flag, because the login's
        // replies may land in either order.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog
                && UserPrefs.getComputerVip(activity, 1));
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon.isShowing());
        assertEquals("电脑题库专用", ((TextView) coupon.findViewById(R.id.coupon_title)).getText().toString());
        assertEquals("10", ((TextView) coupon.findViewById(R.id.coupon_money)).getText().toString());
        click(coupon.findViewById(R.id.coupon_receive));
        TestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the receive button must be refused by the server with the
        // already-received message instead of granting the coupon twice.
        click(coupon.findViewById(R.id.coupon_receive));
        TestSupport.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        click(coupon.findViewById(R.id.close));
        assertFalse(coupon.isShowing());
        // Closing the coupon leaves LoginActivity's pending start of MainActivity as its next
        // intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
