package com.melsaren.oneoffice.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.google.gson.Gson;
import com.melsaren.oneoffice.base.AppApplication;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.view.DbOpenHelper;

import java.util.List;

import org.greenrobot.greendao.database.Database;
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

        List<OneLevelExam> exams = AppApplication.getDaoSession().getOneLevelExamDao().queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(3)).list();
        assertEquals(3, exams.size());
        for (OneLevelExam exam : exams) {
            assertEquals(3, exam.getLevel());
            assertEquals(4, new Gson().fromJson(exam.getSelection(), String[].class).length);
            assertTrue(exam.getAnswer().matches("[A-D]"));
            assertTrue(exam.getDesc().length() > 0);
        }
    }

    /** The SQL file must keep the tables and columns the DAOs create, or the queries break. */
    @Test
    public void bankHoldsTheTablesTheDaosCreate() {
        Database bank = AppApplication.getDaoSession().getDatabase();
        Database fresh = new DbOpenHelper(RuntimeEnvironment.getApplication(), null, null).getWritableDb();
        String[] tables = {OneLevelExamDao.TABLENAME, OneCumpterTypeDao.TABLENAME, LastPostionDao.TABLENAME,
                StudyDayDao.TABLENAME, ExamEndDao.TABLENAME, ZhtModeDao.TABLENAME};
        for (String table : tables) {
            assertEquals(table, columns(fresh, table), columns(bank, table));
        }
    }

    private static String columns(Database db, String table) {
        StringBuilder sb = new StringBuilder();
        Cursor c = db.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[]{table});
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getInt(2))
                    .append(' ').append(c.getInt(3)).append(';');
        }
        c.close();
        return sb.toString();
    }
}
