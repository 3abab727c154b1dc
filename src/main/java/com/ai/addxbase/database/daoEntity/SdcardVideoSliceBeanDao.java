/*
 * Maps TimeSlice entities to the four-column SDCARD_VIDEO_SLICE_BEAN table, whose _id is an
 * INTEGER PRIMARY KEY and so is SQLite's rowid. On insert, a null id is left unbound so SQLite
 * assigns one, and updateKeyAfterInsert copies it back onto the entity. Column order in
 * createTable, the Properties ordinals, the 1-based bind indexes and the cursor offsets must all
 * agree.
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

import app.database.TimeSlice;

/**
 * DAO for table "SDCARD_VIDEO_SLICE_BEAN" (SD card video slices), in the shape greenDAO's generator gives it.
 */
public class SdcardVideoSliceBeanDao extends AbstractDao<TimeSlice, Long> {

    public static final String TABLENAME = "SDCARD_VIDEO_SLICE_BEAN";

    /**
     * Properties of entity TimeSlice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: ordinal n is bind index n+1 and cursor column
         * offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, long.class, "day", false, "DAY");
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
    }

    public SdcardVideoSliceBeanDao(DaoConfig config) {
        super(config);
    }

    public SdcardVideoSliceBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the call does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SDCARD_VIDEO_SLICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DAY\" INTEGER NOT NULL ," + // 1: day
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL );"); // 3: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SDCARD_VIDEO_SLICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeSlice entity) {
        // Clearing first makes any parameter not bound below NULL, rather than a value left from
        // the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, so SQLite picks the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeSlice entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; with offset 2, the id is
        // read from column 2 and day from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimeSlice readEntity(Cursor cursor, int offset) {
        TimeSlice entity = new TimeSlice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // day
            cursor.getLong(offset + 2), // startTime
            cursor.getLong(offset + 3) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimeSlice entity, int offset) {
        // Refreshes an existing object in place, using the same column layout as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.getLong(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(TimeSlice entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, so the entity now carries its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimeSlice entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimeSlice entity) {
        // Unlike getKey, this reads entity without a null check, so it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
