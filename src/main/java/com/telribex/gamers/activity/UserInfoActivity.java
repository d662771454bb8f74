/*
 * Profile screen: setupScreen fills the avatar and nickname from UserSession, and onClick sends
 * the four rows to back, the photo dialog, the nickname screen or the password screen. For the
 * avatar, TakePhotoImpl reports to this activity through takeSuccess or takeFail. A success
 * uploads the compressed file, and HeadSettingCallback handles the reply. refreshUserInfo starts
 * UserInfoHeaderLoadThread, whose result reaches handler, and onDestroy clears handler's queue.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.telribex.gamers.R;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;

/**
 * The user's profile: the avatar (taken with the camera or picked from the gallery, cropped
 * square and uploaded), the nickname and the password.
 */
public class UserInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    /**
     * Request code for the nickname screen, which answers 30 when the name changed.
     */
    private static final int REQUEST_NICK_NAME = 30;

    /**
     * The ViewBinder sets both fields at bind time, and its unbind resets them to null.
     */
    @Bind(R.id.cimg_user_header)
    CircleImageView mCimgUserHeader;
    @Bind(R.id.txt_nick_name)
    TextView mTxtNickName;

    /**
     * Receives UserInfoHeaderLoadThread's result: what 0 shows the new avatar.
     */
    Handler handler = new UserInfoHeaderHandler(this);

    private TakePhoto takePhoto;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        GamerUser user = UserSession.getUser();
        // With no user in the session, the views keep their layout defaults.
        if (user != null) {
            ImageLoaderUtils.displayImageWithDefaults(user.getHeadUrl(), mCimgUserHeader);
            mTxtNickName.setText(user.getNickName());
        }
    }

    @OnClick({R.id.rlayout_back, R.id.rlayout_header, R.id.rlayout_nick_name, R.id.rlayout_modify_passwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.rlayout_header:
                showPhotoDialog();
                break;
            case R.id.rlayout_nick_name:
                // The reply comes back in onActivityResult under REQUEST_NICK_NAME.
                startActivityForResult(new Intent(this, EditNickNameActivity.class), REQUEST_NICK_NAME);
                break;
            case R.id.rlayout_modify_passwd:
                startActivity(new Intent(this, ModifyPasswdActivity.class));
                break;
        }
    }

    /**
     * Offers the camera or the gallery as the source of the new avatar.
     */
    private void showPhotoDialog() {
        // The layout is inflated with no parent; the AlertDialog supplies the container through
        // setView.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        content.findViewById(R.id.txt_camera).setOnClickListener(new UserInfoCameraClickListener(this, dialog));
        content.findViewById(R.id.txt_gallery).setOnClickListener(new UserInfoGalleryClickListener(this, dialog));
        dialog.show();
    }

    TakePhoto getTakePhoto() {
        // Built on first use and then reused. This activity is both its host and its
        // TakeResultListener, so results come back to takeSuccess and takeFail.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * Avatars are kept small: at most 100 KB and 800 px on the long side.
     */
    void configureTakePhoto(TakePhoto takePhoto) {
        // 100 * 1024 is 102400 bytes.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * A new file under the cache folder for the cropped picture.
     */
    Uri createImageUri() {
        // getExternalCacheDir returns null when external storage is not available, so the app's
        // internal cache is used in that case. Either way the files go in a temp subfolder.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Only the path is made here; no file is created, and the URI has the file scheme.
        return Uri.fromFile(file);
    }

    /**
     * Square crop with the app's own cropper.
     */
    CropOptions buildCropOptions() {
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)
                .create();
    }

    @Override
    public void takeSuccess(TResult result) {
        GamerUser user = UserSession.getUser();
        // Without a logged-in user, the picture is dropped and nothing is uploaded.
        if (user == null) {
            return;
        }
        // The compressed copy is sent, not the original picture.
        File file = new File(result.getImage().getCompressPath());
        ApiClient.getInstance().uploadImage(user.getUid(), user.getAccessToken(), file)
                .enqueue(new HeadSettingCallback(this, user));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The library's msg is not shown; every failure gives the same toast.
        Toasty.error(getApplicationContext(), getString(R.string.head_setting_error), Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Drops the cached avatar off the main thread; the handler then shows the new one.
     */
    final void refreshUserInfo() {
        new UserInfoHeaderLoadThread(this).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and a result code of 30 are needed. The new name is then read from
        // UserSession, not from data.
        if (requestCode == REQUEST_NICK_NAME && resultCode == 30) {
            GamerUser user = UserSession.getUser();
            if (user != null) {
                mTxtNickName.setText(user.getNickName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops result messages still queued for handler, so none of them is handled after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
