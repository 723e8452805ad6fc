/*
 * Maps StudyDay objects to rows of a two-column SQLite table through greenDAO's AbstractDao, which
 * calls these overrides. bindValues fills a prepared statement from an entity, readKey and
 * readEntity rebuild a key or object from a cursor row, and updateKeyAfterInsert copies the new
 * row id back. All of them share one layout: id is column 0 and parameter 1, and time is column 1
 * and parameter 2, so a change to the table must touch every method together.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.StudyDay;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "STUDY_DAY".
*/
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    /**
     * Properties of entity StudyDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 follow the column order in createTable and the cursor offsets; true
         * marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }


    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT);"); // 1: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // Clearing first matters because null fields are skipped, and an unbound parameter binds
        // as SQL NULL; without the clear, a reused statement would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; a NULL _id yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        StudyDay entity = new StudyDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it is SQLite's rowid, so rowId is the key just
        // assigned; storing it lets later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
