/*
 * Process-wide singleton wrapping the CacheDataDao from the application's DaoSession, keyed by
 * game id. Save, lookup and delete calls pass straight through to the DAO.
 */
package com.telribex.gamers.dao.repositorys;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.dao.CacheData;
import com.telribex.gamers.dao.CacheDataDao;

/**
 * 游戏缓存数据仓库类
 */
public class CacheDataRepository {

    private volatile static CacheDataRepository instance;

    private static CacheDataDao cacheDataDao;

    public static CacheDataRepository getInstance() {
        if (instance == null) {
            // Locks on ExpectRankDataRepository.class, the same lock the other repositories use.
            // The DAO is set before the volatile instance write, so any thread that sees the
            // instance also sees the DAO.
            synchronized (ExpectRankDataRepository.class) {
                if (instance == null) {
                    GamesApplication gamesApplication = GamesApplication.getInstance();
                    cacheDataDao = gamesApplication.getDaoSession().getCacheDataDao();
                    instance = new CacheDataRepository();
                }
            }
        }
        return instance;
    }

    public void insertOrUpdate(CacheData data) {
        // Replaces any existing row that has the same key.
        cacheDataDao.insertOrReplace(data);
    }

    public CacheData getCacheData(long gameId) {
        // Looks up by primary key and gives null when no row has that key.
        return cacheDataDao.load(gameId);
    }

    public void deleteAllCacheData(){
        cacheDataDao.deleteAll();
    }

    public void deleteByKey(long key){
        cacheDataDao.deleteByKey(key);
    }

}
