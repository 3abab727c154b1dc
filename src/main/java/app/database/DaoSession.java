/*
 * Holds one DAO per entity for a single session. The constructor takes the config map built by
 * DaoMaster, clones each of the four configs and gives each clone its own identity scope, so
 * sessions do not share cached entities. It then builds the DAOs on those clones and registers
 * each one under its entity class. clear empties those per-session caches.
 */
package app.database;

import com.ai.addxbase.database.daoEntity.SdcardVideoSliceBeanDao;
import com.ai.addxbase.database.daoEntity.TimeZoneBeanDao;
import com.ai.addxbase.database.daoEntity.UploadLogBeanDao;
import com.ai.addxbase.database.daoEntity.VideoCacheBeanDao;

import org.greenrobot.greendao.internal.DaoConfig;

import database.TimeZoneBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DaoSession extends AbstractDaoSession {
    private final DaoConfig timeZoneDaoCopy;
    private final DaoConfig sdcardVideoSliceDaoCopy;
    private final DaoConfig uploadLogDaoCopy;
    private final DaoConfig videoCacheDaoCopy;
    private final TimeZoneBeanDao timeZoneBeanDao;
    private final SdcardVideoSliceBeanDao sdcardVideoSliceBeanDao;
    private final UploadLogBeanDao uploadLogBeanDao;
    private final VideoCacheBeanDao videoCacheBeanDao;

    public SdcardVideoSliceBeanDao getSdcardVideoSliceBeanDao() {
        return sdcardVideoSliceBeanDao;
    }

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null for a DAO class that DaoMaster never registered, and clone would then
        // throw a NullPointerException. The DAO lists in both classes must therefore match.
        DaoConfig config = daoConfigMap.get(TimeZoneBeanDao.class);
        this.timeZoneDaoCopy = config.clone();
        this.timeZoneDaoCopy.initIdentityScope(type);

        config = daoConfigMap.get(SdcardVideoSliceBeanDao.class);
        this.sdcardVideoSliceDaoCopy = config.clone();
        this.sdcardVideoSliceDaoCopy.initIdentityScope(type);

        config = daoConfigMap.get(UploadLogBeanDao.class);
        this.uploadLogDaoCopy = config.clone();
        this.uploadLogDaoCopy.initIdentityScope(type);

        config = daoConfigMap.get(VideoCacheBeanDao.class);
        this.videoCacheDaoCopy = config.clone();
        this.videoCacheDaoCopy.initIdentityScope(type);

        // The DAOs are built only after every config is cloned and scoped, because each DAO takes
        // its identity scope from the config it receives.
        this.timeZoneBeanDao = new TimeZoneBeanDao(this.timeZoneDaoCopy, this);
        this.sdcardVideoSliceBeanDao = new SdcardVideoSliceBeanDao(this.sdcardVideoSliceDaoCopy, this);
        this.uploadLogBeanDao = new UploadLogBeanDao(this.uploadLogDaoCopy, this);
        this.videoCacheBeanDao = new VideoCacheBeanDao(this.videoCacheDaoCopy, this);

        // These class keys tie TimeSlice to the SD card video slice DAO and UploadLog to the
        // upload log DAO. AbstractDaoSession uses them to pick a DAO for insert, load and delete
        // by entity type.
        this.registerDao(TimeZoneBean.class, this.timeZoneBeanDao);
        this.registerDao(TimeSlice.class, this.sdcardVideoSliceBeanDao);
        this.registerDao(UploadLog.class, this.uploadLogBeanDao);
        this.registerDao(VideoCacheBean.class, this.videoCacheBeanDao);
    }

    /**
     * Drops the cached entities so later loads read rows from the database again. Stored data is
     * not changed.
     */
    public void clear() {
        this.timeZoneDaoCopy.clearIdentityScope();
        this.sdcardVideoSliceDaoCopy.clearIdentityScope();
        this.uploadLogDaoCopy.clearIdentityScope();
        this.videoCacheDaoCopy.clearIdentityScope();
    }


    public TimeZoneBeanDao getTimeZoneBeanDao() {
        return this.timeZoneBeanDao;
    }

    public UploadLogBeanDao getUploadLogBeanDao() {
        return this.uploadLogBeanDao;
    }

    public VideoCacheBeanDao getVideoCacheBeanDao() {
        return this.videoCacheBeanDao;
    }
}
