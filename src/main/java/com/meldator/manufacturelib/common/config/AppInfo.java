/*
 * Collects, once at construction, the app and device details that go into each request envelope:
 * the caller's app name and channel, the package name and version from the package manager, and
 * the device's manufacturer, model, OS release and default locale. The getters return the same two
 * entity instances each time; nothing here rebuilds them.
 */
package com.meldator.manufacturelib.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meldator.manufacturelib.common.entity.KSAppEntity;
import com.meldator.manufacturelib.common.entity.KSUserEntity;

import java.util.Locale;

/**
 * Who is asking: the context to run in, and the app and device parts sent with every request.
 */
public class AppInfo {
    private final Context context;
    private final KSAppEntity app;
    private final KSUserEntity user;

    public AppInfo(Context context, String appName, String channel) {
        // Kept as the application context, so holding this object does not hold on to an activity
        // that was passed in.
        this.context = context.getApplicationContext();
        app = new KSAppEntity();
        app.setAppName(appName);
        app.setChannel(channel);
        app.setPackageName(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.setVersionName(info.versionName);
            app.setVersionCode(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The running package is always known; left empty otherwise.
        }
        user = new KSUserEntity();
        user.setManufacturer(Build.MANUFACTURER);
        user.setModel(Build.MODEL);
        user.setOsVersion(Build.VERSION.RELEASE);
        user.setLanguage(Locale.getDefault().toString());
    }

    public Context getContext() {
        return context;
    }

    public KSAppEntity getApp() {
        return app;
    }

    public KSUserEntity getUser() {
        return user;
    }
}
