/*
 * Holds one DAO per table for a session, plus the logged-in user. The constructor clones each
 * registered DaoConfig before setting its identity scope, so this session's entity cache shares no
 * state with DaoMaster's configs or with other sessions. It then builds each DAO over its clone
 * and registers it by entity class. That registration lets generic AbstractDaoSession calls such
 * as insert(entity) find the right DAO.
 */
package com.telribex.gamers.dao;

import android.database.sqlite.SQLiteDatabase;

import com.telribex.gamers.model.UserEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig rankDataDaoConfig;
    private final DaoConfig recordDaoConfig;
    private final DaoConfig cacheDataDaoConfig;
    private final DaoConfig expectRankDataDaoConfig;

    private final RankDataDao rankDataDao;
    private final RecordDao recordDao;
    private final CacheDataDao cacheDataDao;
    private final ExpectRankDataDao expectRankDataDao;

    /**
     * The logged-in user, null when logged out. Held in memory only; GamesApplication's
     * getRequestEntity sends it with every request.
     */
    private UserEntity userEntity;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a class DaoMaster did not register, and calling clone on that null
        // throws NullPointerException.
        rankDataDaoConfig = daoConfigMap.get(RankDataDao.class).clone();
        rankDataDaoConfig.initIdentityScope(type);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        cacheDataDaoConfig = daoConfigMap.get(CacheDataDao.class).clone();
        cacheDataDaoConfig.initIdentityScope(type);

        expectRankDataDaoConfig = daoConfigMap.get(ExpectRankDataDao.class).clone();
        expectRankDataDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so entities it loads belong to this session's identity
        // scope.
        rankDataDao = new RankDataDao(rankDataDaoConfig, this);
        recordDao = new RecordDao(recordDaoConfig, this);
        cacheDataDao = new CacheDataDao(cacheDataDaoConfig, this);
        expectRankDataDao = new ExpectRankDataDao(expectRankDataDaoConfig, this);

        // Maps the entity class to its DAO for the generic session methods.
        registerDao(RankData.class, rankDataDao);
        registerDao(Record.class, recordDao);
        registerDao(CacheData.class, cacheDataDao);
        registerDao(ExpectRankData.class, expectRankDataDao);
    }

    public RankDataDao getRankDataDao() {
        return rankDataDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public CacheDataDao getCacheDataDao() {
        return cacheDataDao;
    }

    public ExpectRankDataDao getExpectRankDataDao() {
        return expectRankDataDao;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * Replaces the reference directly, with no copy and no event; passing null clears it.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

}
