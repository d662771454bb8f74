/*
 * Singleton over RecordDao for saving, listing and deleting records keyed by name. The DAO is
 * taken from the application's DaoSession on the first getInstance call.
 */
package com.telribex.gamers.dao.repositorys;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.dao.Record;
import com.telribex.gamers.dao.RecordDao;

import java.util.List;

/**
 * 记录仓库类
 */
public class RecordRepository {

    private volatile static RecordRepository instance;

    private static RecordDao recordDao;

    public static RecordRepository getInstance() {
        if (instance == null) {
            synchronized (ExpectRankDataRepository.class) {
                if (instance == null) {
                    GamesApplication gamesApplication = GamesApplication.getInstance();
                    recordDao = gamesApplication.getDaoSession().getRecordDao();
                    instance = new RecordRepository();
                }
            }
        }
        return instance;
    }

    public void insertOrUpdate(Record data) {
        // A record whose name already exists replaces the stored row.
        recordDao.insertOrReplace(data);
    }

    public List<Record> getRecordList() {
        // Returns records newest first by update time, with records lacking a time last.
        return recordDao.loadRecordList();
    }

    public void deleteRecord(Record record){
        // Deletes by key, which RecordDao takes from the record's name, so only the name needs to
        // match.
        recordDao.delete(record);
    }

    public void deleteAllRecord(){
        recordDao.deleteAll();
    }
}
