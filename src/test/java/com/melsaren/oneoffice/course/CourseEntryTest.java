package com.melsaren.oneoffice.course;

import static com.melsaren.oneoffice.course.CourseTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.IntroduceActivity;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.NextSoftwareActivity;
import com.melsaren.oneoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.oneoffice.activity.news.RequiredForTheExamActivity;
import com.melsaren.oneoffice.utils.AppActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19 exam introduction (banner code 6) and J20 exam material. */
@RunWith(RobolectricTestRunner.class)
public class CourseEntryTest {

    @Test
    public void examIntroBannerShowsTheOfficeOutline() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppActions.openStudyPage(6, main, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        assertEquals("考试介绍", text(intro, R.id.title));
        assertEquals("考试环境：Microsoft Office 2010", text(intro, R.id.kfhj));
        assertEquals("Word操作    25分", text(intro, R.id.tx2));
    }

    @Test
    public void examMaterialOpensTheLevelsSoftwareDownloadsAndThePastPapers() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        RequiredForTheExamActivity screen = Robolectric.buildActivity(RequiredForTheExamActivity.class).setup().get();
        assertEquals(screen.getString(R.string.software_ms), text(screen, R.id.tvSoftwareSoftDown));

        screen.findViewById(R.id.btnSoftwareSoftDown).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("applyType", 0));
        NextSoftwareActivity software = Robolectric.buildActivity(NextSoftwareActivity.class, next).setup().get();
        LinearLayout list = software.findViewById(R.id.llSoftList);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("提取码：ms16", ((TextView) list.getChildAt(0).findViewById(R.id.tvSoftCode)).getText().toString());

        screen.findViewById(R.id.btnSoftwareExamSystem).performClick();
        assertEquals(ComputerQuestionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

}
