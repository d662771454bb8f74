/*
 * Home screen with three fragment pages in a pager that cannot be swiped, switched by a bottom
 * menu, plus header buttons for title, login, messages and search. setupScreen registers the
 * activity with EventBus, builds the pager and then reacts to a launch tabIndex. It restores a
 * saved user, refreshes the device fields of the shared RequestEntity and uploads the
 * installed-app list when the interval has passed. The EventBus subscribers keep the avatar icon
 * and the unread-message dot in step with login and message events. Any playing video is released
 * on page change, on pause and before back handling.
 */
package com.telribex.gamers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.telribex.gamers.activity.BaseActivity;
import com.telribex.gamers.activity.LoginModelActivity;
import com.telribex.gamers.activity.MessageActivity;
import com.telribex.gamers.activity.PersonalCenterActivity;
import com.telribex.gamers.adapter.FragmentListPagerAdapter;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.event.TopClickEvent;
import com.telribex.gamers.event.InitUserEvent;
import com.telribex.gamers.event.HasMessageEvent;
import com.telribex.gamers.event.HeaderEditEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.fragment.DiscoverFragment;
import com.telribex.gamers.fragment.RankFragment;
import com.telribex.gamers.fragment.ReserveFragment;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.AppInfo;
import com.telribex.gamers.model.DeviceEntity;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.UnReadMsg;
import com.telribex.gamers.update.UpdateManager;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.ClickGuard;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.CircleImageView;
import com.telribex.gamers.widget.LoadingDialog;
import com.telribex.gamers.widget.MyViewPager;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_login_user)
    CircleImageView mImgLoginUser;
    @Bind(R.id.img_login)
    ImageView mImgLogin;
    @Bind(R.id.rlayout_login)
    RelativeLayout mRlayoutLogin;
    @Bind(R.id.img_message)
    ImageView mImgMessage;
    @Bind(R.id.view_message_notification)
    View mViewMessageNotification;
    @Bind(R.id.rlayout_message)
    RelativeLayout mRlayoutMessage;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.rlayout_search)
    RelativeLayout mRlayoutSearch;
    @Bind(R.id.viewpager_main)
    MyViewPager mViewpagerMain;
    @Bind(R.id.llayout_rank)
    LinearLayout mLlayoutRank;
    @Bind(R.id.llayout_main)
    FrameLayout mLlayoutMain;
    @Bind(R.id.llayout_reserve)
    LinearLayout mLlayoutReserve;
    @Bind(R.id.llayout_discover)
    LinearLayout mLlayoutDiscover;

    private Dialog loadingDialog;
    /**
     * The menu view that is currently marked selected; selectMenuItem clears it when a different
     * menu id is chosen.
     */
    private View lastSelectedMenu;
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Set by the first back press; a second press while it is still true goes to
     * super.onBackPressed. BackPressResetTask is handed this activity 2000 ms later.
     */
    boolean backPressedOnce = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected boolean isBackAnimEnabled() {
        return false;
    }

    @Override
    protected boolean isSlidingEnabled() {
        return false;
    }

    @Override
    protected void setupScreen() {

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        // The pager is built first, and initViewPager marks the discover menu selected to match
        // page 0.
        initViewPager();
        initDialog();
        UpdateManager.checkUpdate(this, false, 999);

        // Covers a cold start with a tabIndex extra; onNewIntent sends later intents through the
        // same path when the activity is reused.
        handleTabIntent(getIntent());

        loadCurrentUser();

        // Writes into the DeviceEntity held by the shared RequestEntity, so later requests built
        // from it carry the refreshed values. Fetching it through getRequestEntity also resets
        // that entity's body and user.
        updateDeviceInfo();
        uploadAppListIfDue();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
    }

    /**
     * 刷新设备信息
     */
    private void updateDeviceInfo() {
        DeviceEntity deviceEntity = GamesApplication.getInstance().getRequestEntity().getDeviceEntity();

        //国家语言
        deviceEntity.setAppLan(getResources().getConfiguration().locale.getCountry());
        //app版本名称
        deviceEntity.setAppVerName(AppInfoUtils.getVersionName(this));
        //app版本号
        deviceEntity.setAppVerCode(AppInfoUtils.getVersionCode(this));

        //屏幕分辨率
        deviceEntity.setDpi(AppInfoUtils.getDpi(this));
        //IMEI
        deviceEntity.setImei(AppInfoUtils.getImei(this));
        //IMSI
        deviceEntity.setImsi(AppInfoUtils.getImsi(this));
        //MAC
        deviceEntity.setMac(AppInfoUtils.getMacAddress(this));

        //系统版本号
        deviceEntity.setOsVersion(Build.VERSION.RELEASE);
        //手机型号
        deviceEntity.setModel(Build.MODEL);
    }

    /**
     * 距离上次上传超过设定间隔后，上传用户安装的应用列表
     */
    private void uploadAppListIfDue() {
        // With no stored time the default 0 makes the elapsed time equal to the current epoch
        // milliseconds. Otherwise, stored 1,000,000 and now 1,500,000 give 500,000 ms, compared
        // against AppConfig.START_TIME.
        long recentTime = PreferenceHelper.getLong(this, "RECENT_UPLOAD_TIME", 0);
        if (System.currentTimeMillis() - recentTime > AppConfig.START_TIME) {
            //获取安装到的app
            List<AppInfo> appInfos = AppInfoUtils.getInstalledApps(this);
            // A null or empty app list skips the network call.
            if (appInfos != null && appInfos.size() > 0)
                uploadApps(appInfos);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTabIntent(intent);
    }

    private void handleTabIntent(Intent intent) {
        // -1 means no tab was requested; any other value is forwarded to MessageActivity
        // unchanged, without a range check.
        int index = intent.getIntExtra("tabIndex", -1);
        if (index != -1) {
            Intent i = new Intent(this, MessageActivity.class);
            i.putExtra("tabIndex", index);
            startActivity(i);
        }
    }

    public void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        ReserveFragment reserveFragment = ReserveFragment.newInstance();
        DiscoverFragment discoverFragment = DiscoverFragment.newInstance();
        RankFragment rankFragment = RankFragment.newInstance();

        // The list order fixes the page indexes: discover 0, reserve 1, rank 2. onMenuClick and
        // onPageSelected both rely on these numbers.
        fragments.add(discoverFragment);
        fragments.add(reserveFragment);
        fragments.add(rankFragment);

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpagerMain.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem from the menu. The
        // offscreen limit of 3 covers both other pages, so they stay alive while hidden.
        mViewpagerMain.setIsScrollable(false);
        mViewpagerMain.setOffscreenPageLimit(3);
        mViewpagerMain.addOnPageChangeListener(this);

        selectMenuItem(mLlayoutDiscover);
    }

    @OnClick({R.id.llayout_rank, R.id.llayout_reserve, R.id.llayout_discover})
    public void onMenuClick(View v) {
        // Switches pages without a smooth scroll and sets the title; the title is changed only
        // here, not in onPageSelected.
        switch (v.getId()) {
            case R.id.llayout_rank:
                mViewpagerMain.setCurrentItem(2, false);
                mTxtTitle.setText(getString(R.string.hot_rank));
                break;
            case R.id.llayout_reserve:
                mViewpagerMain.setCurrentItem(1, false);
                mTxtTitle.setText(getString(R.string.reserve_new_game));
                break;
            case R.id.llayout_discover:
                mViewpagerMain.setCurrentItem(0, false);
                mTxtTitle.setText(getString(R.string.discover));
                break;

        }
        // Runs even when the page did not change, because ViewPager does not call onPageSelected
        // when setCurrentItem targets the current page.
        selectMenuItem(v);
    }

    @OnClick({R.id.txt_title, R.id.rlayout_login, R.id.rlayout_search, R.id.rlayout_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_title:
                // Only a repeat click, as judged by ClickGuard, hands a TopClickEvent to EventBus.getDefault().post.
                if (ClickGuard.isFastClick(v.getId()))
                    EventBus.getDefault().post(new TopClickEvent());
                break;
            case R.id.rlayout_login:
                // Here ClickGuard works the other way round from the title case: a click it
                // reports as fast is dropped, so a double tap cannot start two screens.
                if (ClickGuard.isFastClick(v.getId()))
                    return;

                // The choice of screen is made at click time from UserSession: logged out opens
                // the login screen, logged in opens the personal center.
                if (!UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, LoginModelActivity.class));
                } else {
                    startActivity(new Intent(this, PersonalCenterActivity.class));
                }

                break;

            // Unlike login, this branch has no ClickGuard check, and a logged-out user is sent to
            // the login screen instead.
            case R.id.rlayout_message:
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    startActivity(new Intent(this, LoginModelActivity.class));
                }
                break;
            // Search clicks, and any unlisted id, do nothing.
            case R.id.rlayout_search:
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitUserEvent(InitUserEvent event) {
        // Refreshes the unread counts, loads the user's head image into the round avatar, and
        // swaps the plain login icon for it.
        CommentActions.refreshUnReadMsg();
        ImageLoaderUtils.displayImageWithDefaults(UserSession.getUser().getHeadUrl(), mImgLoginUser);
        UiUtils.hideView(mImgLogin);
        UiUtils.showView(mImgLoginUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Only an event whose loggedIn flag is false switches back to the login icon. A null event
        // still refreshes the badge.
        if (loginEvent != null && !loginEvent.isLoggedIn()) {
            UiUtils.hideView(mImgLoginUser);
            UiUtils.showView(mImgLogin);
        }
        // Runs for every login event, including a successful login, so the dot tracks whatever
        // unread counts UserSession now holds.
        refreshMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditHeaderEvent(HeaderEditEvent event) {
        GamerUser user = UserSession.getUser();
        // Both the bound view and the session user are checked, so the event is ignored when
        // either is null.
        if (mImgLoginUser != null && user != null) {
            ImageLoaderUtils.displayImageWithDefaults(user.getHeadUrl(), mImgLoginUser);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasMessageEvent(HasMessageEvent event) {
        refreshMessageBadge();
    }

    private void refreshMessageBadge() {
        UnReadMsg unReadMsg = UserSession.getUnReadMsg();
        // The dot shows when any one of the three counts is above 0. For example, reply 0, comment
        // 0 and system 2 shows it, while a null UnReadMsg or all zeros hides it.
        if (unReadMsg != null && (unReadMsg.getReplyUnreadCount() > 0 || unReadMsg.getComUnreadCount() > 0 || unReadMsg.getSysUnreadCount() > 0)) {
            UiUtils.showView(mViewMessageNotification);
        } else {
            UiUtils.hideView(mViewMessageNotification);
        }
    }

    /*
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in setupScreen so EventBus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void selectMenuItem(View v) {
        // Views are compared by id, so choosing the already selected item leaves it selected
        // rather than clearing and re-setting it.
        if (lastSelectedMenu != null && lastSelectedMenu.getId() != v.getId())
            lastSelectedMenu.setSelected(false);
        v.setSelected(true);
        lastSelectedMenu = v;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Video is released only when the player has a media interface, so leaving a page stops
        // any video playing on it.
        if(JZMediaManager.instance().jzMediaInterface!=null)
            JZVideoPlayer.releaseAllVideos();

        // Keeps the bottom-menu highlight in step with the page index set in initViewPager; an
        // index outside 0 to 2 changes nothing.
        switch (position) {
            case 0:
                selectMenuItem(mLlayoutDiscover);
                break;
            case 1:
                selectMenuItem(mLlayoutReserve);
                break;
            case 2:
                selectMenuItem(mLlayoutRank);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the activity leaves the foreground, using the same
        // media-interface check as page changes.
        if(JZMediaManager.instance().jzMediaInterface!=null)
            JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the press (backPress returns true), it is consumed; only
        // otherwise does the press-again-to-exit logic run.
        if (!(JZMediaManager.instance().jzMediaInterface!=null
                && JZVideoPlayer.backPress())) {

            // Exits only on a second press made while backPressedOnce is still true.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast toast = Toasty.normal(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT);
                toast.show();

                // Posts BackPressResetTask to run 2000 ms after the first press.
                new Handler().postDelayed(new BackPressResetTask(this), 2000);
            }
        }
    }

    private void uploadApps(List<AppInfo> appInfos) {
        // Sends the installed-app list asynchronously; UploadTimeCallback is given this activity
        // to handle the response.
        ApiClient.getInstance()
                .sendInstallAppList(appInfos)
                .enqueue(new UploadTimeCallback(this));
    }

    private void loadCurrentUser() {
        // A missing or empty stored CURRENT_USER string means there is no user to restore, so
        // nothing is sent.
        String user = PreferenceHelper.getString(this, "CURRENT_USER", "");
        if (TextUtils.isEmpty(user)) return;
        // The stored string goes to LoginManager.saveLoginUser unparsed, with a LogoutCallback
        // that holds this activity.
        LoginManager.saveLoginUser(user, new LogoutCallback(this));
    }
}
