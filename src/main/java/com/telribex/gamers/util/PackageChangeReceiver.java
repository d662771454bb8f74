package com.telribex.gamers.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.event.InstallEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands an app being installed or removed to the screens: keeps GamesApplication.installedPackages current and posts
 * an InstallEvent, so their buttons switch between "Open" and "Download".
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data is a package: URI, and its scheme-specific part is the bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        // Any action other than PACKAGE_ADDED counts as a removal.
        boolean installed = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        // Removing first keeps one entry per package even when the same add arrives twice.
        GamesApplication.installedPackages.remove(packageName);
        if (installed) {
            GamesApplication.installedPackages.add(packageName);
        }
        EventBus.getDefault().post(new InstallEvent(packageName, installed));
    }
}
