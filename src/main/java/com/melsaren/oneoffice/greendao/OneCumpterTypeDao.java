/*
 * Stores OneCumpterType records, an int type and an optional text emphasis, in ONE_CUMPTER_TYPE.
 * bindValues writes an entity into a statement, the readEntity pair turns a cursor row back into
 * one, and updateKeyAfterInsert copies the new row id into the entity. All of them rely on the
 * column order set in createTable.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.OneCumpterType;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "ONE_CUMPTER_TYPE".
*/
public class OneCumpterTypeDao extends AbstractDao<OneCumpterType, Long> {

    public static final String TABLENAME = "ONE_CUMPTER_TYPE";

    /**
     * Properties of entity OneCumpterType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * The only nullable value column; String maps to TEXT and has no NOT NULL constraint.
         */
        public final static Property Emphasis = new Property(2, String.class, "emphasis", false, "EMPHASIS");
    }


    public OneCumpterTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement gets IF NOT EXISTS, so the call does nothing on an
        // existing table instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_CUMPTER_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"EMPHASIS\" TEXT);"); // 2: emphasis
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneCumpterType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is always bound; a value of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getType());
 
        String emphasis = entity.getEmphasis();
        // A null emphasis is skipped, and because the bindings were cleared above, parameter 3 is
        // written as NULL.
        if (emphasis != null) {
            stmt.bindString(3, emphasis);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OneCumpterType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String emphasis = entity.getEmphasis();
        if (emphasis != null) {
            stmt.bindString(3, emphasis);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OneCumpterType readEntity(Cursor cursor, int offset) {
        // isNull is checked before getString so a NULL emphasis comes back as null and a NULL id
        // as a null key; type has no such check because its column is NOT NULL.
        OneCumpterType entity = new OneCumpterType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // emphasis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OneCumpterType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setEmphasis(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OneCumpterType entity, long rowId) {
        // For example, inserting an entity with a null id into a table whose highest id is 4
        // normally stores it as 5, and 5 is written back here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OneCumpterType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneCumpterType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao the entity can take its key after insert, which is what makes the
        // call to updateKeyAfterInsert happen.
        return true;
    }
    
}
