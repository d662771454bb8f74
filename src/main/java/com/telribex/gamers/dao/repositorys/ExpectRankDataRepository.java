/*
 * Singleton wrapping the ExpectRankDataDao from the application's DaoSession, created lazily with
 * double-checked locking. It turns page numbers into row positions on reads, and reduces a lookup
 * by game id to its first match.
 */
package com.telribex.gamers.dao.repositorys;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.dao.ExpectRankData;
import com.telribex.gamers.dao.ExpectRankDataDao;

import java.util.List;

/**
 * 游戏期待榜单仓库类
 */
public class ExpectRankDataRepository {

    private volatile static ExpectRankDataRepository instance;

    /**
     * Static and assigned only inside getInstance, so every instance method depends on getInstance
     * having run first.
     */
    private static ExpectRankDataDao expectRankDataDao;

    public static ExpectRankDataRepository getInstance() {
        if (instance == null) {
            synchronized (ExpectRankDataRepository.class) {
                if (instance == null) {
                    GamesApplication gamesApplication = GamesApplication.getInstance();
                    expectRankDataDao = gamesApplication.getDaoSession().getExpectRankDataDao();
                    instance = new ExpectRankDataRepository();
                }
            }
        }
        return instance;
    }

    public void insertOrUpdate(ExpectRankData data) {
        expectRankDataDao.insertOrReplace(data);
    }

    public void insertList(List<ExpectRankData> list) {
        // Inserts the whole list in one transaction.
        expectRankDataDao.insertInTx(list);
    }

    public List<ExpectRankData> getCacheData(String regionCode, int pageIndex, int pageSize) {
        // Turns a page number into a start row. For example, pageIndex 2 with pageSize 20 gives
        // 40, which is passed along with 20.
        return expectRankDataDao.loadRankData(regionCode, pageIndex * pageSize, pageSize);
    }

    public void deleteRankData(String regionCode) {
        expectRankDataDao.deleteRankData(regionCode);
    }

    public ExpectRankData getRankDataByGameId(long gameId){
        List<ExpectRankData> list = expectRankDataDao.loadRankDataByGameId(gameId);
        // When several rows share the game id, the first match wins. When there are no rows, the
        // method returns null.
        if(list != null && list.size() > 0){
            return list.get(0);
        }
        return null;
    }

}
