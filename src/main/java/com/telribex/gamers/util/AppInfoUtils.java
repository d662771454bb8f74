package com.telribex.gamers.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.model.AppInfo;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static facts about the device and the app, and the small system actions (open a link, launch
 * an app, copy text) that screens share.
 */
public class AppInfoUtils {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isValidEmail(String email) {
        // null and "" are rejected before the pattern runs. matches() requires the whole string to
        // fit.
        return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * @param checkRegex the pattern of the user's region (GamerUser.Configs.checkRegex); without
     *                   one, any string of digits passes
     */
    public static boolean isValidPhone(String phone, String checkRegex) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(checkRegex)) {
            // Only the digits 0-9 pass, so a leading "+" fails.
            return TextUtils.isDigitsOnly(phone);
        }
        // The whole number must match. The pattern is compiled on every call, and an invalid
        // checkRegex throws PatternSyntaxException.
        return Pattern.matches(checkRegex, phone);
    }

    /**
     * The app's folder on external storage (crash logs go to its "log" folder), or its internal
     * files folder when there is no external storage.
     */
    public static String getRootDir() {
        return getStorageDir(GamesApplication.getInstance()).getAbsolutePath();
    }

    public static File getStorageDir(Context context) {
        // getExternalFilesDir gives null when external storage is not available.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /**
     * A manifest &lt;meta-data&gt; value of the application as text, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                // Non-string values come back as their text, e.g. an int 5 gives "5".
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The "appInfo" form field of every passport call: JSON naming the app, its version and
     * channel and the device model and system version.
     */
    public static String getAppInfo(Context context) {
        JsonObject info = new JsonObject();
        info.addProperty("packageName", context.getPackageName());
        info.addProperty("versionName", getVersionName(context));
        info.addProperty("versionCode", getVersionCode(context));
        // Holds null when the UMENG_CHANNEL meta-data is absent.
        info.addProperty("channel", getMetaData(context, "UMENG_CHANNEL"));
        info.addProperty("model", Build.MODEL);
        info.addProperty("osVersion", Build.VERSION.RELEASE);
        info.addProperty("language", Locale.getDefault().toString());
        return info.toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // "" and 0 are the fallbacks when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True on the first start of an installed version: the version code saved under VERSIONCODE
     * (SplashHandler saves it) differs from the running one.
     */
    public static boolean isNewVersion() {
        GamesApplication app = GamesApplication.getInstance();
        // Nothing saved reads as 0, so a first install counts as new as long as the running
        // version code is not 0.
        return PreferenceHelper.getInt(app, "VERSIONCODE", 0) != getVersionCode(app);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDpi(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    /**
     * "" when the system does not give the device id to this app.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Throws SecurityException when phone-state access is not granted. The catch turns any
            // exception into "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "" when there is no SIM or the system does not give the subscriber id to this app.
     */
    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = manager == null ? null : manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address as the system reports it, or "".
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception here, including a null connection info, gives "".
            String mac = manager == null ? null : manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first IPv4 address of this device that is not a loopback address, or "".
     */
    public static String getLanIp() {
        try {
            // Interfaces come in the order the system lists them, and the first match wins. A null
            // interface list makes Collections.list throw, giving "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 gets "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The apps the user installed (system apps left out), as uploaded by sendInstallAppList.
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : getUserPackages(context)) {
            AppInfo app = new AppInfo();
            app.setPackageName(packageInfo.packageName);
            app.setAppName(String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager)));
            app.setVersionName(packageInfo.versionName);
            app.setVersionCode(packageInfo.versionCode);
            apps.add(app);
        }
        return apps;
    }

    /**
     * The package names of the apps the user installed (system apps left out).
     */
    public static List<String> getPackageNames(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo packageInfo : getUserPackages(context)) {
            names.add(packageInfo.packageName);
        }
        return names;
    }

    private static List<PackageInfo> getUserPackages(Context context) {
        List<PackageInfo> packages = new ArrayList<>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            // Packages without applicationInfo are skipped. An updated system app keeps
            // FLAG_SYSTEM and is left out as well.
            if (packageInfo.applicationInfo != null
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(packageInfo);
            }
        }
        return packages;
    }

    /**
     * Starts the installed app; does nothing when it has no launcher activity.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-activity context, such as the application, start the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the link in whatever app handles it (usually the browser).
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a store link in the Play Store when it is installed, otherwise like openUrl.
     */
    public static void openMarketUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            // setPackage pins the link to the Play Store. If it cannot handle the link, startView
            // only logs and nothing opens.
            intent.setPackage(PLAY_STORE_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store: any app that handles the link opens it.
        }
        startView(context, intent);
    }

    private static void startView(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * A count as shown beside a video: 999, 1.2K, 3.4M.
     */
    public static String formatCount(Context context, int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // 1234 gives "1.2K" and 1000 gives "1K". 999999 rounds to "1000.0", giving "1000K"
            // rather than "1M".
            return trimZero(String.format(Locale.US, "%.1f", count / 1000f)) + "K";
        }
        // 2500000 gives "2.5M". Negative counts are below 1000 and are shown as they are.
        return trimZero(String.format(Locale.US, "%.1f", count / 1000000f)) + "M";
    }

    private static String trimZero(String number) {
        // Only a trailing ".0" is cut: "12.0" becomes "12", "12.5" stays.
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
