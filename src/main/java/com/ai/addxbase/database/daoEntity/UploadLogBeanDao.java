/*
 * Maps UploadLog entities to the ten-column UPLOAD_LOG_BEAN table. _id is an INTEGER PRIMARY KEY,
 * so an entity inserted with a null id gets SQLite's next rowid, which updateKeyAfterInsert writes
 * back. Every other column is a NOT NULL integer bound on each write, except FILE_NAME, the only
 * nullable text column. The Properties ordinals, createTable's column order, the 1-based bind
 * indexes and the 0-based cursor offsets line up, so a column that is added or moved must change
 * all four together.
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

import app.database.UploadLog;

/**
 * DAO for table "UPLOAD_LOG_BEAN" (log upload progress), in the shape greenDAO's generator gives it.
 */
public class UploadLogBeanDao extends AbstractDao<UploadLog, Long> {

    public static final String TABLENAME = "UPLOAD_LOG_BEAN";

    /**
     * Properties of entity UploadLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UploadTimeStamp = new Property(1, long.class, "uploadTimeStamp", false, "UPLOAD_TIME_STAMP");
        public final static Property CutIndex = new Property(2, int.class, "cutIndex", false, "CUT_INDEX");
        /**
         * ret is a Java short stored in an INTEGER column and read back with getShort.
         */
        public final static Property Ret = new Property(3, short.class, "ret", false, "RET");
        /**
         * Besides id, this is the only field whose Java type allows null.
         */
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        /**
         * Worked case: Position has ordinal 5, so it binds at index 6 and reads from cursor column
         * offset+5.
         */
        public final static Property Position = new Property(5, long.class, "position", false, "POSITION");
        public final static Property Len = new Property(6, long.class, "len", false, "LEN");
        public final static Property StartTime = new Property(7, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, long.class, "endTime", false, "END_TIME");
        public final static Property InsertTime = new Property(9, long.class, "insertTime", false, "INSERT_TIME");
    }

    public UploadLogBeanDao(DaoConfig config) {
        super(config);
    }

    public UploadLogBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UPLOAD_TIME_STAMP\" INTEGER NOT NULL ," + // 1: uploadTimeStamp
                "\"CUT_INDEX\" INTEGER NOT NULL ," + // 2: cutIndex
                "\"RET\" INTEGER NOT NULL ," + // 3: ret
                "\"FILE_NAME\" TEXT ," + // 4: fileName
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"LEN\" INTEGER NOT NULL ," + // 6: len
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 8: endTime
                "\"INSERT_TIME\" INTEGER NOT NULL );"); // 9: insertTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadLog entity) {
        // Clearing first makes every parameter not bound below NULL, so an entity with a null id
        // or file name does not inherit the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Skipping a null id leaves _id NULL, which SQLite replaces with a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUploadTimeStamp());
        // cutIndex and the long fields are primitives, so they are bound without null checks.
        stmt.bindLong(3, entity.getCutIndex());
        // The short ret widens to long for binding.
        stmt.bindLong(4, entity.getRet());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getLen());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getInsertTime());
    }

    /**
     * Same bindings as above, for the platform SQLiteStatement; both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUploadTimeStamp());
        stmt.bindLong(3, entity.getCutIndex());
        stmt.bindLong(4, entity.getRet());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getLen());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getInsertTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as null rather than going through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadLog readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the constructor's parameter order must match the
        // Properties ordinals.
        UploadLog entity = new UploadLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uploadTimeStamp
            cursor.getInt(offset + 2), // cutIndex
            cursor.getShort(offset + 3), // ret
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.getLong(offset + 5), // position
            cursor.getLong(offset + 6), // len
            cursor.getLong(offset + 7), // startTime
            cursor.getLong(offset + 8), // endTime
            cursor.getLong(offset + 9) // insertTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadLog entity, int offset) {
        // Fills an existing entity in place from the same columns, with nulls for id and file name
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadTimeStamp(cursor.getLong(offset + 1));
        entity.setCutIndex(cursor.getInt(offset + 2));
        entity.setRet(cursor.getShort(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getLong(offset + 5));
        entity.setLen(cursor.getLong(offset + 6));
        entity.setStartTime(cursor.getLong(offset + 7));
        entity.setEndTime(cursor.getLong(offset + 8));
        entity.setInsertTime(cursor.getLong(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(UploadLog entity, long rowId) {
        // The rowid from the insert becomes the entity's id, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadLog entity) {
        // Null-tolerant, unlike hasKey, which reads entity directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadLog entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
