/*
 * Maps TimeZoneBean entities to the TIME_ZONE_BEAN table, which has no primary key column, so the
 * key type is Void. Rows can be written and read, but every key method here returns null or false,
 * so no entity is tied to a row by key. OFF_SET is a NOT NULL integer that is always bound; the
 * three text columns are nullable and are bound only when set.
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

import database.TimeZoneBean;

/**
 * DAO for table "TIME_ZONE_BEAN" (time zones read from timeZone.json), in the shape greenDAO's generator gives it.
 */
public class TimeZoneBeanDao extends AbstractDao<TimeZoneBean, Void> {

    public static final String TABLENAME = "TIME_ZONE_BEAN";

    /**
     * Properties of entity TimeZoneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * OFF_SET is a primitive int, so it is never null; the other three are String and may be
         * null.
         */
        public final static Property OffSet = new Property(0, int.class, "offSet", false, "OFF_SET");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Zone = new Property(3, String.class, "zone", false, "ZONE");
    }

    public TimeZoneBeanDao(DaoConfig config) {
        super(config);
    }

    public TimeZoneBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Keeping the column order here equal to the Properties ordinals keeps bind index
        // ordinal+1 and cursor column offset+ordinal pointing at the same field.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_ZONE_BEAN\" (" + //
                "\"OFF_SET\" INTEGER NOT NULL ," + // 0: offSet
                "\"KEY\" TEXT ," + // 1: key
                "\"DISPLAY_NAME\" TEXT ," + // 2: displayName
                "\"ZONE\" TEXT );"); // 3: zone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIME_ZONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeZoneBean entity) {
        // Clearing first means a null key, display name or zone is stored as NULL instead of a
        // value left from an earlier row.
        stmt.clearBindings();
        // Bound unconditionally because the column is NOT NULL.
        stmt.bindLong(1, entity.getOffSet());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }

        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(4, zone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeZoneBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOffSet());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }

        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(4, zone);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, whatever the cursor holds.
        return null;
    }

    @Override
    public TimeZoneBean readEntity(Cursor cursor, int offset) {
        // A NULL text column becomes a null field; offSet uses getInt with no null check, which
        // the NOT NULL column allows.
        TimeZoneBean entity = new TimeZoneBean( //
            cursor.getInt(offset + 0), // offSet
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // zone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimeZoneBean entity, int offset) {
        // Overwrites all four fields from the cursor, nulls included.
        entity.setOffSet(cursor.getInt(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The rowid SQLite assigns is discarded and the entity is left as it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(TimeZoneBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TimeZoneBean entity) {
        return null;
    }

    /**
     * Reports every entity as having no key, matching getKey.
     */
    @Override
    public boolean hasKey(TimeZoneBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
