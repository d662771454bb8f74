/*
 * Retrofit callback for an avatar download. A successful response is written into a
 * profile_picture folder under the app storage directory, using the given file name, and the saved
 * file is then passed to the activity's uploadAvatar. A failed call is ignored.
 */
package com.telribex.gamers.activity;

import com.telribex.gamers.util.AppInfoUtils;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarDownloadCallback implements Callback<ResponseBody> {
    final LoginModelActivity activity;
    final String fileName;

    AvatarDownloadCallback(LoginModelActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            File file = new File(AppInfoUtils.getStorageDir(activity), "profile_picture");
            // mkdir creates only this last folder, so the storage directory itself must already
            // exist.
            if (!file.exists()) {
                file.mkdir();
            }
            String newPath = file.getPath() + File.separator + fileName;
            activity.saveToFile(response.body(), newPath);
            File newFile = new File(newPath);
            // The existence check keeps uploadAvatar from running when saveToFile produced no
            // file.
            if (newFile.exists()) {
                activity.uploadAvatar(newFile);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
