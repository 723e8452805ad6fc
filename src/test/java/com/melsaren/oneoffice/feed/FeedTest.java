/*
 * Exercises the feed on MainActivity's second tab against the server. openFeed builds a fresh
 * MainActivity, keeps it in main for nextStarted, switches tabs and waits until the list holds the
 * server's two posts. serverPost reads the current first post back through api, so view and like
 * counts are compared with what the server holds rather than with fixed numbers. The tests cover
 * opening a post and its photo, liking before and after login, a recycled row, pull to refresh,
 * the selection page and posting a course comment.
 */
package com.melsaren.oneoffice.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.DetailDynamicActivity;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.PhotoActivity;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.mode.Dynamic;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import api.ApiService;
import backend.StubServer;

/** The second tab's feed (DynamicFragment, SelectionFragment) and a post's detail and photo. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Set by openFeed and read by nextStarted, so nextStarted only sees activities that the latest
     * MainActivity started.
     */
    private MainActivity main;

    /** Opens the second tab and waits for the server's posts; returns the first row. */
    private View openFeed() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.rb_2));
        RecyclerView list = main.findViewById(R.id.recycle_dynamic);
        // Both conditions are needed: the adapter can report two items before the RecyclerView has
        // laid out a child to return.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static ApiService api() {
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(Constants.ApiEndpoints.MAIN);
    }

    /** The first post as the server has it now. */
    private static Dynamic serverPost() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // single() fails on an empty or multi-item response, so each call expects exactly one
        // reply from the server.
        List<Dynamic> posts = api().getDynamics(map).toBlocking().single().getData();
        return posts.get(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedListsServerPostsAndOpeningOneCountsAView() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        // The view count is read before the feed opens, and the row and the later increment are
        // checked against it: if the server holds 7 views, the row shows 7 and the detail 8.
        int looks = serverPost().getLookTimes();
        View row = openFeed();
        assertEquals("考试助手", text(row, R.id.item_name));
        assertEquals("三月考试报名开始了，记得按时报名。", text(row, R.id.item_content));
        assertEquals("热度 " + looks + " ℃", text(row, R.id.item_hot));

        TestSupport.click(row.findViewById(R.id.item_content));
        DetailDynamicActivity detail = Robolectric.buildActivity(DetailDynamicActivity.class, nextStarted()).setup().get();
        // The detail page shows the raised count at once; the server's count is polled because its
        // update is asynchronous.
        assertEquals("热度 " + (looks + 1) + " ℃", text(detail.findViewById(android.R.id.content), R.id.hot));
        TestSupport.waitFor(() -> serverPost().getLookTimes() == looks + 1);

        TestSupport.click(detail.findViewById(R.id.photo));
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(serverPost().getImgUrl(), photo.getStringExtra("url"));
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        SubsamplingScaleImageView image = viewer.findViewById(R.id.photo_view);
        // The viewer loads the picture asynchronously, so hasImage is polled.
        TestSupport.waitFor(image::hasImage);
    }

    @Test
    public void likingNeedsLoginThenTogglesAndTheServerCountsIt() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        View row = openFeed();
        CheckedTextView like = row.findViewById(R.id.item_fabulous);
        TestSupport.click(like);
        // Without a login, the like opens the login choice dialog and the box stays unchecked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);
        assertFalse(like.isChecked());

        // Logging in on screen leaves the old row behind, so the feed is opened again and the like
        // is looked up on the new MainActivity.
        TestSupport.registerAndLogInOnScreen("15909010021", "secret1");
        int likes = serverPost().getLikeNum();
        row = openFeed();
        like = row.findViewById(R.id.item_fabulous);
        TestSupport.click(like);
        assertTrue(like.isChecked());
        // The count on the box rises by one straight away, for example from 4 shown to 5, before
        // the server is polled for the same number.
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        TestSupport.waitFor(() -> serverPost().getLikeNum() == likes + 1);

        // The detail page shows the like and takes it back.
        TestSupport.click(row.findViewById(R.id.item_content));
        DetailDynamicActivity detail = Robolectric.buildActivity(DetailDynamicActivity.class, nextStarted()).setup().get();
        CheckedTextView detailLike = detail.findViewById(R.id.fabulous);
        assertTrue(detailLike.isChecked());
        // Opening the detail reloads the list, which stores the server's count the like reads back.
        String id = serverPost().getId();
        TestSupport.waitFor(() -> String.valueOf(likes + 1).equals(UserPrefs.getKeyLevel(RuntimeEnvironment.getApplication(), id)));
        TestSupport.click(detailLike);
        assertFalse(detailLike.isChecked());
        // Taking the like back returns the shown count to the starting value, one below the likes
        // + 1 stored for this post.
        assertEquals(String.valueOf(likes), detailLike.getText().toString());
        TestSupport.waitFor(() -> serverPost().getLikeNum() == likes);
    }

    /** The list reuses the text post's row for the link post; tapping its text opens no detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void aLinkPostInARecycledTextRowOpensNoDetail() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        View row = openFeed();
        RecyclerView list = main.findViewById(R.id.recycle_dynamic);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(list.getChildViewHolder(row), 1);
        TestSupport.click(row.findViewById(R.id.item_content));
        // A null next intent means the tap started no activity.
        assertEquals(null, nextStarted());
    }

    @Test
    public void pullingTheListDownReloadsItFromTheServer() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        int looks = serverPost().getLookTimes();
        View row = openFeed();
        // Raises the server's view count behind the list's back, so only a reload can make the row
        // show looks + 1.
        api().updateExposureStatus(serverPost().getId()).toBlocking().single();
        View refresh = main.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // A down at y 10, moves to 40, 200 and 400 ten milliseconds apart, and an up at 400 after
        // 50 milliseconds together make one downward drag on the refresh layout.
        int[] ys = {10, 40, 200, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 400, 0));
        // Polled on the same row view found before the drag, until the reloaded count shows there.
        TestSupport.waitFor(() -> text(row, R.id.item_hot).equals("热度 " + (looks + 1) + " ℃"));
    }

    @Test
    public void selectionPageListsThePapersOfTheLevel() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        openFeed();
        TestSupport.click(main.findViewById(R.id.tv_selection));
        RecyclerView papers = main.findViewById(R.id.recyview);
        TestSupport.waitFor(() -> papers.getChildCount() > 1);
        // Eleven items while the first paper's title sits in the second child, so position 0 holds
        // something other than a paper.
        assertEquals(11, papers.getAdapter().getItemCount());
        assertEquals("真题试卷1", text(papers.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void aCourseCommentNeedsTextAndIsPosted() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        TestSupport.registerAndLogInOnScreen("15909010022", "secret1");
        // The VIP grant is on the server only; building a new MainActivity makes the app fetch it,
        // and the wait holds until UserPrefs reports VIP for 1.
        server.grantVip("15909010022", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> UserPrefs.getComputerVip(RuntimeEnvironment.getApplication(), 1));
        BaseVideoCourseActivity course = Robolectric.buildActivity(BaseVideoCourseActivity.class,
                new Intent().putExtra("type", 7)).setup().get();
        TestSupport.waitFor(() -> !text(course.findViewById(android.R.id.content), R.id.go_pay).isEmpty());
        TestSupport.click(course.findViewById(R.id.tv_tab3_real));
        ScrollView scroll = course.findViewById(R.id.live_course_scroll);
        // Scrolled to the end again (from the top, so the page sees the scroll) while its content
        // is still arriving.
        TestSupport.waitFor(() -> {
            scroll.scrollTo(0, 0);
            // The target offset is the content's bottom minus the view height, the furthest the
            // ScrollView can go: content 2400 tall in an 800 view scrolls to 1600.
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
            return course.findViewById(R.id.liner_edit_evaluation).getVisibility() == View.VISIBLE;
        });
        TestSupport.click(course.findViewById(R.id.edit_evaluation));
        Dialog comment = ShadowDialog.getLatestDialog();
        TestSupport.click(comment.findViewById(R.id.comment_submit));
        // An empty comment is refused with a toast, and the dialog stays open for the second
        // attempt.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comment_content)).setText("讲得清楚");
        TestSupport.click(comment.findViewById(R.id.comment_submit));
        // A non-empty comment closes the dialog at once; the success toast follows the server's
        // answer, so it is polled.
        assertFalse(comment.isShowing());
        TestSupport.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
