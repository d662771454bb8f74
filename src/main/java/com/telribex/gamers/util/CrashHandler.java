/*
 * Installs itself as the process-wide uncaught exception handler, writes a crash report to a log
 * file and to EventTracker, then kills the process. getInstance supplies the single instance. init
 * must be called with a context before any crash, because collectCrashInfo reads package info and
 * meta-data through it. uncaughtException falls back to the previously installed handler only when
 * handling fails and such a handler exists. The report is key=value lines from app, device and
 * Build fields, followed by the stack trace and each nested cause.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.telribex.gamers.analytics.EventTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CrashHandler implements UncaughtExceptionHandler {
    /**
     * Monitor that guards creation of the singleton in getInstance.
     */
    private static Object LOCK = new Object();
    private UncaughtExceptionHandler defaultHandler;
    private Context appContext;

    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                synchronized (LOCK) {
                    if (instance == null) {
                        instance = new CrashHandler();
                    }
                }
            }
            return instance;
        }
    }

    public void init(Context ctx) {
        // The earlier default handler is kept so that failed handling can fall back to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = ctx;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // If handling fails and no earlier handler exists, control still reaches the else branch
        // and the process ends.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Ends the process after a handled crash instead of returning to the crashed thread.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    private boolean handleException(Throwable ex) {
        // A null throwable counts as unhandled.
        if (ex == null) {
            return false;
        }
        try {
            String crashInfo = collectCrashInfo(ex);

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // The name carries the current milliseconds, as crash-<millis>.log, so each crash
                // gets its own file.
                String path = "crash-" + System.currentTimeMillis() + ".log";
                File file = new File(
                        AppInfoUtils.getRootDir(),
                        "log" + File.separator + path);
                // Creates the log folder under the root dir on the first crash.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                writeLogFile(crashInfo, file.getAbsolutePath());
            }

            // Reported even when storage is unmounted and no file was written.
            EventTracker.trackCrash(crashInfo);

            return true;
        } catch (Exception e) {
        }
        // Any exception while collecting, writing or reporting ends here, which sends control to
        // the fallback handler.
        return false;

    }

    private String collectCrashInfo(Throwable ex) {
        Map<String, String> crashInfos = new HashMap<String, String>();
        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Version is stored as name_code, and a missing name is written as the text "null".
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                crashInfos.put("AppVersion", versionName + "_" + String.valueOf(pi.versionCode));
            }
            crashInfos.put("OSVersion", Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
            crashInfos.put("Vendor", Build.MANUFACTURER);
            crashInfos.put("Model", Build.MODEL);
            crashInfos.put("CPU ABI", Build.CPU_ABI);
            crashInfos.put("CHANNEL", AppInfoUtils.getMetaData(appContext, "UMENG_CHANNEL"));
            crashInfos.put("FINGERPRINT", Build.FINGERPRINT);
        } catch (NameNotFoundException e) {
        }

        // Every declared Build field is copied by name through reflection, and fields whose read
        // or toString throws are skipped. A key equal to a field name, such as FINGERPRINT, is
        // overwritten with that field's value.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
        StringBuffer sb = new StringBuffer();
        // HashMap iteration gives the lines no fixed order.
        for (Iterator<Entry<String, String>> it = crashInfos.entrySet().iterator(); it.hasNext(); ) {
            Entry<String, String> entry = it.next();
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        // Each cause in the chain is printed again after the top trace, so a three-level chain
        // writes the innermost cause three times.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        sb.append(writer.toString());
        return sb.toString();
    }

    private void writeLogFile(String crashInfo, String fullPath) {
        try {
            File file = new File(fullPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening without append replaces any earlier content, and try-with-resources closes
            // the stream even when the write throws.
            try (FileOutputStream fo = new FileOutputStream(fullPath)) {
                fo.write(crashInfo.getBytes());
            }
        } catch (Exception e) {

        }

    }

}
