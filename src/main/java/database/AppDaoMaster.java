/*
 * Builds greenDAO sessions over a SQLite database whose schema comes from the nested helper. On
 * creation the helper lets the generated master create the tables. It then reads the timeZone.json
 * asset, parses each array element into a TimeZoneBean and inserts the whole list in one
 * transaction. An upgrade drops every table and runs creation again, so stored rows are lost and
 * the time zone table is refilled.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvovia.common.utils.IoUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.AccountManager;
import com.alibaba.fastjson.JSON;

import app.database.DaoMaster;
import app.database.DaoSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.json.JSONArray;
import org.json.JSONException;

public final class AppDaoMaster extends DaoMaster {
    /**
     * Each call opens its own helper and writable connection for dbName, apart from the "app_data"
     * database that DaoManager keeps.
     */
    public static DaoSession newMySession(Context context, String dbName){
        DatabaseHelper helper = new DatabaseHelper(context, dbName);
        Database database = helper.getWritableDb();
        AppDaoMaster daoMaster = new AppDaoMaster(database);
        return daoMaster.newSession();
    }

    /**
     * Creates the tables and fills the time zone table from the assets.
     */
    public static final class DatabaseHelper extends DaoMaster.OpenHelper {
        public DatabaseHelper(Context context, String name) {
            super(context, name);
        }

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come first because onCreate builds the tables anew; passing true lets
            // it skip tables that are absent.
            dropAllTables(db, true);
            onCreate(db);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "greenDAO onCreate " );
            super.onCreate(db);
            InputStream in;
            // The asset is opened through the context held by AccountManager, not the helper's
            // context. If it can't be opened, the tables exist but the time zone table stays
            // empty.
            try {
                in = AccountManager.getInstance().getmContext().getAssets().open("timeZone.json");
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder json_sb = new StringBuilder();
            String str;
            try {
                while ((str = reader.readLine()) != null) {
                    json_sb.append(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
               IoUtils.closeIO(reader);
            }
            List<TimeZoneBean> list = new ArrayList<>();
            // This runs inside database creation, before getWritableDb returns, so the DAO is
            // built on the db passed in.
            AbstractDao timeZoneBeanDao = new DaoMaster(db).newSession().getTimeZoneBeanDao();
            try {
                JSONArray array = new JSONArray(json_sb.toString());
                for (int i = 0; i < array.length(); i++) {
                    TimeZoneBean bean = JSON.parseObject(array.getString(i),TimeZoneBean.class);
                    list.add(bean);
                    LogUtils.d("TimeZoneBean",bean.toString());
                }
                // A JSONException from org.json skips this line, so either every parsed bean is
                // inserted or none is.
                timeZoneBeanDao.insertInTx(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        super(db);
    }

    public AppDaoMaster(Database db) {
        super(db);
    }

    @Override
    public DaoSession newSession() {
        return super.newSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return super.newSession(type);
    }
}
