/*
 * Wraps the image loader singleton: one-time setup, display helpers that each pair a call with an
 * option preset, cache removal for one URL, and a readable disk cache size. initImageLoader must
 * run before any display or cache call, since each one goes through ImageLoader.getInstance(). The
 * presets differ in placeholder source, corner rounding, EXIF handling and scale type.
 * displayImageWithListener, displayImageWithPlaceholder and displayRoundedImage do nothing for a
 * null view.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telribex.gamers.R;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.math.BigDecimal;

public class ImageLoaderUtils {
    /**
     * 50 MB, i.e. 52428800 bytes of disk cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
    /**
     * 10 MB, used both as the size setting and as the LRU cache capacity below.
     */
    private static final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024;
    private static boolean initialized = false;

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // LIFO serves the most recently requested image first, e.g. items just scrolled into view
        // before ones already scrolled past.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.diskCacheSize(DISK_CACHE_SIZE);
        config.memoryCacheSize(MEMORY_CACHE_SIZE);
        // Explicit LRU memory cache bounded by the same 10 MB.
        config.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(MEMORY_CACHE_SIZE));
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 加载图片
     * 
     * @param path 图片路径
     * @param view 要显示的图片控件
     * @param options 图片配置
     */
    public static void displayImage(String path, ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(path, view, options);
    }

    /**
     * 加载图片
     * 
     * @param path 图片路径
     * @param view 要显示的图片控件
     */
    public static void displayImageWithDefaults(String path, ImageView view) {
        // Uses the fixed user_header drawable while loading, for an empty URI and on failure.
        ImageLoader.getInstance().displayImage(path, view, createDefaultOptions());
    }

    /**
     * @param path 图片路径
     * @param view 要显示的图片控件
     * @param listener 回调函数
     */
    public static void displayImageWithListener(String path, ImageView view, int drawRes,
            com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener) {
        // Null views are ignored, and the listener is then never called.
        if (view != null) {
            ImageLoader.getInstance().displayImage(path, view, createExactOptions(drawRes), listener);
        }
    }

    public static void displayImageWithPlaceholder(String path, ImageView view, int drawRes) {
        if (view != null) {
            ImageLoader.getInstance().displayImage(path, view, createExactOptions(drawRes));
        }
    }

    public static void displayRoundedImage(String path, ImageView view, int drawRes) {
        if (view != null) {
            ImageLoader.getInstance().displayImage(path, view, createRoundedOptions(drawRes));
        }
    }

    public static void displayImageWithProgress(String path, ImageView view, int drawRes,
            com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener,
            com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener progressListener) {
        // Unlike the helpers above, this one has no null view check.
        ImageLoader.getInstance().displayImage(path, view, createBasicOptions(drawRes), listener, progressListener);
    }

    public static void displayBasicImage(String path, ImageView view, int drawRes) {
        ImageLoader.getInstance().displayImage(path, view, createBasicOptions(drawRes));
    }

    public static void loadImage(String path, int drawRes, com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener) {
        // Loads without a target view, so the bitmap arrives only through the listener.
        ImageLoader.getInstance().loadImage(path, createExactOptions(drawRes), listener);
    }

    public static DisplayImageOptions createDefaultOptions() {
        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, and drops alpha.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.user_header).showImageOnFail(R.drawable.user_header)
                .showImageOnLoading(R.drawable.user_header).build();
    }

    public static DisplayImageOptions createRoundedOptions(int drawRes) {
        // Same as createExactOptions plus corners rounded by 5 through RoundedBitmapDisplayer.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).showImageOnLoading(drawRes).showImageForEmptyUri(drawRes).showImageOnFail(drawRes).considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(5)).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions createExactOptions(int drawRes) {
        // resetViewBeforeLoading clears the old image so recycled views don't show stale content;
        // EXACTLY decodes to the target size, and considerExifParams honours rotation tags.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).showImageOnLoading(drawRes).showImageForEmptyUri(drawRes).showImageOnFail(drawRes).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions createBasicOptions(int drawRes) {
        // Same caching and placeholders as the others, but no EXIF handling and no explicit scale
        // type.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).showImageOnLoading(drawRes).showImageForEmptyUri(drawRes).showImageOnFail(drawRes).build();
    }

    /**
     * 从磁盘缓存和内存缓存中移除图片
     */
    public static void clearCache(String path) {
        // Drops both disk and memory copies for the URL, so the next display fetches it again.
        DiskCacheUtils.removeFromCache(path, ImageLoader.getInstance().getDiskCache());
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(path, ImageLoader.getInstance().getMemoryCache());
    }

    public static String getCacheSizeText() {
        String size;
        try {
            // Measures the disk cache directory recursively; on an exception the text is empty.
            size = formatSize(CacheUtils.getFolderSize(ImageLoader.getInstance().getDiskCache().getDirectory()));
        } catch (Exception e) {
            e.printStackTrace();
            size = "";
        }
        return size;
    }

    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1.0) {
            // Below 32 bytes shows "0B", so a nearly empty cache reads as zero, while 500 gives
            // "500.0B".
            return size < 32 ? "0B" : size + "B";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1.0) {
                BigDecimal converValue = new BigDecimal(Double.toString(kiloByte));
                // 2048 bytes is 2.0 KB, giving "2.00KB".
                return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1.0) {
                    BigDecimal converValue = new BigDecimal(Double.toString(megaByte));
                    return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraByte = gigaByte / 1024;
                    if (teraByte < 1.0) {
                        BigDecimal converValue = new BigDecimal(Double.toString(gigaByte));
                        return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        BigDecimal converValue = new BigDecimal(teraByte);
                        return converValue.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }
}
