/*
 * Maps OneLevelExam, a twenty-field record, to the ONE_LEVEL_EXAM table. createTable declares the
 * columns, bindValues copies an entity's fields into statement parameters 1 to 20, and readEntity
 * reads them back from cursor positions offset to offset plus 19. The three must agree on one
 * column order, the order of Properties, and on nullability. String fields become nullable TEXT
 * columns and are bound or read with null checks, while int fields become NOT NULL INTEGER columns
 * and are always bound.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.OneLevelExam;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "ONE_LEVEL_EXAM".
*/
public class OneLevelExamDao extends AbstractDao<OneLevelExam, Long> {

    public static final String TABLENAME = "ONE_LEVEL_EXAM";

    /**
     * Properties of entity OneLevelExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from cursor column offset + n and bound as parameter n + 1; for
         * example, Note, ordinal 14, is read at offset + 14 and bound at 15.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * Properties declared with int.class map to NOT NULL INTEGER columns and String.class ones
         * to nullable TEXT, a split that bindValues and readEntity repeat field by field.
         */
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Title_type = new Property(6, int.class, "title_type", false, "TITLE_TYPE");
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property IsError = new Property(8, int.class, "isError", false, "IS_ERROR");
        /**
         * errorTime and collectTime are kept as TEXT; the code here stores and returns whatever
         * string the entity holds, with no date parsing.
         */
        public final static Property ErrorTime = new Property(9, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property IsCollect = new Property(10, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(11, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property PracticeTimes = new Property(12, int.class, "practiceTimes", false, "PRACTICE_TIMES");
        public final static Property ErrorCount = new Property(13, int.class, "errorCount", false, "ERROR_COUNT");
        public final static Property Note = new Property(14, String.class, "note", false, "NOTE");
        public final static Property CorrectCount = new Property(15, int.class, "correctCount", false, "CORRECT_COUNT");
        public final static Property Img = new Property(16, String.class, "img", false, "IMG");
        public final static Property Type = new Property(17, int.class, "type", false, "TYPE");
        public final static Property DescImg = new Property(18, String.class, "descImg", false, "DESC_IMG");
        public final static Property JingXuan = new Property(19, int.class, "jingXuan", false, "JING_XUAN");
    }


    public OneLevelExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call on the same database fails because the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every name lets DESC, an SQL keyword used in ORDER BY, serve as a column name
        // here.
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_LEVEL_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 6: title_type
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 8: isError
                "\"ERROR_TIME\" TEXT," + // 9: errorTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 10: isCollect
                "\"COLLECT_TIME\" TEXT," + // 11: collectTime
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 12: practiceTimes
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 13: errorCount
                "\"NOTE\" TEXT," + // 14: note
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 15: correctCount
                "\"IMG\" TEXT," + // 16: img
                "\"TYPE\" INTEGER NOT NULL ," + // 17: type
                "\"DESC_IMG\" TEXT," + // 18: descImg
                "\"JING_XUAN\" INTEGER NOT NULL );"); // 19: jingXuan
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneLevelExam entity) {
        // Clearing all twenty parameters first is what turns each skipped null string below into a
        // stored NULL rather than a leftover value from a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field follows the same rule: it is bound only when non-null, so title,
        // selection, desc, answer, errorTime, collectTime, note, img and descImg may all be NULL
        // in the table.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // Parameters 6 to 9 are int fields with NOT NULL columns and are bound unconditionally; a
        // value of 0 stays 0.
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getTitle_type());
        stmt.bindLong(8, entity.getNum());
        stmt.bindLong(9, entity.getIsError());
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(10, errorTime);
        }
        // Bind indices follow column order, not field type, so this int goes to parameter 11,
        // between two string parameters.
        stmt.bindLong(11, entity.getIsCollect());
 
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(12, collectTime);
        }
        stmt.bindLong(13, entity.getPracticeTimes());
        stmt.bindLong(14, entity.getErrorCount());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
        stmt.bindLong(16, entity.getCorrectCount());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
        stmt.bindLong(18, entity.getType());
 
        String descImg = entity.getDescImg();
        if (descImg != null) {
            stmt.bindString(19, descImg);
        }
        // The last parameter, 20, matches the twentieth column, JING_XUAN; adding a column means
        // extending this list, both bindValues overloads, createTable, Properties and both
        // readEntity methods.
        stmt.bindLong(20, entity.getJingXuan());
    }

    /**
     * Same mapping as the DatabaseStatement overload, written for Android's own SQLiteStatement;
     * the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OneLevelExam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getTitle_type());
        stmt.bindLong(8, entity.getNum());
        stmt.bindLong(9, entity.getIsError());
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(10, errorTime);
        }
        stmt.bindLong(11, entity.getIsCollect());
 
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(12, collectTime);
        }
        stmt.bindLong(13, entity.getPracticeTimes());
        stmt.bindLong(14, entity.getErrorCount());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
        stmt.bindLong(16, entity.getCorrectCount());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
        stmt.bindLong(18, entity.getType());
 
        String descImg = entity.getDescImg();
        if (descImg != null) {
            stmt.bindString(19, descImg);
        }
        stmt.bindLong(20, entity.getJingXuan());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; for a cursor whose entity columns start at 0 the key comes
        // from column 0, with NULL giving null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OneLevelExam readEntity(Cursor cursor, int offset) {
        // Builds a new entity, passing the constructor's arguments in column order; each String
        // column is checked with isNull first, while int columns go straight to getInt.
        OneLevelExam entity = new OneLevelExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // level
            cursor.getInt(offset + 6), // title_type
            cursor.getInt(offset + 7), // num
            cursor.getInt(offset + 8), // isError
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // errorTime
            cursor.getInt(offset + 10), // isCollect
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // collectTime
            cursor.getInt(offset + 12), // practiceTimes
            cursor.getInt(offset + 13), // errorCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // note
            cursor.getInt(offset + 15), // correctCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // img
            cursor.getInt(offset + 17), // type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // descImg
            cursor.getInt(offset + 19) // jingXuan
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OneLevelExam entity, int offset) {
        // Overwrites every field of an existing entity from the same cursor positions as the
        // constructor form, including setting text fields to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt is used without a null check because these columns are declared NOT NULL.
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setTitle_type(cursor.getInt(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
        entity.setIsError(cursor.getInt(offset + 8));
        entity.setErrorTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCollect(cursor.getInt(offset + 10));
        entity.setCollectTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPracticeTimes(cursor.getInt(offset + 12));
        entity.setErrorCount(cursor.getInt(offset + 13));
        entity.setNote(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCorrectCount(cursor.getInt(offset + 15));
        entity.setImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setType(cursor.getInt(offset + 17));
        entity.setDescImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // jingXuan is the last column, so the cursor must supply at least offset plus 20 columns.
        entity.setJingXuan(cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OneLevelExam entity, long rowId) {
        // The row id replaces any id the entity had, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OneLevelExam entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneLevelExam entity) {
        // An entity that has not been saved has a null id, so this returns false until insert has
        // written an id back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao set the key on the entity after insert via updateKeyAfterInsert.
        return true;
    }
    
}
