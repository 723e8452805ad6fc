/*
 * Checks the ways into course pages from the home tab and from the exam-material screen, using
 * Robolectric and the stub server. The banner test clicks each of nine banner pages and turns
 * every started intent into a key. A key is the short class name plus the URL path and, for
 * BaseVideoCourseActivity, the title it loads; the set of keys is then compared. The other tests
 * call AppActions.openStudyPage with code 6, or click RequiredForTheExamActivity's buttons. Each
 * builds the target activity from the captured intent to check what it shows.
 */
package com.melsaren.oneoffice.course;

import static com.melsaren.oneoffice.course.CourseTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.IntroduceActivity;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.NextSoftwareActivity;
import com.melsaren.oneoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.activity.news.RequiredForTheExamActivity;
import com.melsaren.oneoffice.base.BaseWebActivity;
import com.melsaren.oneoffice.utils.AppActions;
import com.melsaren.oneoffice.utils.Constants;
import com.melsaren.oneoffice.utils.Constants.WebUrls;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TreeSet;

/** The home tab's banners, the exam introduction (banner code 6) and the exam material. */
@RunWith(RobolectricTestRunner.class)
public class CourseEntryTest {

    @Test
    public void eachHomeBannerOpensThePageOfItsCode() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner fills in asynchronously, so both the view and a real count of 9 are awaited
        // before any position is addressed.
        TestSupport.waitFor(() -> main.findViewById(R.id.banner) != null
                && ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount() == 9);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0, which gives access to
        // each page's view holder.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        TreeSet<String> opened = new TreeSet<>();
        // Positions 1 through 9 are clicked; the set below must end with nine distinct keys, so
        // each of these positions must open a different page.
        for (int i = 1; i <= 9; i++) {
            banner.setCurrentItem(i, false);
            // Idling lets the pager lay out the selected page, so its view holder exists before
            // the click.
            shadowOf(Looper.getMainLooper()).idle();
            pages.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity consumes the intent, so each loop pass reads only the intent
            // its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            String page = next.getComponent().getShortClassName();
            if (next.hasExtra("url")) {
                // Stripping Constants.BASE_URL keeps the key independent of the server address,
                // e.g. "web/practice.html".
                page += " " + next.getStringExtra("url").replace(Constants.BASE_URL, "");
            }
            // Four banners open the same class, and without the loaded title the TreeSet would
            // merge them into one key.
            if (page.endsWith("BaseVideoCourseActivity")) {
                // The video courses load their own course from the stand-in.
                BaseVideoCourseActivity course = Robolectric.buildActivity(BaseVideoCourseActivity.class, next).setup().get();
                TestSupport.waitFor(() -> course.findViewById(R.id.live_introduction_title) != null
                        && text(course, R.id.live_introduction_title).length() > 0);
                page += " " + text(course, R.id.live_introduction_title);
            }
            // A TreeSet ignores order and duplicates, so the final check only asks that exactly
            // these nine pages were reached.
            opened.add(page);
        }
        assertEquals(new TreeSet<>(List.of(".activity.LiveCourseActivity", ".activity.IntroduceActivity",
                ".activity.news.ComputerQuestionActivity", ".base.BaseWebActivity web/practice.html",
                ".activity.PlayActivity media/intro.mp4", ".activity.news.BaseVideoCourseActivity 综合题考点视频",
                ".activity.news.BaseVideoCourseActivity Excel专项视频", ".activity.news.BaseVideoCourseActivity Word专项视频",
                ".activity.news.BaseVideoCourseActivity PPT专项视频")), opened);
    }

    @Test
    public void examIntroBannerShowsTheOfficeOutline() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Code 6 with an empty third argument must start IntroduceActivity, whose labels are then
        // checked.
        AppActions.openStudyPage(6, main, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        assertEquals("考试介绍", text(intro, R.id.title));
        assertEquals("考试环境：Microsoft Office 2010", text(intro, R.id.kfhj));
        assertEquals("Word操作    25分", text(intro, R.id.tx2));
    }

    @Test
    public void examMaterialOpensTheLevelsSoftwareDownloadsThePastPapersAndTheOutline() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        RequiredForTheExamActivity screen = Robolectric.buildActivity(RequiredForTheExamActivity.class).setup().get();
        assertEquals(screen.getString(R.string.software_ms), text(screen, R.id.tvSoftwareSoftDown));

        screen.findViewById(R.id.btnSoftwareSoftDown).performClick();
        // Intents are taken right after each click, so a later assertion never reads an earlier
        // click's intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The software button passes applyType 2, and the NextSoftwareActivity built from that
        // intent lists a single download.
        assertEquals(2, next.getIntExtra("applyType", 0));
        NextSoftwareActivity software = Robolectric.buildActivity(NextSoftwareActivity.class, next).setup().get();
        LinearLayout list = software.findViewById(R.id.llSoftList);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("提取码：ms16", ((TextView) list.getChildAt(0).findViewById(R.id.tvSoftCode)).getText().toString());

        screen.findViewById(R.id.btnSoftwareExamSystem).performClick();
        assertEquals(ComputerQuestionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Lets work posted by the earlier clicks run before the outline button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // Level 1's outline is a fixed page.
        TestSupport.click(screen.findViewById(R.id.btnSoftwareExamDagan));
        Intent outline = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals(WebUrls.LEVEL_ONE_EXAM_OUTLINE, outline.getStringExtra("url"));
    }

}
