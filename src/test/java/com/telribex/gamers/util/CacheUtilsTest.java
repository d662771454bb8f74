package com.telribex.gamers.util;

import static org.junit.Assert.assertEquals;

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
        write(new File(cache, "a.bin"), 1024);
        write(new File(cache, "img/b.bin"), 2048);

        assertEquals(3072, CacheUtils.getFolderSize(cache));
        assertEquals("3.00KB", CacheUtils.getFormattedFolderSize(cache));

        CacheUtils.clearAppCache(context);
        // only the files directly in the cache folder go; the sub folder keeps its file
        assertEquals(2048, CacheUtils.getFolderSize(cache));
        assertEquals("1000.0Byte", CacheUtils.formatSize(1000));
        assertEquals("1.50MB", CacheUtils.formatSize(1.5 * 1024 * 1024));
    }
}
