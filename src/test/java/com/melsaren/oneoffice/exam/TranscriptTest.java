/*
 * Checks TranscriptActivity against scores posted to the server. api builds the ApiService for a
 * given base URL through BaseRequest, and MockExamTest uses it too. The first test logs in, posts
 * two mock-exam results, marks the level's type-101 questions as practised, then reads the summary
 * figures, each history row and the practised percentage. The second test shows that an empty
 * history switches to the no-data view, whose button leads to SimulationTestActivity.
 */
package com.melsaren.oneoffice.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.activity.news.TranscriptActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiService;

/** The transcript shows the server's score history and the share of practised questions. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptTest {

    static ApiService api(String url) {
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(url);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersHistoryAndThePractisedShare() {
        TestSupport.reset();
        TestSupport.register(TestSupport.server(), "13900007201", "secret1");
        TestSupport.logIn("13900007201", "secret1");
        // Each pair is a score and a time in seconds: 80 in 3660 and 40 in 600. Together they give
        // two attempts, an average of (80 + 40) / 2 = 60 and a highest score of 80.
        for (String[] score : new String[][]{{"80", "3660"}, {"40", "600"}}) {
            // Blocking on first() waits for each upload, so both scores are on the server before
            // the activity is built.
            api(ApiEndpoints.HOST).postTranscript(BaseRequest.toJson("{\"applyType\":\"3\",\"softwareType\":\"1\",\"score\":"
                    + score[0] + ",\"time\":" + score[1] + ",\"degreeCompletion\":\"\",\"type\":2}")).toBlocking().first();
        }
        OneLevelExamDao dao = AppApplication.getDaoSession().getOneLevelExamDao();
        // Practice counts live in the local table, not on the server; every question of title type
        // 101 is marked as practised once.
        for (OneLevelExam exam : dao.queryBuilder().where(OneLevelExamDao.Properties.Title_type.eq(101)).list()) {
            exam.setPracticeTimes(1);
            dao.update(exam);
        }

        TranscriptActivity page = Robolectric.buildActivity(TranscriptActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_exam);
        // The history arrives asynchronously, so the test waits for both rows, then lays the list
        // out by hand to give it children to read.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);

        assertEquals("2", text(page.getWindow().getDecorView(), R.id.exam_times));
        assertEquals("60", text(page.getWindow().getDecorView(), R.id.exam_average));
        assertEquals("80", text(page.getWindow().getDecorView(), R.id.exam_highest));
        // The second score posted, 40, is the first row and is shown as not passed, while the 80
        // in the second row is shown as passed.
        assertEquals("40分", text(rows.getChildAt(0), R.id.item_score));
        assertEquals("未通过", text(rows.getChildAt(0), R.id.item_state));
        // 600 seconds is shown as 10 minutes and 0 seconds.
        assertEquals("10分0秒", text(rows.getChildAt(0), R.id.item_total_time));
        assertEquals("已通过", text(rows.getChildAt(1), R.id.item_state));
        // Past the hour the whole time is shown in minutes.
        assertEquals("61分0秒", text(rows.getChildAt(1), R.id.item_total_time));
        // 2 of the 13 questions that level 1 reads
        assertEquals("15.4%", text(page.getWindow().getDecorView(), R.id.percentage));
    }

    @Test
    public void noScoresYetOffersTheMockExam() {
        TestSupport.reset();
        TestSupport.register(TestSupport.server(), "13900007202", "secret1");
        TestSupport.logIn("13900007202", "secret1");
        TranscriptActivity page = Robolectric.buildActivity(TranscriptActivity.class).setup().get();
        View noData = page.findViewById(R.id.no_data);
        // The empty state appears only after the server answers, so its visibility is polled.
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, page.findViewById(R.id.recycle_exam).getVisibility());
        TestSupport.click(page.findViewById(R.id.no_data_go));
        assertEquals(SimulationTestActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
