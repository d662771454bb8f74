/*
 * Appends one page of replies to the response screen's adapter and decides whether more pages may
 * follow. A full page means another page may exist, and a short or empty page ends loading. Any
 * error or failure offers tap-to-load-next instead.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCommentListCallback implements Callback<Ret<RetData<Comment>>>{
    final ResponseActivity activity;

    ResponseCommentListCallback(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Comment>>> call, Response<Ret<RetData<Comment>>> response) {
        // All four checks must pass; otherwise a nonzero error number or missing data is treated
        // like a failure.
        if (response != null && response.body() != null && response.body().getErrNo() == 0 && response.body().getRetData() != null) {

            List<Comment> list = response.body().getRetData().getList();

            if (list != null && list.size() > 0) {
                activity.replyAdapter.addItems(list);

                // A page exactly pageSize long means more may follow. For example, with a pageSize
                // of 20, a page of 20 items keeps paging, while a page of 13 items marks loading
                // complete.
                if (list.size() == activity.pageSize) {
                    activity.replyAdapter.loadNextPage();
                } else {
                    activity.replyAdapter.setLoadComplete();
                }
            } else {
                // An empty or null list also ends loading, with nothing added.
                activity.replyAdapter.setLoadComplete();
            }
        } else {
            activity.replyAdapter.showTapToLoadNext();
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Comment>>> call, Throwable t) {
        activity.replyAdapter.showTapToLoadNext();
    }
}
