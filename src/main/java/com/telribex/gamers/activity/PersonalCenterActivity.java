/*
 * The logged-in user's page. setupScreen fills the cache size, contact address and receive-message
 * switch once. onResume reloads the avatar and name from UserSession and requests the counts,
 * handing the reply to a PersonalCenterBehaviorCallback built with this activity, and
 * refreshCounts writes the stored counts into the three text views. Clearing the cache goes
 * through a confirm dialog to ClearCacheThread, whose result comes back through handler. onDestroy
 * empties that handler, so no queued message reaches a destroyed screen.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.BehaviorInfo;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.push.NotificationHelper;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.CircleImageView;

/**
 * The logged-in user's page: avatar and name, the counts of favorite, played and pre-registered
 * games (each opens its list), and the settings rows. The counts are fetched again on every
 * resume, so a list changed meanwhile shows its new count.
 */
public class PersonalCenterActivity extends BaseActivity {

    @Bind(R.id.cimg_user_header)
    CircleImageView mCimgUserHeader;
    @Bind(R.id.txt_nick_name)
    TextView mTxtNickName;
    @Bind(R.id.txt_favorite_count)
    TextView mTxtFavoriteCount;
    @Bind(R.id.txt_played_count)
    TextView mTxtPlayedCount;
    @Bind(R.id.txt_reserved_count)
    TextView mTxtReservedCount;
    @Bind(R.id.txt_memory_size)
    TextView mTxtMemorySize;
    @Bind(R.id.txt_contact_us)
    TextView mTxtContactUs;
    @Bind(R.id.img_receive_msg)
    ImageView mImgReceiveMsg;

    /**
     * Receives the ClearCacheThread result: what 0 cleared, 1 failed.
     */
    Handler handler = new PersonalCenterHandler(this);
    /**
     * Last counts received; null until the first answer.
     */
    BehaviorInfo behaviorInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // The cache size is read only here. onResume does not read it again.
        mTxtMemorySize.setText(ImageLoaderUtils.getCacheSizeText());
        mTxtContactUs.setText(AppConfig.SUPPORT_EMAIL);
        // true is passed as the default, so the switch shows on when no value has ever been saved.
        mImgReceiveMsg.setSelected(PreferenceHelper.getBoolean(this, "switch_receive_msg", true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar and name may have been changed on the profile screen.
        GamerUser user = UserSession.getUser();
        // With no user in the session, the avatar and name keep what they showed before. The
        // counts are still requested, because the request below is outside this check.
        if (user != null) {
            ImageLoaderUtils.displayImageWithDefaults(user.getHeadUrl(), mCimgUserHeader);
            mTxtNickName.setText(user.getNickName());
        }
        // A fresh request goes out on every resume, so returning from one of the list screens
        // brings in new counts.
        ApiClient.getInstance().getBehaviorInfo().enqueue(new PersonalCenterBehaviorCallback(this));
    }

    final void refreshCounts() {
        // Returns without touching any view before the first answer arrives, or once the screen is
        // finishing.
        if (behaviorInfo == null || isFinishing()) {
            return;
        }
        // Favorite shows the collected count, played the downloaded count and reserved the
        // registered count. For example, a collected count of 7 becomes the text "7".
        mTxtFavoriteCount.setText(String.valueOf(behaviorInfo.getCollectedCount()));
        mTxtPlayedCount.setText(String.valueOf(behaviorInfo.getDownloadedCount()));
        mTxtReservedCount.setText(String.valueOf(behaviorInfo.getRegisteredCount()));
    }

    /**
     * Clears the image and list caches off the main thread; the handler shows the outcome.
     */
    final void clearCache() {
        // The thread is given this activity. Its outcome reaches the screen through handler, which
        // onDestroy clears.
        new ClearCacheThread(this).start();
    }

    @OnClick({R.id.llayout_favorite, R.id.llayout_played, R.id.llayout_reserved})
    public void onTabClick(View view) {
        // Each tab opens its list on top of this screen. Coming back runs onResume, which asks for
        // the counts again.
        switch (view.getId()) {
            case R.id.llayout_favorite:
                startActivity(new Intent(this, FavoriteGameActivity.class));
                break;
            case R.id.llayout_played:
                startActivity(new Intent(this, PlayedGameActivity.class));
                break;
            case R.id.llayout_reserved:
                startActivity(new Intent(this, ReservedGameActivity.class));
                break;
        }
    }

    @OnClick({R.id.rlayout_back, R.id.rlayout_user_info, R.id.rlayout_message, R.id.rlayout_feedback,
            R.id.rlayout_clear_cache, R.id.rlayout_contact_us, R.id.rlayout_receive_msg,
            R.id.rlayout_protocol, R.id.rlayout_facebook, R.id.rlayout_website, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.rlayout_user_info:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.rlayout_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.rlayout_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rlayout_clear_cache:
                // Nothing is cleared by this tap. The dialog's two listeners, built with this
                // activity, decide what follows.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.clear_cache_confirm))
                        .setNegativeButton(getString(R.string.cancel), new PersonalCenterDismissListener(this))
                        .setPositiveButton(getString(R.string.sure), new PersonalCenterConfirmListener(this))
                        .create()
                        .show();
                break;
            case R.id.rlayout_contact_us:
                showContactDialog();
                break;
            case R.id.rlayout_receive_msg:
                // The flag is saved here because NotificationHelper reads it again on the next start.
                boolean receive = !mImgReceiveMsg.isSelected();
                // The icon's selected state is the switch value. The flipped value is set on the
                // icon, saved to preferences and passed to NotificationHelper, so all three agree:
                // on becomes off and off becomes on.
                mImgReceiveMsg.setSelected(receive);
                PreferenceHelper.put(this, "switch_receive_msg", receive);
                NotificationHelper.setForegroundNotification(this, receive);
                break;
            case R.id.rlayout_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.rlayout_facebook:
                AppInfoUtils.openUrl(this, AppConfig.WEB_BASE_URL);
                break;
            case R.id.rlayout_website:
                AppInfoUtils.openUrl(this, AppConfig.WEBSITE_BASE_URL);
                break;
            case R.id.btn_logout:
                // The session is ended before the screen closes.
                LoginManager.logout();
                finishWithAnimation();
                break;
        }
    }

    /**
     * Shows the contact address with a copy action.
     */
    private void showContactDialog() {
        // The layout is inflated without a parent, because the dialog hosts it through setView.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_contact_us, null);
        ((TextView) content.findViewById(R.id.txt_contact)).setText(mTxtContactUs.getText());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        // The dialog is created before these listeners, so the copy and cancel listeners can each
        // be given it.
        content.findViewById(R.id.txt_copy).setOnClickListener(new CopyContactListener(this, dialog));
        content.findViewById(R.id.txt_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so a ClearCacheThread result
        // posted after this point is dropped.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
