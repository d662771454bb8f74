/*
 * Retrofit callback for a feedback submission that turns the server's reply into a toast. An error
 * number of 0 shows a success toast and finishes the feedback screen. 10000 shows a server-error
 * notice, and any other number or a network failure shows a submit-failed error.
 */
package com.telribex.gamers.activity;

import android.widget.Toast;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Ret;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackResponseCallback implements Callback<Ret> {
    final FeedbackActivity activity;

    FeedbackResponseCallback(FeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<Ret> call, Response<Ret> response) {
        // Without a response or body, no toast is shown and the screen stays open.
        if (null != response) {
            if (null != response.body()) {

                switch (response.body().getErrNo()) {
                    case 0:
                        Toasty.success(activity.getApplicationContext(),
                                activity.getString(R.string.submit_success), Toast.LENGTH_SHORT, true).show();
                        // Only this case closes the screen; every other outcome leaves the user on
                        // it.
                        activity.finishFeedback();
                        break;
                    case 10000:
                        Toasty.info(activity.getApplicationContext(),
                                activity.getString(R.string.server_error), Toast.LENGTH_SHORT, true).show();
                        break;
                    default:
                        Toasty.error(activity.getApplicationContext(),
                                activity.getString(R.string.submit_fail), Toast.LENGTH_SHORT, true).show();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<Ret> call, Throwable t) {
        Toasty.error(activity.getApplicationContext(),
                activity.getString(R.string.submit_fail), Toast.LENGTH_SHORT, true).show();
    }
}
