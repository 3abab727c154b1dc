/*
 * Maps VideoCacheBean entities to VIDEO_CACHE_BEAN, a table whose only column is the INTEGER
 * PRIMARY KEY _id. Inserting an entity with a null id binds nothing, so the row gets SQLite's next
 * rowid, and updateKeyAfterInsert copies it back onto the entity. Reads rebuild the entity from
 * that id alone.
 */
package com.ai.addxbase.database.daoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.VideoCacheBean;

/**
 * DAO for table "VIDEO_CACHE_BEAN" (video cache records), in the shape greenDAO's generator gives it.
 */
public class VideoCacheBeanDao extends AbstractDao<VideoCacheBean, Long> {

    public static final String TABLENAME = "VIDEO_CACHE_BEAN";

    /**
     * Properties of entity VideoCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the sole property: ordinal 0, bind index 1, and cursor column offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public VideoCacheBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoCacheBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With one column, each row holds only its key and no other data.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoCacheBean entity) {
        // After clearing, a null id leaves parameter 1 NULL so SQLite assigns the rowid, while a
        // non-null id is written as given.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoCacheBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoCacheBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's single column sits in the cursor row; for example, with
        // offset 3 the id comes from column 3.
        VideoCacheBean entity = new VideoCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoCacheBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoCacheBean entity, long rowId) {
        // Stores the rowid as the id so the in-memory entity matches its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoCacheBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoCacheBean entity) {
        // Dereferences entity, so callers must pass a non-null one; getKey above accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
