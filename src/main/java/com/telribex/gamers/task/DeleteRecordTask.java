/*
 * Deletes records off the main thread and reports the outcome to the Handler given to the
 * constructor. doInBackground passes its arguments to deleteRecords, and the returned 0 or 1
 * reaches sendResultMessage on the UI thread, which turns it into message code 10003 or 10004.
 */
package com.telribex.gamers.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.telribex.gamers.dao.Record;
import com.telribex.gamers.dao.repositorys.RecordRepository;

public class DeleteRecordTask extends AsyncTask<Record, Void, Integer>{

    private Handler handler;

    public DeleteRecordTask(Handler handler){
        this.handler = handler;
    }

    @Override
    protected Integer doInBackground(Record... records) {
        return deleteRecords(records);
    }

    @Override
    protected void onPostExecute(Integer result) {
        sendResultMessage(result);
    }

    protected Integer deleteRecords(Record... records){
        // A null first argument means delete every record, and only records[0] is ever read.
        // Calling execute with no arguments would throw here.
        if (records[0] != null){
            RecordRepository.getInstance().deleteRecord(records[0]);
            return 1;
        }else{
            RecordRepository.getInstance().deleteAllRecord();
            return 0;
        }
    }

    protected void sendResultMessage(Integer result){
        super.onPostExecute(result);
        Message message = new Message();
        switch (result){
            case 1://单条项目移除
                message.what = 10004;
                break;
            case 0://删除所有项目
                message.what = 10003;
                break;
        }
        handler.sendMessage(message);
    }
}
