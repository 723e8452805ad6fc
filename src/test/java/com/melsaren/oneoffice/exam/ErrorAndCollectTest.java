/*
 * Seeds the greenDAO question table with wrong or collected marks, then opens
 * ErrorAndCollectActivity and checks its total and today counts. Type 0 reads the wrong marks and
 * type 1 the collected ones. Dates are yyyy-MM-dd strings compared with TODAY, so a mark counts
 * for today only when its string matches. The rows open RandomSelectAct: mode 6 for today's wrong
 * questions, with isToday set, and mode 7 for all collected questions.
 */
package com.melsaren.oneoffice.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wrong and collected questions, counted in total and for today, open the runner in mode 6/7. */
@RunWith(RobolectricTestRunner.class)
public class ErrorAndCollectTest {

    /**
     * Uses the same format as the seeded days, so a mark dated TODAY counts for today and
     * "2020-01-01" does not.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Marks level-0 questions (read by the default level 1) wrong or collected on the given days. */
    private static void mark(boolean error, String... days) {
        OneLevelExamDao dao = AppApplication.getDaoSession().getOneLevelExamDao();
        List<OneLevelExam> exams = dao.queryBuilder().where(OneLevelExamDao.Properties.Level.eq(0)).list();
        // The i-th day marks the i-th level-0 question, so the number of days equals the number of
        // marked questions; more days than questions makes get(i) throw.
        for (int i = 0; i < days.length; i++) {
            OneLevelExam exam = exams.get(i);
            if (error) {
                exam.setIsError(1);
                exam.setErrorTime(days[i]);
            } else {
                exam.setIsCollect(1);
                exam.setCollectTime(days[i]);
            }
            // Each marked row is written back; changes made only to the loaded objects are not
            // saved to the table.
            dao.update(exam);
        }
    }

    private static ErrorAndCollectActivity open(int type) {
        return Robolectric.buildActivity(ErrorAndCollectActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    private static String text(ErrorAndCollectActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysWrongQuestionsOpenTheRunnerWithTheTodayFilter() {
        TestSupport.reset();
        // Two wrong marks, one of them today, give a total of 2 and a today count of 1.
        mark(true, TODAY, "2020-01-01");
        ErrorAndCollectActivity page = open(0);
        assertEquals("2", text(page, R.id.tvAllErrorNum));
        assertEquals("1", text(page, R.id.tvToDayErrorNum));

        TestSupport.click(page.findViewById(R.id.llToDayError));
        Intent run = shadowOf(page).getNextStartedActivity();
        assertEquals(6, run.getIntExtra("type", 0));
        assertTrue(run.getBooleanExtra("isToday", false));
        RandomSelectAct runner = Robolectric.buildActivity(RandomSelectAct.class, run).setup().get();
        // The runner built from that intent pages through only the one question marked today.
        assertEquals(1, ((ViewPager) runner.findViewById(R.id.index_viewpager)).getAdapter().getCount());
    }

    /** Today's filter compares the collect day: nothing collected today gives a toast, not a list. */
    @Test
    public void collectedOnAnEarlierDayIsNotToday() {
        TestSupport.reset();
        // One question collected on an earlier day gives a total of 1 and a today count of 0.
        mark(false, "2020-01-01");
        ErrorAndCollectActivity page = open(1);
        assertEquals("1", text(page, R.id.tvAllErrorNum));
        assertEquals("0", text(page, R.id.tvToDayErrorNum));

        TestSupport.click(page.findViewById(R.id.llToDayError));
        // With nothing collected today, no activity starts and the not-today toast shows.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(R.string.not_to_day_collect), ShadowToast.getTextOfLatestToast());

        // The all-collected row opens the runner in mode 7 without the today flag.
        TestSupport.click(page.findViewById(R.id.llAllError));
        Intent run = shadowOf(page).getNextStartedActivity();
        assertEquals(7, run.getIntExtra("type", 0));
        assertFalse(run.getBooleanExtra("isToday", false));
    }
}
