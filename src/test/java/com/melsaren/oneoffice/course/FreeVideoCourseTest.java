/*
 * Walks FreeVideoCourseActivity for one subject. A logged-out play click asks for a login, and a
 * logged-in click on a free row starts PlayActivity with that row's video URL. A paid row shows a
 * ConfirmDialog instead. Level and applyType are stored before the activity is built, so it loads
 * that subject's four rows. The video() helper reaches into each row's inner video RecyclerView.
 */
package com.melsaren.oneoffice.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.PlayActivity;
import com.melsaren.oneoffice.activity.news.FreeVideoCourseActivity;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.PreferenceUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.ConfirmDialog;
import com.melsaren.oneoffice.view.LoginChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

/** The free video course: login, free rows and the VIP lock, then the player. */
@RunWith(RobolectricTestRunner.class)
public class FreeVideoCourseTest {

    @Test
    public void freeRowPlaysAndAPaidRowStaysLockedForANonVip() throws Exception {
        TestSupport.reset();
        StubServer server = TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // Python, as the subject switch stores it.
        UserPrefs.setLevel(context, 6);
        // Both values must exist before the build, since the row count and the video paths below
        // belong to this subject.
        PreferenceUtils.saveValue("11", "applyType");
        FreeVideoCourseActivity screen = Robolectric.buildActivity(FreeVideoCourseActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.schedule_recycle);
        TestSupport.waitFor(() -> rows.getChildCount() == 4);

        video(rows, 0).performClick();
        // Logged out, even a free row's video asks for login first.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChoiceDialog);

        TestSupport.register(server, "13800000822", "secret1");
        // Logging in after the screen exists changes what the same click does, so the login state
        // is read on each click.
        TestSupport.logIn("13800000822", "secret1");
        video(rows, 0).performClick();
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Constants.BASE_URL + "media/py1-basic1.mp4", play.getStringExtra("url"));
        // Building the player from the intent checks that it can start with that URL; the next
        // play click is then read from the course screen again.
        Robolectric.buildActivity(PlayActivity.class, play).setup();
        // Another question type of the same paper plays its own video.
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.course_recycle)).getChildAt(4).findViewById(R.id.play).performClick();
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Constants.BASE_URL + "media/py1-simple2.mp4", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        // Row 2's title is clicked before its play button. The paid row then answers with a
        // showing ConfirmDialog and starts nothing.
        TestSupport.click(rows.getChildAt(2).findViewById(R.id.title));
        video(rows, 2).performClick();
        ConfirmDialog locked = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The free_audition mark is visible on row 1 and gone on row 2, telling free rows from
        // paid ones.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.free_audition).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.free_audition).getVisibility());
    }

    /**
     * Returns the play button of the first video in a row; it reads laid-out children, so that row
     * must be on screen.
     */
    private static View video(RecyclerView rows, int row) {
        RecyclerView videos = rows.getChildAt(row).findViewById(R.id.course_recycle);
        return videos.getChildAt(0).findViewById(R.id.play);
    }
}
