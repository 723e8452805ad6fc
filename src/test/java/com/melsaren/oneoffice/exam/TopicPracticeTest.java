/*
 * Exercises the practice entry points. openPracticeFromHome resets state, starts the server, opens
 * MainActivity, taps the practice entry and rebuilds OrderPracticeActivity from the intent it
 * fired. From there one test follows the ordered-practice button into RandomSelectAct, and another
 * follows the topic button into BrushQuestionsActivity, whose nested lists show categories and
 * their topics with practised counts taken from the local question table. The last test first
 * deletes a category's topics from the type table and checks that the list closes up around the
 * gap.
 */
package com.melsaren.oneoffice.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.MainActivity;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.news.BrushQuestionsActivity;
import com.melsaren.oneoffice.activity.news.OrderPracticeActivity;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.greendao.OneCumpterTypeDao;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ordered practice from the home screen, and the topic list (BrushQuestionsActivity). */
@RunWith(RobolectricTestRunner.class)
public class TopicPracticeTest {

    private static OrderPracticeActivity openPracticeFromHome() {
        TestSupport.reset();
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The practice entry is polled for because it need not exist straight after setup.
        TestSupport.waitFor(() -> main.findViewById(R.id.ll_do_exam) != null);
        main.findViewById(R.id.ll_do_exam).performClick();
        return Robolectric.buildActivity(OrderPracticeActivity.class, next(main)).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView topics(BrushQuestionsActivity page) {
        RecyclerView list = page.findViewById(R.id.recycleView);
        // Robolectric gives the list no real size on its own, so it is measured and laid out by
        // hand; otherwise getChildAt would find no rows to read.
        list.measure(1000, 3000);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderedPracticeOpensTheRunnerOverTheLevelsQuestions() {
        OrderPracticeActivity practice = openPracticeFromHome();
        practice.findViewById(R.id.tv_order).performClick();
        Intent run = next(practice);
        // The ordered-practice button hands the runner type 3. The runner's pager then holds one
        // page per question, 13 for this level's set.
        assertEquals(3, run.getIntExtra("type", 0));
        RandomSelectAct runner = Robolectric.buildActivity(RandomSelectAct.class, run).setup().get();
        assertEquals(13, ((ViewPager) runner.findViewById(R.id.index_viewpager)).getAdapter().getCount());
    }

    @Test
    public void topicListOpensTheRunnerWithTheTopicType() {
        OneLevelExamDao dao = AppApplication.getDaoSession().getOneLevelExamDao();
        // The practised count is set before openPracticeFromHome, whose reset runs afterwards; the
        // header below still expects one practised question, so that reset leaves this change in
        // place.
        OneLevelExam done = dao.queryBuilder().where(OneLevelExamDao.Properties.Title_type.eq(102)).list().get(0);
        done.setPracticeTimes(1);
        dao.update(done);
        OrderPracticeActivity practice = openPracticeFromHome();
        practice.findViewById(R.id.tv_topic).performClick();
        BrushQuestionsActivity page = Robolectric.buildActivity(BrushQuestionsActivity.class, next(practice)).setup().get();

        RecyclerView list = topics(page);
        // There are six rows, one per category; the first category's header counts the one
        // question marked above out of its six.
        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("计算机基础知识", text(first, R.id.tvBrushQuestionFun1));
        assertEquals("已练1 / 共6题", text(first, R.id.tvBrushQuestionFun2));
        // Each category row holds its own RecyclerView of topics; the second child is the topic
        // whose tap opens the runner.
        View topic = ((RecyclerView) first.findViewById(R.id.recycle)).getChildAt(1);
        assertEquals("数制与编码", text(topic, R.id.tvBrushQuestionFunType2_1));
        topic.performClick();
        Intent run = next(page);
        // Type 8 with topicType 102 matches the Title_type edited above, so the runner is told
        // which topic's questions to load.
        assertEquals(8, run.getIntExtra("type", 0));
        assertEquals(102, run.getIntExtra("topicType", 0));
    }

    /** A category with no topics is left out and the titles after it keep their own category. */
    @Test
    public void categoryWithoutTopicsKeepsTheOtherTitlesInPlace() {
        TestSupport.reset();
        // Deleting every type-2 entry leaves that category with no topics. The list drops to five
        // rows, and the second row shows the next category's own title and count rather than the
        // removed one's.
        AppApplication.getDaoSession().getOneCumpterTypeDao().deleteInTx(AppApplication.getDaoSession()
                .getOneCumpterTypeDao().queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(2)).list());
        // Built without an intent, straight from the reset state, since nothing here needs the
        // practice screen.
        BrushQuestionsActivity page = Robolectric.buildActivity(BrushQuestionsActivity.class).setup().get();

        RecyclerView list = topics(page);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Windows 操作系统", text(list.getChildAt(1), R.id.tvBrushQuestionFun1));
        assertEquals("已练0 / 共1题", text(list.getChildAt(1), R.id.tvBrushQuestionFun2));
    }
}
