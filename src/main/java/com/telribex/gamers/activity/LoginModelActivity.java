package com.telribex.gamers.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.telribex.gamers.R;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.LoginStore;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.LoadingDialog;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Login screen: account and password, or a third-party account (Google, WeChat, Facebook,
 * Twitter; Google, Facebook and Twitter go through LoginHandler). A successful account login
 * ends with result 101; a registration started from here ends with result 102, and the new
 * account is filled in.
 */
public class LoginModelActivity extends BaseActivity {

    /**
     * Request codes of the screens started for a result.
     */
    private static final int REQUEST_REGISTER = 100;
    private static final int REQUEST_GOOGLE_SIGN_IN = 103;

    @Bind(R.id.edt_account)
    EditText mEdtAccount;
    @Bind(R.id.edt_password)
    EditText mEdtPassword;
    @Bind(R.id.btn_login)
    TextView mBtnLogin;

    /**
     * Shown while a login runs; every login callback closes it.
     */
    Dialog loadingDialog;
    /**
     * Receives the reachability result: what 0 Facebook, 1 Twitter, 3 Google.
     */
    Handler handler = new LoginHandler(this);
    /**
     * Receives Facebook and WeChat authorization.
     */
    UMAuthListener authListener = new SocialAuthListener(this);

    /**
     * Created on the first Twitter login and reused after that.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * Created on the first Google login. Once it is set, onLoginSuccess signs out of Google.
     */
    private GoogleApiClient googleApiClient;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_model;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        loadingDialog = new LoadingDialog(this);
        // The user cannot dismiss it while a login runs; only the login callbacks close it.
        loadingDialog.setCancelable(false);
        EventTracker.trackLoginView();
        // The last account saved on this device is filled in; its password too when one was kept.
        String[] account = LoginStore.getSavedAccount(this);
        mEdtAccount.setText(account[0]);
        mEdtPassword.setText(account[1]);
        afterTextChanged();
    }

    /**
     * The login button is enabled only when both account and password hold text.
     */
    @OnTextChanged(value = {R.id.edt_account, R.id.edt_password},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        // The account is trimmed and the password is not. An account of only spaces keeps the
        // button disabled, while a password of spaces enables it.
        boolean filled = !TextUtils.isEmpty(mEdtAccount.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtPassword.getText().toString());
        mBtnLogin.setEnabled(filled);
        mBtnLogin.setBackgroundResource(filled ? R.drawable.blue_click_bg2 : R.drawable.enable_bg1);
    }

    @OnClick({R.id.btn_login, R.id.txt_register, R.id.txt_forget_pwd, R.id.txt_protocol,
            R.id.img_google_login, R.id.img_wechat_login, R.id.img_facebook_login, R.id.img_twitter_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Trimmed as in afterTextChanged, so the account sent is the one that enabled the
                // button.
                String username = mEdtAccount.getText().toString().trim();
                String password = mEdtPassword.getText().toString();
                SocializeUtils.safeShowDialog(loadingDialog);
                // The account and password login; NoxLoginCallback saves the account and finishes.
                LoginManager.login(LoginManager.TYPE_PASSWORD,
                        new NoxLoginCallback(this, username, password), username, password);
                break;
            case R.id.txt_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.txt_forget_pwd:
                AppInfoUtils.openUrl(this, AppConfig.SERVER + "page/forget_password");
                break;
            case R.id.txt_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.img_google_login:
                // Google is reached only after a reachability check; LoginHandler continues with
                // loginWithGoogle on what 3.
                SocializeUtils.safeShowDialog(loadingDialog);
                new LoginGoogleCheckThread(this).start();
                break;
            case R.id.img_wechat_login:
                // Loads the WeChat app id and secret first; WechatAuthCallback then authorizes.
                LoginManager.login(LoginManager.TYPE_PLATFORM_CONFIG, new WechatAuthCallback(this));
                break;
            case R.id.img_facebook_login:
                // LoginHandler what 0 authorizes Facebook, what 1 starts the Twitter login.
                handler.sendEmptyMessage(0);
                break;
            case R.id.img_twitter_login:
                handler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Asks the platform for the user's token and profile; SocialAuthListener logs in with them.
     */
    void authorize(SHARE_MEDIA media) {
        // The token and profile arrive in authListener.
        UMShareAPI.get(this).getPlatformInfo(this, media, authListener);
    }

    void loginWithTwitter() {
        // Shown before the Twitter authorization starts; the login callbacks close it.
        SocializeUtils.safeShowDialog(loadingDialog);
        if (twitterAuthClient == null) {
            twitterAuthClient = new TwitterAuthClient();
        }
        twitterAuthClient.authorize(this, new TwitterTokenCallback(this));
    }

    /**
     * Reads the Twitter profile of the session just authorized, for its picture.
     */
    void fetchTwitterUser(String token, String secret) {
        // Called only after authorization, since it reads the session that authorization made
        // active.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        TwitterCore.getInstance().getApiClient(session).getAccountService()
                .verifyCredentials(false, true, false)
                .enqueue(new TwitterUserCallback(this, token, secret));
    }

    void loginWithGoogle() {
        // Built once and reused, so that onLoginSuccess signs out of the same client that signed
        // in.
        if (googleApiClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .build();
        }
        // The result comes back to onActivityResult under REQUEST_GOOGLE_SIGN_IN.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), REQUEST_GOOGLE_SIGN_IN);
    }

    /**
     * Signs out of the Google client once the login is done, so the next Google login asks for the
     * account again.
     */
    void onLoginSuccess() {
        if (googleApiClient != null) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new GoogleSignOutCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REGISTER:
                // The registration logged the new account in and saved it (RegisterResultHandler);
                // it is filled in here.
                if (resultCode == 102) {
                    String[] account = LoginStore.getSavedAccount(this);
                    mEdtAccount.setText(account[0]);
                    mEdtPassword.setText(account[1]);
                }
                break;
            case REQUEST_GOOGLE_SIGN_IN:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // A cancelled or failed sign-in closes the dialog opened for the reachability
                // check and records the failure.
                if (result != null && result.isSuccess()) {
                    GoogleSignInAccount account = result.getSignInAccount();
                    // The Google account login; the photo comes back as the avatar.
                    LoginManager.login(LoginManager.TYPE_GOOGLE, new GoogleLoginCallback(this, account.getPhotoUrl()),
                            account.getIdToken(), account.getId());
                } else {
                    SocializeUtils.safeCloseDialog(loadingDialog);
                    EventTracker.trackLogin("google", "fail", "sign_in_failed", "");
                }
                break;
        }
    }

    /**
     * Fetches a third-party avatar; AvatarDownloadCallback saves it as fileName and uploads it.
     */
    void downloadAvatar(String url, String fileName) {
        // A null or empty url starts no download, so no avatar upload follows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ApiClient.getInstance().downloadFileWithDynamicUrlSync(url)
                .enqueue(new AvatarDownloadCallback(this, fileName));
    }

    /**
     * Writes the downloaded body to path. A failed write leaves no file, so nothing is uploaded.
     */
    void saveToFile(ResponseBody body, String path) {
        if (body == null) {
            return;
        }
        // FileOutputStream replaces any earlier file at path.
        File file = new File(path);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            // Copies in chunks of up to 4096 bytes until read returns -1.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets the saved file as the logged-in user's avatar; LoginCallback reports the result.
     */
    void uploadAvatar(File file) {
        // With no logged-in user, nothing is uploaded.
        GamerUser user = UserSession.getUser();
        if (user == null) {
            return;
        }
        ApiClient.getInstance().uploadImage(user.getUid(), user.getAccessToken(), file)
                .enqueue(new LoginCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away. Dropping queued messages keeps
        // LoginHandler from acting on a destroyed screen.
        SocializeUtils.safeCloseDialog(loadingDialog);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
