/*
 * Drives RandomSelectAct over the bundled level-3 bank through the Runner helpers, after a reset
 * and with level 3 set. The tests cover how answers are judged, coloured and counted, and how
 * wrong ones are marked only when the runner is left. They also cover each list type's row count,
 * collecting, deleting from the wrong list, resuming at a saved position, notes, the settings
 * popup, and the question grid. Results are checked both on screen and in the rows reloaded
 * through the DAO.
 */
package com.melsaren.oneoffice.practice;

import static com.melsaren.oneoffice.practice.Runner.answer;
import static com.melsaren.oneoffice.TestSupport.click;
import static com.melsaren.oneoffice.practice.Runner.dao;
import static com.melsaren.oneoffice.practice.Runner.exam;
import static com.melsaren.oneoffice.practice.Runner.idle;
import static com.melsaren.oneoffice.practice.Runner.open;
import static com.melsaren.oneoffice.practice.Runner.page;
import static com.melsaren.oneoffice.practice.Runner.pager;
import static com.melsaren.oneoffice.practice.Runner.right;
import static com.melsaren.oneoffice.practice.Runner.swipeTo;
import static com.melsaren.oneoffice.practice.Runner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.EditActivity;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.adapter.ExercisePagerAdapter;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.Exam;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The practice runner over the bundled bank at level 3 (Photoshop: 3 own + 10 basics questions). */
@RunWith(RobolectricTestRunner.class)
public class PracticeRunnerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Matches the date format stored in ErrorTime and CollectTime, so equality against the stored
     * strings works.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void level3() {
        TestSupport.reset();
        UserPrefs.setLevel(app, 3);
    }

    @Test
    public void answersAreCheckedCountedAndWrongOnesMarkedOnLeaving() {
        // The first level-3 row is given an HTML-bold title and two comma-separated image URLs to
        // check how titles and images are rendered.
        OneLevelExam shown = dao().queryBuilder().where(OneLevelExamDao.Properties.Level.eq(3)).list().get(0);
        shown.setTitle("图中<b>Photoshop</b>文件的格式是");
        shown.setImg("file:///android_asset/a.png,file:///android_asset/b.png");
        dao().update(shown);
        RandomSelectAct act = open(3);
        // Type 3 shows 13 pages: 3 questions of level 3's own plus 10 basics questions.
        assertEquals("1/13", text(act, R.id.tv_pos));
        Exam first = exam(act);
        assertEquals(shown.getId(), first.getId());
        // The tags are stripped from the title, so only the plain text is compared; endsWith
        // allows for a prefix before it.
        assertTrue(text(page(act), R.id.tv_title).endsWith("图中Photoshop文件的格式是"));
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // The second image in the list is laid out at the full screen width.
        assertEquals(width, page(act).findViewById(R.id.title_img2).getLayoutParams().width);
        // One right answer shows the answer panel and adds 1 to both PracticeTimes and
        // CorrectCount in the database at once.
        answer(act, right(first));
        assertEquals("1", text(act, R.id.tv_right));
        assertEquals(View.VISIBLE, page(act).findViewById(R.id.llAnswer).getVisibility());
        assertEquals(first.getAnswer(), text(page(act), R.id.tvAnswer));
        assertTrue(text(page(act), R.id.tv_jixie).contains(dao().load(first.getId()).getDesc()));
        OneLevelExam row = dao().load(first.getId());
        assertEquals(1, row.getPracticeTimes());
        assertEquals(1, row.getCorrectCount());

        swipeTo(act, 1);
        Exam second = exam(act);
        // Picking (right + 1) % 4 is always a wrong option: with right at 3 it gives 0. The wrong
        // option turns red and the right one blue.
        answer(act, (right(second) + 1) % 4);
        assertEquals("1", text(act, R.id.tv_error));
        assertEquals(color(R.color.colorEF4C4C), option(act, (right(second) + 1) % 4).getCurrentTextColor());
        assertEquals(color(R.color.custom_blue), option(act, right(second)).getCurrentTextColor());
        // Answering the same question again afterwards does not change the tally: right and wrong
        // both stay at 1, so only the first answer on a page counts.
        answer(act, right(second));
        assertEquals("1", text(act, R.id.tv_right));
        assertEquals("1", text(act, R.id.tv_error));
        // The third page's exam is read from its fragment's arguments, because that page was never
        // answered and the runner is about to close.
        Exam third = (Exam) ((ExercisePagerAdapter) pager(act).getAdapter()).getItem(2).getArguments().getSerializable("exam");
        click(act.findViewById(R.id.back));
        assertTrue(act.isFinishing());
        // Only the question answered wrong is marked wrong, with today's date and an ErrorCount of
        // 1, once the runner is left; the right and the untouched rows stay at 0.
        row = dao().load(second.getId());
        assertEquals(1, row.getIsError());
        assertEquals(today, row.getErrorTime());
        assertEquals(1, row.getErrorCount());
        assertEquals(0, dao().load(first.getId()).getIsError());
        assertEquals(0, dao().load(third.getId()).getIsError());
    }

    /**
     * Resources.getColor without a theme returns the colour as plain ARGB, the same form as
     * getCurrentTextColor.
     */
    private int color(int id) {
        return app.getResources().getColor(id);
    }

    /**
     * Option rows sit in the current page's list at adapter positions 0 to 3, one per option.
     */
    private static TextView option(RandomSelectAct act, int index) {
        RecyclerView options = page(act).findViewById(R.id.recyview);
        return options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_title);
    }

    @Test
    public void eachModeLoadsItsQuestions() {
        // Type 1 has the 3 own questions, and study mode reveals the answer at once, with the
        // right option already blue.
        RandomSelectAct act = open(1);
        assertEquals(3, pager(act).getAdapter().getCount());
        click(act.findViewById(R.id.tv_study_mode));
        assertEquals(View.VISIBLE, page(act).findViewById(R.id.llAnswer).getVisibility());
        assertEquals(color(R.color.custom_blue), option(act, right(exam(act))).getCurrentTextColor());
        // Type 5 gives 5 questions, and type 8 with topicType 102 gives the 2 questions of that
        // title type.
        assertEquals(5, pager(open(5)).getAdapter().getCount());
        Bundle topic = new Bundle();
        topic.putInt("type", 8);
        topic.putInt("topicType", 102);
        act = open(topic);
        assertEquals(2, pager(act).getAdapter().getCount());
        assertEquals(102, exam(act).getTitle_type());
        act = open(4);
        // With no notes saved, type 4 shows a toast and finishes instead of opening an empty
        // runner.
        assertEquals("暂无笔记", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void collectTogglesTheRow() {
        RandomSelectAct act = open(3);
        long id = exam(act).getId();
        click(act.findViewById(R.id.tv_collect));
        assertEquals(1, dao().load(id).getIsCollect());
        assertEquals(today, dao().load(id).getCollectTime());
        click(act.findViewById(R.id.tv_collect));
        assertEquals(0, dao().load(id).getIsCollect());
        // Removing the collect mark writes an empty string to CollectTime, not null.
        assertEquals("", dao().load(id).getCollectTime());
    }

    @Test
    public void deletingFromTheWrongListUnmarksTheRowAndRecountsThePages() {
        List<OneLevelExam> rows = dao().queryBuilder().where(OneLevelExamDao.Properties.Level.eq(3)).list();
        for (OneLevelExam row : rows) {
            row.setIsError(1);
            row.setErrorTime("2020-01-02");
            dao().update(row);
        }
        // All three own questions are marked wrong on an earlier date, so the non-today wrong list
        // opens at 1 of 3.
        RandomSelectAct act = open(6);
        assertEquals("1/3", text(act, R.id.tv_pos));
        long id = exam(act).getId();
        // Each delete clears IsError on the row and recounts the pages, from 1/3 to 1/2; deleting
        // the last one finishes the runner.
        click(act.findViewById(R.id.rlDelete));
        assertEquals(0, dao().load(id).getIsError());
        assertEquals("1/2", text(act, R.id.tv_pos));
        assertEquals(2, pager(act).getAdapter().getCount());
        click(act.findViewById(R.id.rlDelete));
        click(act.findViewById(R.id.rlDelete));
        assertTrue(act.isFinishing());
    }

    @Test
    public void leavingSavesThePositionAndReopeningOffersIt() {
        RandomSelectAct act = open(5);
        // Leaving from page index 2 saves that position for type 5.
        swipeTo(act, 2);
        click(act.findViewById(R.id.back));
        act = open(5);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_right));
        idle();
        // The message reports position 3, which is the saved index 2 plus one, and the pager
        // resumes at index 2.
        assertEquals("你上次做到第3道，是否继续练习？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_message));
        assertEquals(2, pager(act).getCurrentItem());
    }

    @Test
    public void aNoteIsEditedAndSaved() {
        RandomSelectAct act = open(3);
        long id = exam(act).getId();
        click(page(act).findViewById(R.id.tvAddNote));
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_note)).setText("PSD 保留图层");
        click(editor.findViewById(R.id.tv_save));
        assertTrue(editor.isFinishing());
        assertEquals("PSD 保留图层", text(page(act), R.id.tvNote));
        assertEquals("PSD 保留图层", dao().load(id).getNote());
        act = open(4);
        assertEquals("1/1", text(act, R.id.tv_pos));
        assertEquals("PSD 保留图层", text(page(act), R.id.tvNote));
    }

    @Test
    public void settingsPopupWritesThePrefsTheRunnerFollows() {
        RandomSelectAct act = open(3);
        click(act.findViewById(R.id.rightbtn));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View panel = popup.getContentView();
        ((SwitchButton) panel.findViewById(R.id.switch_yejian)).toggle(false);
        ((SwitchButton) panel.findViewById(R.id.switch_zidong)).toggle(false);
        ((SwitchButton) panel.findViewById(R.id.switch_cuoti)).toggle(false);
        // tv_big stores font size 3 and marks itself selected; the night background is applied to
        // the runner while the popup is still open.
        click(panel.findViewById(R.id.tv_big));
        assertTrue(UserPrefs.getNightMode(app));
        assertTrue(UserPrefs.getIsJeep(app));
        assertFalse(UserPrefs.getIsSaveCuoti(app));
        assertEquals(3, UserPrefs.getFontSize(app));
        assertTrue(panel.findViewById(R.id.tv_big).isSelected());
        assertEquals(color(R.color.night_mode_bg),
                ((ColorDrawable) act.findViewById(R.id.activity_selection_action).getBackground()).getColor());
        click(panel.findViewById(R.id.view_click));
        assertFalse(popup.isShowing());

        // With isJeep on, a right answer moves straight to page 1.
        answer(act, right(exam(act)));
        assertEquals(1, pager(act).getCurrentItem());
        Exam second = exam(act);
        answer(act, (right(second) + 1) % 4);
        click(act.findViewById(R.id.back));
        // With saving wrong answers off, the wrong answer on page 1 is not marked when leaving.
        assertEquals(0, dao().load(second.getId()).getIsError());
    }

    @Test
    public void theQuestionGridShowsAnswersAndJumps() {
        RandomSelectAct act = open(3);
        // The first question is answered wrong, so its grid cell is red.
        answer(act, (right(exam(act)) + 1) % 4);
        click(act.findViewById(R.id.tv_pay_deposit));
        PopupWindow grid = shadowOf(app).getLatestPopupWindow();
        idle();
        RecyclerView cells = grid.getContentView().findViewById(R.id.recyview);
        View first = cells.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(color(R.color.red), ((TextView) first.findViewById(R.id.tv_title)).getCurrentTextColor());
        // Grid cells are one ahead of pages, so cell 5 jumps to page 4 and closes the grid.
        click(cells.findViewHolderForAdapterPosition(5).itemView);
        assertFalse(grid.isShowing());
        assertEquals(4, pager(act).getCurrentItem());
    }
}
