/*
 * Writes zero-filled files under the app's cache and data folders and checks CacheUtils' folder
 * sizing, size formatting and clearing against them.
 */
package com.telribex.gamers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.telribex.gamers.testing.AppTestRunner;

@RunWith(AppTestRunner.class)
public class CacheUtilsTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void measuresNestedFoldersAndClearsTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getCacheDir();
        File folder = new File(cache, "measured");
        // 1024 bytes plus 2048 in the img subfolder make 3072, so getFolderSize must descend into
        // subfolders; 3072 / 1024 gives 3.00KB.
        write(new File(folder, "a.bin"), 1024);
        write(new File(folder, "img/b.bin"), 2048);

        assertEquals(3072, CacheUtils.getFolderSize(folder));
        assertEquals("3.00KB", CacheUtils.getFormattedFolderSize(folder));
        // Below 1024 the size stays in bytes with one decimal; 1.5 × 1024 × 1024 formats as
        // 1.50MB.
        assertEquals("1000.0Byte", CacheUtils.formatSize(1000));
        assertEquals("1.50MB", CacheUtils.formatSize(1.5 * 1024 * 1024));

        // Both a file directly in the cache folder and the nested folder must be gone after
        // clearAppCache.
        File top = new File(cache, "top.bin");
        write(top, 10);
        CacheUtils.clearAppCache(context);
        assertFalse(top.exists());
        assertFalse(folder.exists());
    }

    @Test
    public void clearsTheAppsDatabasesAndPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        context.openOrCreateDatabase("wiped.db", Context.MODE_PRIVATE, null).close();
        // commit() writes synchronously, so shared_prefs/wiped.xml exists before the clearing.
        context.getSharedPreferences("wiped", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        File prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs/wiped.xml");
        assertTrue(context.getDatabasePath("wiped.db").exists() && prefs.exists());

        CacheUtils.clearDatabases(context);
        CacheUtils.clearSharedPrefs(context);
        assertFalse(context.getDatabasePath("wiped.db").exists());
        assertFalse(prefs.exists());
    }
}
