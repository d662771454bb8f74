/*
 * Sets up process-wide state when the app starts and exposes it through a static instance.
 * onCreate runs the setup in a fixed order. It sets the debug flag, fills the static menu list,
 * stores the instance, builds the shared RequestEntity with device details, opens the DAO session
 * and then starts the analytics, push, sharing, attribution, image, config and crash SDKs.
 * getRequestEntity joins two pieces of that state: it needs both the RequestEntity from
 * initRequestEntity and the daoSession from initDatabase. So it cannot be used until both have
 * run. registerDevice and the async callbacks receive this application object, and registerDevice
 * is gated by the package-visible retryCount.
 */
package com.telribex.gamers;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.analytics.ThirdPartyTracker;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.config.ShareConfig;
import com.telribex.gamers.dao.DaoMaster;
import com.telribex.gamers.dao.DaoSession;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.DeviceEntity;
import com.telribex.gamers.model.RequestEntity;
import com.telribex.gamers.push.NotificationHelper;
import com.telribex.gamers.task.InstalledAppTask;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.CrashHandler;
import com.telribex.gamers.util.GamerLog;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;
import com.meldator.manufacturelib.props.PropertiesLoader;

import java.util.ArrayList;
import java.util.List;

public class GamesApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before that
     * point.
     */
    private static GamesApplication instance;

    /**
     * Replaced with a new list near the end of onCreate rather than filled in place, so a
     * reference taken earlier still points at the old, empty list.
     */
    public static List<String> installedPackages = new ArrayList<>();
    public static List<Country> countries = new ArrayList<>();

    /**
     * Static and only appended to, never replaced; onCreate adds 1, 2, 3 and 4 in that order.
     */
    public static List<Integer> menuIds = new ArrayList<>();

    private RequestEntity requestEntity;
    public DaoSession daoSession;
    UMShareAPI shareApi;
    /**
     * Starts at 0 and is package-visible; registerDevice sends its request only while this is
     * below 3.
     */
    int retryCount = 0;

    public static synchronized GamesApplication getInstance() {
        return instance;
    }

    public UMShareAPI getShareApi() {
        return shareApi;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Every caller gets the same shared RequestEntity, with its body reset to null and the
     * logged-in user of the DAO session (null when logged out) as its userEntity. It is null
     * until initRequestEntity runs in onCreate.
     */
    public RequestEntity getRequestEntity() {
        requestEntity.setRequestBody(null);
        requestEntity.setUserEntity(daoSession.getUserEntity());
        return requestEntity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can be loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because initAdjust and the crash-handler check further down both read
        // AppConfig.IS_DEBUG.
        AppConfig.IS_DEBUG = AppInfoUtils.isDebuggable(this);

        menuIds.add(1);
        menuIds.add(2);
        menuIds.add(3);
        menuIds.add(4);

        // Stored before the background task and the SDK setup start, so code reached from them can
        // call getInstance.
        instance = this;
        new InstalledAppTask().execute();   //后台执行任务

        // The RequestEntity is created before the database is opened; getRequestEntity reads
        // daoSession, so it only works once initDatabase below has also run.
        initRequestEntity();
        EventTracker.initSensorsData(this);
        initDatabase();
        initAnalytics();

        NotificationHelper.register(this);

        Config.DEBUG = ShareConfig.DEBUG;
        shareApi = UMShareAPI.get(this);
        initAdjust();

        ImageLoaderUtils.initImageLoader(this);
        registerDevice();
        fetchConfig();
        initProps();

        ThirdPartyTracker.initAnalytics(this);   //初始化第三方打点计数

        // The crash handler is installed only in non-debuggable builds; debug builds keep the
        // default crash behaviour.
        if (!AppConfig.IS_DEBUG) {
            CrashHandler.getInstance().init(this);
        }
        installedPackages = AppInfoUtils.getPackageNames(this);


        com.twitter.sdk.android.core.Twitter.initialize(this);
    }

    private void initDatabase() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "gamer-db", null);
        // Opens or creates the "gamer-db" database synchronously on the calling thread, here the
        // main thread during onCreate.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private DeviceEntity buildDeviceEntity() {
        DeviceEntity deviceEntity = new DeviceEntity();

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

        //渠道
        deviceEntity.setChannel(AppInfoUtils.getMetaData(this, "UMENG_CHANNEL"));
        //数据渠道
        deviceEntity.setDataChannel(AppConfig.APP_CHANNEL);
        return deviceEntity;
    }

    private void fetchConfig() {

        // Asks LoginManager for the platform config; ApplicationCallback is given this application
        // to handle the result.
        LoginManager.login(LoginManager.TYPE_PLATFORM_CONFIG, new ApplicationCallback(this));
    }

    private void initProps() {
        PropertiesLoader.load(this, "noxgamer", "", new ManufactureCallback(this));
    }

    private void initAdjust() {
        // Debuggable builds report to the sandbox environment with verbose logging, and release
        // builds report to production.
        String environment = AppConfig.IS_DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);
        if (AppConfig.IS_DEBUG)
            config.setLogLevel(LogLevel.VERBOSE);

        Adjust.onCreate(config);
        // The SDK gets activity resume and pause only through the AdjustLifecycleCallbacks
        // registered here.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    private void initRequestEntity() {
        requestEntity = new RequestEntity();
        requestEntity.setDeviceEntity(buildDeviceEntity());
    }

    final void registerDevice() {
        // Each call enqueues one asynchronous config request, handled by a ConfigCallback that
        // holds this application.
        if (retryCount < 3)
            ApiClient.getInstance()
                    .getConfigMap()
                    .enqueue(new ConfigCallback(this));
    }

    private void initAnalytics() {
        // Only the beacon setup is wrapped, so its failure is logged and startup continues; an
        // exception from the DNS resolver calls below is not caught here.
        try {
            UserAction.setAppKey("YOUR_BEACON_APP_KEY");
            UserAction.initUserAction(this);
        } catch (Exception e) {
            GamerLog.error("init beacon error:" + e.getMessage());
        }

        MSDKDnsResolver.getInstance().init(this);
        MSDKDnsResolver.getInstance().WGSetDnsOpenId("YOUR_DNS_OPEN_ID");
    }

    /**
     * Forwards only resume and pause to Adjust; the other lifecycle callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }
    }
}
