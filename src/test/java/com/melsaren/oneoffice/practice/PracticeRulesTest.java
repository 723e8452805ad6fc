/*
 * Checks the rules behind RandomSelectAct's lists over the level-3 rows. Rows are read in id order
 * and changed through the DAO before a list is opened, with the list type and a today flag passed
 * as extras. The first test covers the today variants of the wrong list (type 6) and the collected
 * list (type 7) and shows that answering does not wipe a collect date. The second covers the notes
 * list (type 4) after a delete and checks that answers, the question grid and notes still reach
 * the question they belong to.
 */
package com.melsaren.oneoffice.practice;

import static com.melsaren.oneoffice.practice.Runner.answer;
import static com.melsaren.oneoffice.TestSupport.click;
import static com.melsaren.oneoffice.practice.Runner.dao;
import static com.melsaren.oneoffice.practice.Runner.exam;
import static com.melsaren.oneoffice.practice.Runner.open;
import static com.melsaren.oneoffice.practice.Runner.page;
import static com.melsaren.oneoffice.practice.Runner.pager;
import static com.melsaren.oneoffice.practice.Runner.right;
import static com.melsaren.oneoffice.practice.Runner.swipeTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.EditActivity;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.greendao.OneLevelExamDao;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Rules the runner's lists rest on: the today filter and the rows written back. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same yyyy-MM-dd form the runner writes into ErrorTime and CollectTime, so plain string
     * equality can compare them.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private List<OneLevelExam> rows;

    @Before
    public void level3() {
        TestSupport.reset();
        UserPrefs.setLevel(app, 3);
        // Ordered by id so rows.get(0) is the first page that type 4 shows, which the delete test
        // relies on.
        rows = dao().queryBuilder().where(OneLevelExamDao.Properties.Level.eq(3)).orderAsc(OneLevelExamDao.Properties.Id).list();
    }

    /**
     * Opens the runner with the list type and the today flag as extras.
     */
    private static RandomSelectAct list(int type, boolean isToday) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putBoolean("isToday", isToday);
        return open(extras);
    }

    /** Wrong today, and wrong earlier but collected today: each today list takes its own date. */
    @Test
    public void todaysListsGoByErrorTimeAndCollectTimeAndAnsweringKeepsTheCollectTime() {
        // Row 0 is wrong today. Row 1 was wrong on an earlier date but collected today, so it
        // belongs to the today collected list and not to the today wrong list.
        OneLevelExam wrongToday = rows.get(0);
        OneLevelExam collectedToday = rows.get(1);
        wrongToday.setIsError(1);
        wrongToday.setErrorTime(today);
        dao().update(wrongToday);
        collectedToday.setIsError(1);
        collectedToday.setErrorTime("2020-01-02");
        collectedToday.setIsCollect(1);
        collectedToday.setCollectTime(today);
        dao().update(collectedToday);

        // Without the today flag the wrong list takes both rows, whatever their dates.
        assertEquals(2, pager(list(6, false)).getAdapter().getCount());
        RandomSelectAct act = list(6, true);
        assertEquals(1, pager(act).getAdapter().getCount());
        assertEquals(wrongToday.getId(), exam(act).getId());
        act = list(7, true);
        assertEquals(1, pager(act).getAdapter().getCount());
        assertEquals(collectedToday.getId(), exam(act).getId());
        // The collect button is hidden on the collected list.
        assertEquals(View.GONE, act.findViewById(R.id.tv_collect).getVisibility());

        act = list(6, false);
        swipeTo(act, 1);
        // Answering on the second page of the wrong list writes that row back; the collected-today
        // list still counts one afterwards, so the write must keep CollectTime.
        answer(act, right(exam(act)));
        assertEquals(today, dao().load(collectedToday.getId()).getCollectTime());
        assertEquals(1, pager(list(7, true)).getAdapter().getCount());
    }

    /** After a delete the pages keep their loaded positions; answers and notes must still reach their own question. */
    @Test
    public void afterADeleteAnswersAndNotesStayWithTheirQuestion() {
        // Notes on the first three rows put them all in the notes list, and the suffixes 0 to 2
        // show later which row received which note.
        for (int i = 0; i < 3; i++) {
            rows.get(i).setNote("旧笔记" + i);
            dao().update(rows.get(i));
        }
        RandomSelectAct act = open(4);
        // Deleting on the first page removes rows[0] from the notes list, leaving 2 pages, and the
        // page shown becomes rows[1].
        click(act.findViewById(R.id.tv_delete));
        assertEquals(2, pager(act).getAdapter().getCount());
        // Removed from the notes for good: its note is cleared.
        assertNull(dao().load(rows.get(0).getId()).getNote());
        OneLevelExam kept = rows.get(1);
        assertEquals(kept.getId(), exam(act).getId());
        answer(act, right(exam(act)));
        click(act.findViewById(R.id.tv_pay_deposit));
        // Grid cell positions are one ahead of pages: cell 1 is the current page 0, now answered
        // and checked, and cell 2 is the unanswered next page.
        RecyclerView cells = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyview);
        assertTrue(((CheckedTextView) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).isChecked());
        assertFalse(((CheckedTextView) cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).isChecked());
        click(cells.findViewHolderForAdapterPosition(1).itemView);

        click(page(act).findViewById(R.id.tvAddNote));
        // The editor is built from the intent the runner started, so its save returns to the
        // runner that must route the note to kept.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.et_note)).setText("新笔记");
        click(editor.findViewById(R.id.tv_save));
        click(act.findViewById(R.id.tv_collect));
        assertEquals("新笔记", dao().load(kept.getId()).getNote());
        // rows[2] keeps its old note, which proves the save went by question and not by the page
        // position loaded before the delete.
        assertEquals("旧笔记2", dao().load(rows.get(2).getId()).getNote());

        // A note saved empty is no note.
        click(page(act).findViewById(R.id.tvAddNote));
        editor = Robolectric.buildActivity(EditActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.et_note)).setText("");
        click(editor.findViewById(R.id.tv_save));
        click(act.findViewById(R.id.tv_collect));
        assertNull(dao().load(kept.getId()).getNote());
    }
}
