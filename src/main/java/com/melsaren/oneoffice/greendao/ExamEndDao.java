/*
 * Maps ExamEnd objects to rows of EXAM_END. createTable defines four integer columns, the
 * bindValues pair writes an entity's fields into a prepared statement by position, and the
 * readEntity methods rebuild or refresh an entity from a cursor starting at a given column.
 * AbstractDao drives these for inserts, updates and queries, and writes the generated row id back
 * through updateKeyAfterInsert.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.ExamEnd;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "EXAM_END".
*/
public class ExamEndDao extends AbstractDao<ExamEnd, Long> {

    public static final String TABLENAME = "EXAM_END";

    /**
     * Properties of entity ExamEnd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the property's position: it is the column's offset from the cursor
         * start and, plus one, its bind index, so Fraction at 2 binds as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Fraction = new Property(2, int.class, "fraction", false, "FRACTION");
        public final static Property Second = new Property(3, int.class, "second", false, "SECOND");
    }


    public ExamEndDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so a row inserted with a NULL _id
        // receives the next id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_END\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"FRACTION\" INTEGER NOT NULL ," + // 2: fraction
                "\"SECOND\" INTEGER NOT NULL );"); // 3: second
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamEnd entity) {
        // Clearing first matters when greenDAO reuses a statement: a null id then leaves parameter
        // 1 as NULL instead of the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getFraction());
        stmt.bindLong(4, entity.getSecond());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamEnd entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getFraction());
        stmt.bindLong(4, entity.getSecond());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamEnd readEntity(Cursor cursor, int offset) {
        ExamEnd entity = new ExamEnd( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // fraction
            cursor.getInt(offset + 3) // second
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamEnd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setFraction(cursor.getInt(offset + 2));
        entity.setSecond(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamEnd entity, long rowId) {
        // Called after insert with SQLite's row id; for example, an ExamEnd inserted with no id
        // and stored as row 12 now has id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamEnd entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamEnd entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the new key into the entity after insert and
        // attach the entity to the identity scope.
        return true;
    }
    
}
