/*
 * Maps ZhtMode objects to a table whose only column is the _id key, so each row carries nothing
 * but its id. Writes bind that id as parameter 1, and reads take it from cursor column offset. An
 * insert with a null id lets SQLite choose the value, which updateKeyAfterInsert then stores in
 * the entity.
 */
package com.melsaren.oneoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melsaren.oneoffice.mode.ZhtMode;

// Written by hand in the form of greenDAO 3's generated code.
/** 
 * DAO for table "ZHT_MODE".
*/
public class ZhtModeDao extends AbstractDao<ZhtMode, Long> {

    public static final String TABLENAME = "ZHT_MODE";

    /**
     * Properties of entity ZhtMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property; ordinal 0 and column _id line up with parameter 1 in bindValues and
         * offset + 0 in the readers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public ZhtModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZHT_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhtMode entity) {
        // Without the clear, a statement reused for an entity with a null id would still carry the
        // earlier id in parameter 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhtMode entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZhtMode readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null id, not 0, so hasKey reports false for such an object.
        ZhtMode entity = new ZhtMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZhtMode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZhtMode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZhtMode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhtMode entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
