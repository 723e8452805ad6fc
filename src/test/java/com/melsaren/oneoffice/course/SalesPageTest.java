/*
 * Covers BaseVideoCourseActivity for several values of its type extra, and the course list in
 * LiveCourseActivity. open() builds the page for a type. The countdown test reads the price and
 * timer, checks that buying asks for a login before and opens a PayDialog after, then posts
 * UpdateVipInfo on EventBus and checks that the offer reloads. The other tests rebuild each pager
 * fragment's view, check a course's catalogue and which videos a non-buyer may play, and check the
 * login prompt on LiveCourseActivity opened through banner code 2.
 */
package com.melsaren.oneoffice.course;

import static com.melsaren.oneoffice.course.CourseTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.LiveCourseActivity;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.model.UpdateVipInfo;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.StubServer;

/** The course sales page and the course lists it and LiveCourseActivity host. */
@RunWith(RobolectricTestRunner.class)
public class SalesPageTest {

    @Test
    public void offerCountsDownFromTheServersClockAndBuyingNeedsALogin() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        BaseVideoCourseActivity page = open(5);
        // The server's clock says 09:30:00 of an offer ending at 10:00:00.
        TestSupport.waitFor(() -> text(page, R.id.go_pay).equals("￥19.9 限时抢购"));
        // Advancing the main looper one second turns the 30 minutes left into 00:29:59, so the
        // timer runs on looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:29:59", text(page, R.id.tv_hour) + ":" + text(page, R.id.tv_minute) + ":" + text(page, R.id.tv_seconds));
        assertEquals(View.VISIBLE, page.findViewById(R.id.liner_limit_offers).getVisibility());

        // Logged out, buying opens the login choice; idling lets that dialog settle before the
        // account is made.
        page.findViewById(R.id.go_pay).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.register(server, "13800000823", "secret1");
        TestSupport.logIn("13800000823", "secret1");
        page.findViewById(R.id.go_pay).performClick();
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        // The PayDialog shows the same price as the buy button.
        assertEquals("￥19.9", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());

        // A VIP update reloads the running offer; it still counts one second per second.
        ((TextView) page.findViewById(R.id.go_pay)).setText("");
        // The button text was just cleared, so the wait below passes only once the event has
        // reloaded the offer, not on the old text.
        EventBus.getDefault().post(new UpdateVipInfo(true));
        TestSupport.waitFor(() -> text(page, R.id.go_pay).equals("￥19.9 限时抢购"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:29:59", text(page, R.id.tv_hour) + ":" + text(page, R.id.tv_minute) + ":" + text(page, R.id.tv_seconds));
    }

    /** Each page of a course, paid (1) or VIP practice (7), can have its view rebuilt, as on return from the back stack. */
    @Test
    public void coursePagesRebuildTheirViews() {
        TestSupport.reset();
        TestSupport.server();
        // Types 1 and 7 must each host three pager fragments before their views are rebuilt.
        for (int type : new int[]{1, 7}) {
            BaseVideoCourseActivity page = open(type);
            TestSupport.waitFor(() -> pages(page).size() == 3);
            for (Fragment fragment : pages(page)) {
                // Each fragment must have a view again after the rebuild, or its view code would
                // fail on a return from the back stack.
                TestSupport.rebuildView(page.getSupportFragmentManager(), fragment);
                assertTrue(fragment.getView() != null);
            }
        }
    }

    @Test
    public void videoCourseShowsItsIntroductionCatalogueAndPastPaperVideosWithItsLimits() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        TestSupport.register(server, "13800000824", "secret1");
        TestSupport.logIn("13800000824", "secret1");
        BaseVideoCourseActivity page = open(1);
        // Title, a validity of 12 months and two chapters all come from the loaded course 1.
        TestSupport.waitFor(() -> text(page, R.id.live_introduction_title).equals("综合题考点视频"));
        assertEquals("12月", text(page, R.id.validity));
        RecyclerView chapters = page.findViewById(R.id.lb_recycle);
        TestSupport.waitFor(() -> chapters.getAdapter().getItemCount() == 2);

        // The second tab shows the course list. Row 2 is the mail row, and its title is clicked
        // before its videos are used.
        TestSupport.click(page.findViewById(R.id.tv_tab2));
        RecyclerView courses = page.findViewById(R.id.recycle_live);
        View mail = courses.getChildAt(2);
        assertEquals("上网邮件题", ((TextView) mail.findViewById(R.id.title)).getText().toString());
        TestSupport.click(mail.findViewById(R.id.title));
        RecyclerView videos = mail.findViewById(R.id.course_recycle);
        videos.getChildAt(1).findViewById(R.id.play).performClick();
        // For this logged-in user who has not bought the course, video 1 is refused with a toast
        // and video 0 plays.
        assertEquals("请先购买后在观看", ShadowToast.getTextOfLatestToast());
        videos.getChildAt(0).findViewById(R.id.play).performClick();
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Constants.BASE_URL + "media/mail1.mp4", play.getStringExtra("url"));
    }

    @Test
    public void multipleChoiceCourseOpensFromItsBannerAndAsksALoggedOutUserToLogIn() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Banner code 2 leads through openStudyPage to LiveCourseActivity, which is built from the
        // captured intent.
        AppActions.openStudyPage(2, main, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        LiveCourseActivity course = Robolectric.buildActivity(LiveCourseActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> course.findViewById(R.id.recycle_live) != null);
        // Idling lets the list lay out its rows before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) course.findViewById(R.id.recycle_live)).getChildAt(0);
        assertEquals("选择题精讲", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ((RecyclerView) row.findViewById(R.id.course_recycle)).getChildAt(0).findViewById(R.id.play).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);
    }

    /** The pager's pages, without Glide's own fragment. */
    private static List<Fragment> pages(BaseVideoCourseActivity page) {
        // A fragment added without a container has id 0, which is how Glide's fragment is dropped;
        // any pager page added that way would be dropped too.
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() != 0).collect(Collectors.toList());
    }

    private static BaseVideoCourseActivity open(int type) {
        // setup() brings the page to resumed before it returns; the type extra selects which
        // course it shows.
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(BaseVideoCourseActivity.class,
                new Intent(context, BaseVideoCourseActivity.class).putExtra("type", type)).setup().get();
    }
}
