/*
 * Deletes app data directories, and measures and formats folder sizes. Each clear method resolves
 * a directory and passes it to clearDirectoryContents, which skips missing or non-directory paths
 * and hands every child to the recursive deletePath, so the directory itself stays. clearAll runs
 * the fixed set of app directories and then any extra paths given. getFormattedFolderSize feeds
 * the recursive byte count from getFolderSize into formatSize's unit ladder.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static void clearAppCache(Context context) {
        File file = context.getCacheDir();
        clearDirectoryContents(file);
    }

    public static void clearDatabases(Context context) {
        // Built from the data dir path, e.g. dataDir plus "/databases"; shared_prefs below is
        // resolved the same way.
        File file = new File(context.getApplicationInfo().dataDir, "databases");
        clearDirectoryContents(file);
    }

    public static void clearSharedPrefs(Context context) {
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        clearDirectoryContents(file);
    }

    /**
     * Unlike the other methods, this removes one named database through the framework instead of
     * walking files.
     */
    public static void clearDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    public static void clearFilesDir(Context context) {
        File file = context.getFilesDir();
        clearDirectoryContents(file);
    }

    public static void clearExternalCache(Context context) {
        // The external cache is touched only when storage reports mounted; otherwise the call does
        // nothing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalCacheDir();
            clearDirectoryContents(file);
        }
    }

    public static void clearDirectory(String dirPath) {
        File file = new File(dirPath);
        clearDirectoryContents(file);
    }

    public static void clearAll(Context context, String... dirs) {
        clearAppCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // A null varargs array is skipped; each extra entry is treated as a directory path.
        if (dirs != null) {
            for (String dir : dirs) {
                clearDirectory(dir);
            }
        }
    }

    private static void clearDirectoryContents(File dir) {
        // Null, missing or plain-file arguments return silently, so callers can pass optional
        // directories.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            deletePath(file.getAbsolutePath(), true);
        }
    }

    public static long getFolderSize(File f) throws Exception {
        long size = 0;
        try {
            // Any exception during the walk is printed, and the sum gathered so far is returned.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 递归删除文件夹中的文件
     */
    public static void deletePath(String path, boolean isDel) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File tmpFile = new File(path);
                // Children are deleted first so the directory can be empty when its own delete is
                // tried below.
                if (tmpFile.isDirectory()) {
                    File[] files = tmpFile.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deletePath(files[i].getAbsolutePath(), true); // 递归
                    }
                }
                // With isDel false only the contents go and the top path is kept; recursive calls
                // always pass true.
                if (isDel) {
                    if (!tmpFile.isDirectory()) { // 如果是文件则删除
                        tmpFile.delete();
                    } else { // 如果它是一个目录
                        // A directory is removed only if it ended up empty, so one child that
                        // failed to delete keeps its parent.
                        if (tmpFile.listFiles().length == 0) { // 检查目录是否存在下级
                            tmpFile.delete(); // 如果没有文件删除该目录。
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }  

    public static String formatSize(double size) {
        //如果大于1024直接转kb
        double kiloByte = size / 1024;
        // Each step divides by 1024: 500 gives "500.0Byte" and 1536 gives 1.5, shown as "1.50KB".
        if (kiloByte < 1.0) {
            return size + "Byte";
        } else {
            //如果大于1024,则转MB
            double megaByte = kiloByte / 1024;
            if (megaByte < 1.0) {
                // Building from Double.toString keeps the double's decimal text before two-place
                // HALF_UP rounding, e.g. 1.005 becomes "1.01".
                BigDecimal converValue = new BigDecimal(Double.toString(kiloByte));
                return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                //如果大于1024MB,转GB
                double gigaByte = megaByte / 1024;
                if(gigaByte<1.0){
                    BigDecimal converValue = new BigDecimal(Double.toString(megaByte));
                    return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                }else{
                    double teraByte = gigaByte / 1024;
                    if(teraByte<1.0){
                        BigDecimal converValue = new BigDecimal(Double.toString(gigaByte));
                        return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    }else{
                        // Top of the ladder, e.g. 2199023255552 bytes is 2.0 TB, shown as
                        // "2.00TB".
                        BigDecimal converValue = new BigDecimal(teraByte);
                        return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    public static String getFormattedFolderSize(File f) throws Exception {
        double size = getFolderSize(f);
        return formatSize(size);
    }
}
