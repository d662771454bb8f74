/*
 * Singleton wrapping the RankDataDao, taken from the application's DaoSession on the first
 * getInstance call. It turns page numbers into row offsets and guards paged reads against blank
 * region or tab codes. For a game id, it returns the first matching row.
 */
package com.telribex.gamers.dao.repositorys;

import android.text.TextUtils;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.RankDataDao;

import java.util.List;

/**
 * 游戏排行榜仓库
 */
public class RankDataRepository {

    private volatile static RankDataRepository instance;

    private static RankDataDao rankDataDao;

    public static RankDataRepository getInstance() {
        if (instance == null) {
            // Shares the ExpectRankDataRepository.class lock. The DAO is assigned before the
            // instance is published through the volatile field, so readers of the instance also
            // see the DAO.
            synchronized (ExpectRankDataRepository.class) {
                if (instance == null) {
                    GamesApplication gamesApplication = GamesApplication.getInstance();
                    rankDataDao = gamesApplication.getDaoSession().getRankDataDao();
                    instance = new RankDataRepository();
                }
            }
        }
        return instance;
    }

    public void insertOrUpdate(RankData data) {
        rankDataDao.insertOrReplace(data);
    }

    public void insertList(List<RankData> list) {
        rankDataDao.insertInTx(list);
    }

    public List<RankData> getCacheData(String regionCode, String tabCode, int pageIndex, int pageSize) {

        // A null or empty code returns null rather than an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(regionCode) || TextUtils.isEmpty(tabCode)) return null;

        // Page 0 starts at row 0. Page 3 with size 10 starts at row 30 and returns at most 10
        // rows.
        return rankDataDao.loadRankData(regionCode, tabCode, pageIndex * pageSize, pageSize);
    }

    public void deleteRankData(String regionCode, String tabCode) {
        // Removes all rows for that region and tab pair in one transaction.
        rankDataDao.deleteRankData(regionCode, tabCode);
    }

    public RankData getRankDataByGameId(String gameId){
        List<RankData> list = rankDataDao.loadRankDataByGameId(gameId);
        // Several rows may share a game id, and only the first one returned is used. If there are
        // none, the method returns null.
        if(list != null && list.size() > 0){
            return list.get(0);
        }
        return null;
    }
}
