/*
 * Loads the user's behavior info into the personal center. On a reply with error number 0, the
 * data is stored on the activity and its counts are refreshed.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.model.BehaviorInfo;
import com.telribex.gamers.model.Ret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonalCenterBehaviorCallback implements Callback<Ret<BehaviorInfo>> {

    final PersonalCenterActivity activity;


    PersonalCenterBehaviorCallback(PersonalCenterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ret<BehaviorInfo>> call, Response<Ret<BehaviorInfo>> response) {

        // Any other outcome, including a non-zero error number or a failed call, leaves the
        // earlier behaviorInfo and counts untouched.
        if (response != null && response.body() != null &&
            response.body().getErrNo() == 0) {
            BehaviorInfo info = response.body().getRetData();
            activity.behaviorInfo = info;
            activity.refreshCounts();

        }
    }

    @Override
    public void onFailure(Call<Ret<BehaviorInfo>> call, Throwable t) {

    }
}
