/*
 * Persists LastPostion records, four int fields plus an optional id, in LAST_POSTION. Writing goes
 * through bindValues, which fills statement parameters 1 to 5 in column order, and reading goes
 * through readEntity, which reads the same columns from a cursor offset. Both depend on
 * Properties, createTable and these methods using one column order.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.LastPostion;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "LAST_POSTION".
*/
public class LastPostionDao extends AbstractDao<LastPostion, Long> {

    public static final String TABLENAME = "LAST_POSTION";

    /**
     * Properties of entity LastPostion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable, since reads use offset plus
         * ordinal and writes use ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
    }


    public LastPostionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is quoted, which is what lets INDEX, an SQL keyword, be used as a
        // column name here.
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_POSTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"POSITION\" INTEGER NOT NULL );"); // 4: position
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPostion entity) {
        // Without this, a statement reused from an earlier insert could still hold that entity's
        // id in parameter 1 when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four int values are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPostion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; for a plain query it is 0, so
        // _id is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LastPostion readEntity(Cursor cursor, int offset) {
        LastPostion entity = new LastPostion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.getInt(offset + 2), // index
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LastPostion entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LastPostion entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LastPostion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastPostion entity) {
        // Throws NullPointerException for a null entity, whereas getKey returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
