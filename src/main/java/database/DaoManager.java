/*
 * Holds one shared greenDAO session over the "app_data" database. The session is built on the
 * first getDaoSession call, using the context from AccountManager. The helper, master and raw
 * database getters return null until init has run, so callers call getDaoSession first.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ai.addxbase.AccountManager;

import app.database.DaoSession;

public final class DaoManager {
    private static DaoManager instance = new DaoManager();
    private AppDaoMaster.DatabaseHelper daoHelper;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private AppDaoMaster daoMaster;

    public void init(Context context) {
        daoHelper = new AppDaoMaster.DatabaseHelper(context, "app_data");
        db = daoHelper.getWritableDatabase();
        daoMaster = new AppDaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Synchronized so that concurrent first calls build the session only once; init itself is not
     * synchronized.
     */
    public synchronized DaoSession getDaoSession(){
        if (daoSession == null) {
            init(AccountManager.getInstance().getmContext());
        }
        return daoSession;
    }

    public static DaoManager getInstance() {
        return instance;
    }

    public AppDaoMaster.DatabaseHelper getDaoHelper() {
        return daoHelper;
    }

    public AppDaoMaster getDaoMaster() {
        return daoMaster;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

}
