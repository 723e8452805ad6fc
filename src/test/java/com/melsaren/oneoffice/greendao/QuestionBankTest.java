/*
 * Checks under Robolectric that the manifest's application class is the one running and that a
 * database file named wtzhm2 exists on disk. It then reads the level-3 question rows through the
 * application's greenDAO session and expects every row to have four options, a single answer
 * letter and a non-empty explanation.
 */
package com.melsaren.oneoffice.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.mode.OneLevelExam;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own start (AppApplication from the manifest) copies the asset wtzhm2, built from
 * src/main/db/wtzhm2.sql, and opens it through greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Test
    public void readsTheQuestionsOfALevelFromTheCopiedBank() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertTrue(app.getDatabasePath("wtzhm2").exists());

        // The query filters on the Level column alone, so the expected size of 3 is simply how
        // many level-3 rows the bundled bank holds; adding or removing such rows breaks the count.
        List<OneLevelExam> exams = AppApplication.getDaoSession().getOneLevelExamDao().queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(3)).list();
        assertEquals(3, exams.size());
        for (OneLevelExam exam : exams) {
            assertEquals(3, exam.getLevel());
            // Selection is stored as a JSON array of option strings, and Gson parses it into
            // String[]; exactly four options pair with an answer that must be one letter from A to
            // D.
            assertEquals(4, new Gson().fromJson(exam.getSelection(), String[].class).length);
            assertTrue(exam.getAnswer().matches("[A-D]"));
            assertTrue(exam.getDesc().length() > 0);
        }
    }
}
