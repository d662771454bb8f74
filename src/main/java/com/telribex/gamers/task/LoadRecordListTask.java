/*
 * Reads the full record list from RecordRepository on a background thread. It then passes the list
 * to the constructor's Handler on the UI thread as message code 10002.
 */
package com.telribex.gamers.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.telribex.gamers.dao.Record;
import com.telribex.gamers.dao.repositorys.RecordRepository;

import java.util.List;

public class LoadRecordListTask extends AsyncTask<Void, Void, List<Record>> {

    private Handler handler;

    public LoadRecordListTask(Handler handler){

        this.handler = handler;
    }

    @Override
    protected List<Record> doInBackground(Void... params) {
        return queryRecords(params);
    }

    @Override
    protected void onPostExecute(List<Record> records) {
        sendRecordList(records);
    }

    /**
     * params is ignored; the repository call alone decides the result.
     */
    protected List<Record> queryRecords(Void... params){
        return RecordRepository.getInstance().getRecordList();
    }

    protected void sendRecordList(List<Record> list){
        super.onPostExecute(list);
        Message message = new Message();
        message.what = 10002;
        // The receiver must cast obj back to List<Record>.
        message.obj = list;
        handler.sendMessage(message);
    }
}
