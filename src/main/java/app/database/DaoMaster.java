/*
 * Defines and versions a greenDAO SQLite schema of four entity tables. The constructor registers
 * each DAO class under schema version 100022609, and newSession hands those configs to a
 * DaoSession. The static create and drop helpers are called by the open helpers:
 * OpenHelper.onCreate creates every table, and DevOpenHelper.onUpgrade drops them all and
 * recreates them. newDevSession chains these steps by opening a writable database, wrapping it and
 * returning a session.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ai.addxbase.database.daoEntity.SdcardVideoSliceBeanDao;
import com.ai.addxbase.database.daoEntity.TimeZoneBeanDao;
import com.ai.addxbase.database.daoEntity.UploadLogBeanDao;
import com.ai.addxbase.database.daoEntity.VideoCacheBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * With ifNotExists true, greenDAO adds an IF NOT EXISTS guard so a call on an existing schema
     * does not fail. onCreate passes false because the database is new there.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TimeZoneBeanDao.createTable(db, ifNotExists);
        SdcardVideoSliceBeanDao.createTable(db, ifNotExists);
        UploadLogBeanDao.createTable(db, ifNotExists);
        VideoCacheBeanDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, tables that are missing are skipped instead of raising an SQL error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        TimeZoneBeanDao.dropTable(db, ifExists);
        SdcardVideoSliceBeanDao.dropTable(db, ifExists);
        UploadLogBeanDao.dropTable(db, ifExists);
        VideoCacheBeanDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and runs onCreate or onUpgrade as needed, so the tables
        // exist before the session is built.
        Database db = (new DaoMaster.DevOpenHelper(context, name)).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // This is the same version literal the OpenHelper constructors pass on, and the two must
        // stay equal so the registered schema and the stored database version agree.
        super(db, 100022609);
        this.registerDaoClass(TimeZoneBeanDao.class);
        this.registerDaoClass(SdcardVideoSliceBeanDao.class);
        this.registerDaoClass(UploadLogBeanDao.class);
        this.registerDaoClass(VideoCacheBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope means that loading the same key twice in one session returns
        // the same object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static final class DevOpenHelper extends DaoMaster.OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // On every upgrade, whatever the old version, all four tables and their rows are
            // deleted and then created empty again.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            this.onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 100022609);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 100022609);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 100022609");
            DaoMaster.createAllTables(db, false);
        }
    }
}
