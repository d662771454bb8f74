/*
 * Runs in the background and adds the package name of each installed non-system app to the shared
 * GamesApplication.installedPackages collection.
 */
package com.telribex.gamers.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.telribex.gamers.GamesApplication;

import java.util.List;

public class InstalledAppTask extends AsyncTask<Void, Void, Void> {

    /**
     * Starts as null and is never assigned in this class, so it must be set before execute;
     * otherwise getInstalledPackages throws and the catch below swallows the failure.
     */
    PackageManager packageManager = null;

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Any exception aborts the scan silently, leaving installedPackages holding only
            // the names added before the failure.
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageItem = packages.get(i);
                if (!isSystemPackage(packageItem)) {
                    GamesApplication.installedPackages.add(packageItem.packageName);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 判断是否系统安装包
     *
     * @param packageItem
     * @return true是系统应用，false非系统应用
     */
    public boolean isSystemPackage(PackageInfo packageItem) {
        // An app counts as system when FLAG_SYSTEM is set in its flags. For example, flags 0x81
        // masked with FLAG_SYSTEM (0x1) gives 1, so the method returns true.
        return (packageItem.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
