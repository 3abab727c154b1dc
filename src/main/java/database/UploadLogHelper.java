/*
 * Reads and writes upload log records through the shared DaoManager session, using either the
 * generated DAO or raw SQL on UPLOAD_LOG_BEAN. Records are matched by id for insert or update.
 * They are grouped per FILE_NAME, with CUT_INDEX ordering each file's pieces, and RET equal to
 * zero selects unhandled ones. Every method first obtains the session, which also opens the
 * database on first use.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.database.daoEntity.UploadLogBeanDao;

import app.database.DaoSession;
import app.database.UploadLog;

import java.util.ArrayList;
import java.util.List;

public final class UploadLogHelper {
    /**
     * 更新UploadLog到数据库
     *
     * @param log
     */
    public static void updateUploadLog(UploadLog log) {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        UploadLogBeanDao uploadLogBeanDao = daoSession.getUploadLogBeanDao();
        // update matches the row by primary key, which is why addOrUpdateUploadLogToDatabase
        // checks for the id first.
        uploadLogBeanDao.update(log);
    }

    /**
     * 把UploadLog存到数据库中
     *
     * @param uploadLog
     */
    public static void addOrUpdateUploadLogToDatabase(UploadLog uploadLog) {
        // Existence depends only on the id, so records with equal content but different ids are
        // stored as separate rows.
        if (existUploadLog(uploadLog)) {
            updateUploadLog(uploadLog);
        } else {
            addUploadLog(uploadLog);
        }
    }

    /**
     * 添加UploadLog到数据库中
     *
     * @param log
     */
    public static void addUploadLog(UploadLog log) {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        UploadLogBeanDao uploadLogBeanDao = daoSession.getUploadLogBeanDao();
        uploadLogBeanDao.insert(log);
    }

    /**
     * 判断UploadLog是否存在
     *
     * @param logBean
     */
    public static boolean existUploadLog(UploadLog logBean) {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        UploadLogBeanDao uploadLogBeanDao = daoSession.getUploadLogBeanDao();
        // load looks up by primary key and may answer from the session's identity cache instead of
        // the table.
        UploadLog load = uploadLogBeanDao.load(logBean.getId());
        return load != null;
    }

    /**
     * 获取上传记录的list
     */
    public static List<UploadLog> getUploadLogList() {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        // These checks make the method return an empty list rather than null, so callers can
        // iterate the result directly.
        if (daoSession == null || daoSession.getUploadLogBeanDao() == null) {
            return new ArrayList<>();
        }
        return daoSession.getUploadLogBeanDao().loadAll();
    }

    /**
     * 获取未处理上传记录的list
     */
    public static List<UploadLog> getUploadLogUndoList() {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        if (daoSession == null || daoSession.getUploadLogBeanDao() == null) {
            return new ArrayList<>();
        }
        // No ordering is applied, so the unhandled records come back in whatever order the table
        // yields.
        return daoSession.getUploadLogBeanDao().queryBuilder().
                where(UploadLogBeanDao.Properties.Ret.eq(0)).list();
    }

    /**
     * 获取该文件CUT_INDEX最大的上传记录，没有就返回一个新的
     */
    public static UploadLog getUploadLogMaxPostionUndo(String fileName) {
        // getDaoHelper does not trigger init, so getDaoSession is called first.
        DaoManager.getInstance().getDaoSession();
        SQLiteDatabase readDb = DaoManager.getInstance().getDaoHelper()
                .getReadableDatabase();
        // Descending CUT_INDEX puts this file's highest index first, and the loop copies only that
        // row before breaking. For example, rows with CUT_INDEX 0, 1 and 2 yield the one with 2.
        Cursor cursor = readDb.rawQuery("select * from  UPLOAD_LOG_BEAN where  FILE_NAME  = ? order by  CUT_INDEX desc", new String[]{fileName});
        // When no row matches, this new UploadLog is returned with its fields unset, so the result
        // is never null. Only the six columns read below are copied into it, not the id.
        UploadLog uploadLog = new UploadLog();
        while (cursor.moveToNext()) {
            long uploadTimeStamp = cursor
                    .getLong(cursor.getColumnIndex("UPLOAD_TIME_STAMP"));
            int cutIndex = cursor
                    .getInt(cursor.getColumnIndex("CUT_INDEX"));
            short ret = cursor
                    .getShort(cursor.getColumnIndex("RET"));
            String fileNameTemp = cursor
                    .getString(cursor.getColumnIndex("FILE_NAME"));
            long position = cursor
                    .getLong(cursor.getColumnIndex("POSITION"));
            long len = cursor
                    .getLong(cursor.getColumnIndex("LEN"));

            uploadLog.setUploadTimeStamp(uploadTimeStamp);
            uploadLog.setCutIndex(cutIndex);
            uploadLog.setRet(ret);
            uploadLog.setFileName(fileNameTemp);
            uploadLog.setPosition(position);
            uploadLog.setLen(len);
            LogUtils.d("uploadLogDbHelper", uploadLog.toString());
            break;
        }
        cursor.close();
        return uploadLog;
    }

    /**
     * 获取每个文件CUT_INDEX最小的上传记录的list
     */
    public static List<UploadLog> getUploadLogMaxPostionUndoList() {
        List<UploadLog> logs = new ArrayList<>();
        // getDb does not trigger init, so getDaoSession is called first.
        DaoManager.getInstance().getDaoSession();
        SQLiteDatabase readDb = DaoManager.getInstance().getDb();
        // SQLite fills bare columns in a min() aggregate from the row that holds the minimum. So
        // a.* gives, for each file, the record with its lowest CUT_INDEX; for example, indexes 3,
        // 4 and 5 yield the row with 3.
        String sql = "select min(CUT_INDEX), a.* from  UPLOAD_LOG_BEAN a group by FILE_NAME";// 每个文件取CUT_INDEX最小的那一条
        Cursor cursor = readDb.rawQuery(sql, new String[]{});
        while (cursor.moveToNext()) {
            long uploadTimeStamp = cursor
                    .getLong(cursor.getColumnIndex("UPLOAD_TIME_STAMP"));
            int cutIndex = cursor
                    .getInt(cursor.getColumnIndex("CUT_INDEX"));
            short ret = cursor
                    .getShort(cursor.getColumnIndex("RET"));
            String fileName = cursor
                    .getString(cursor.getColumnIndex("FILE_NAME"));
            long position = cursor
                    .getLong(cursor.getColumnIndex("POSITION"));
            long len = cursor
                    .getLong(cursor.getColumnIndex("LEN"));
            UploadLog uploadLog = new UploadLog();
            uploadLog.setUploadTimeStamp(uploadTimeStamp);
            uploadLog.setCutIndex(cutIndex);
            uploadLog.setRet(ret);
            uploadLog.setFileName(fileName);
            uploadLog.setPosition(position);
            uploadLog.setLen(len);
            LogUtils.d("uploadLogDbHelper", uploadLog.toString());
            logs.add(uploadLog);
        }
        cursor.close();
        return logs;
    }

    /**
     * 清除过期的上传记录
     */
    public static void clearExpiresLog() {
        List<UploadLog> logs = getUploadLogList();
        List<UploadLog> expiresList = new ArrayList<>();
        // 1000*60*60*24*5 is 432,000,000 ms. With now at 1,000,000,000,000 the line is
        // 999,568,000,000. The L on the last factor makes the final product long.
        long expireLine = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 5L;//5天前
        if (logs == null || logs.isEmpty()) {
            return;
        }
        for (UploadLog bean : logs) {
            // Only records strictly older than the line are removed; one stamped exactly at it is
            // kept.
            if (bean.getUploadTimeStamp() < expireLine) {
                expiresList.add(bean);
            }
        }
        if (!expiresList.isEmpty()) {
            DaoSession daoSession = DaoManager.getInstance().getDaoSession();
            // All expired records are deleted in one transaction, each matched by its key.
            daoSession.getUploadLogBeanDao().deleteInTx(expiresList);
        }
    }
}
