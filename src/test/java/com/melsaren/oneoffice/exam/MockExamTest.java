/*
 * Drives the mock exam end to end under Robolectric. startExam registers and logs in a fresh user
 * on the server from TestSupport, taps the start button on SimulationTestActivity and rebuilds
 * RandomSelectAct from the intent that tap fired. The page and exam helpers reach through the
 * ViewPager's FragmentPagerAdapter to each question's fragment and the Exam stored in its
 * arguments; answer taps an option row inside that fragment, and submit confirms the dialog and
 * captures the result intent. The tests then check the counters on screen, the extras handed to
 * ResultActivity, the rows written through the DAO session and the transcript the server returns.
 */
package com.melsaren.oneoffice.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.ResultActivity;
import com.melsaren.oneoffice.activity.news.SimulationTestActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.mode.Exam;
import com.melsaren.oneoffice.mode.ExamEnd;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.model.TranscriptBeans;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mock exam from its intro screen through the timed run to the result and the upload. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Each test passes its own phone number, and reset runs before register and logIn, so the
     * logged-in user is the one this test just created.
     */
    private RandomSelectAct startExam(String phone) {
        TestSupport.reset();
        TestSupport.register(TestSupport.server(), phone, "secret1");
        TestSupport.logIn(phone, "secret1");
        SimulationTestActivity intro = Robolectric.buildActivity(SimulationTestActivity.class).setup().get();
        intro.findViewById(R.id.exam_start_phone).performClick();
        Intent run = shadowOf(intro).getNextStartedActivity();
        // The intro's start button hands the runner type 2, the same type the transcript query
        // below asks for; the practice tests see 3 and 8 instead.
        assertEquals(2, run.getIntExtra("type", 0));
        return Robolectric.buildActivity(RandomSelectAct.class, run).setup().get();
    }

    /** Taps the right (or a wrong) option on a page; returns the page's question. */
    private static Exam answer(RandomSelectAct run, int page, boolean right) {
        Exam exam = exam(run, page);
        // The option index comes from the answer's first letter, with 'A' as 0. For answer "C" a
        // right tap picks 2 and a wrong one 3; for "D" the wrong pick is 4 % 4 = 0, so the modulo
        // keeps it inside the four rows.
        int option = (exam.getAnswer().charAt(0) - 'A' + (right ? 0 : 1)) % 4;
        // Option rows are found by position among the RecyclerView's laid-out children, and the
        // click goes to the row's title view rather than the row itself.
        RecyclerView options = page(run, page).getView().findViewById(R.id.recyview);
        options.getChildAt(option).findViewById(R.id.tv_title).performClick();
        return exam;
    }

    /** Taking back a choice is no new attempt: the right answer is counted once. */
    @Test
    public void deselectingAChoiceCountsNoAttempt() {
        RandomSelectAct run = startExam("13900007103");
        answer(run, 0, true);
        // Runs the work posted by the first tap before the same row is tapped a second time.
        shadowOf(Looper.getMainLooper()).idle();
        Exam exam = answer(run, 0, true);
        // Both counters are the runner's own header views, so they show what the activity tallied
        // across both taps, not just the last one.
        assertEquals("1", ((TextView) run.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("0", ((TextView) run.findViewById(R.id.tv_error)).getText().toString());
        assertEquals(0, (int) exam.getSelectPos()[0]);
    }

    /**
     * Lookups go through the adapter, so the page index is the question's position in the exam,
     * not the page the pager happens to show.
     */
    private static Fragment page(RandomSelectAct run, int page) {
        ViewPager pager = run.findViewById(R.id.index_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    private static Exam exam(RandomSelectAct run, int page) {
        // The question reaches its fragment as a Serializable argument under "exam"; answer reads
        // the correct letter from this object.
        return (Exam) page(run, page).getArguments().getSerializable("exam");
    }

    private static Intent submit(RandomSelectAct run) {
        // Submitting takes two taps: the join button only opens a confirmation dialog, and its
        // confirm button ends the exam.
        run.findViewById(R.id.tv_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_right).performClick();
        // The result activity starts after asynchronous work, so the test polls with peek, which
        // leaves the intent queued, and only then takes it.
        TestSupport.waitFor(() -> shadowOf(run).peekNextStartedActivity() != null);
        return shadowOf(run).getNextStartedActivity();
    }

    @Test
    public void submittedExamShowsItsScoreAndTheServerListsIt() {
        RandomSelectAct run = startExam("13900007101");
        answer(run, 0, true);
        Intent result = submit(run);

        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // One right answer at 5 points gives 5; the summary counts the other 12 of the 13
        // questions as wrong, blanks included.
        assertEquals("5分", ((TextView) page.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("共13题，答对1题，答错12题", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());

        // The query uses type 2, the same type the runner was started with, so the transcript read
        // back is the one the submitted exam belongs to.
        Map<String, String> query = new HashMap<>();
        query.put("applyType", "3");
        query.put("softwareType", "1");
        query.put("type", "2");
        TranscriptBeans transcript = TranscriptTest.api(ApiEndpoints.BASE_URL).getTranscript(query)
                .toBlocking().first().getData();
        assertEquals(1, transcript.getNum());
        assertEquals(5, transcript.getHistoryAchievement().get(0).getScore());
    }

    /** Score is 5 per right answer; a wrong answer is marked as today's error, a blank one is not. */
    @Test
    public void scoreCountsRightAnswersAndOnlyAnsweredMistakesBecomeErrors() {
        RandomSelectAct run = startExam("13900007102");
        Exam wrong = answer(run, 0, false);
        answer(run, 1, true);
        Exam blank = exam(run, 2);
        // The blank question's practice count is read before submission so the last assertion can
        // show that submitting leaves it unchanged.
        int blankPractice = AppApplication.getDaoSession().getOneLevelExamDao().load(blank.getId()).getPracticeTimes();
        Intent result = submit(run);

        assertEquals(5, result.getIntExtra("score", -1));
        // errorNum is 12 although only one answer was wrong: 1 wrong plus 11 blanks. Only the
        // answered mistake is marked in the question table below.
        assertEquals(12, result.getIntExtra("errorNum", -1));
        List<ExamEnd> saved = AppApplication.getDaoSession().getExamEndDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).getFraction());
        OneLevelExam marked = AppApplication.getDaoSession().getOneLevelExamDao().load(wrong.getId());
        assertEquals(1, marked.getIsError());
        // The error date is compared in yyyy-MM-dd form against the test's own clock at the moment
        // of the assertion.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), marked.getErrorTime());
        assertEquals(0, AppApplication.getDaoSession().getOneLevelExamDao().load(blank.getId()).getIsError());
        assertEquals(blankPractice, AppApplication.getDaoSession().getOneLevelExamDao().load(blank.getId()).getPracticeTimes());
    }
}
