package com.telribex.gamers.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telribex.gamers.R;
import com.nostra13.universalimageloader.b.a;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.c_2;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;

import java.math.BigDecimal;

public class ImageLoaderUtils {
    private static final int MEMORY_CACHE_SIZE = 50 * 1024 * 1024;
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024;
    private static boolean initialized = false;

    public static void initImageLoader(Context context) {
        e_2.a config = new e_2.a(context);
        config.a(QueueProcessingType.LIFO);
        config.f(MEMORY_CACHE_SIZE);
        config.c(DISK_CACHE_SIZE);
        config.a(new com.nostra13.universalimageloader.a.b.a.f(DISK_CACHE_SIZE));
        d_2.a().a(config.c());
    }

    /**
     * 加载图片
     * 
     * @param path 图片路径
     * @param view 要显示的图片控件
     * @param options 图片配置
     */
    public static void displayImage(String path, ImageView view, c_2 options) {
        d_2.a().a(path, view, options);
    }

    /**
     * 加载图片
     * 
     * @param path 图片路径
     * @param view 要显示的图片控件
     */
    public static void displayImageWithDefaults(String path, ImageView view) {
        d_2.a().a(path, view, createDefaultOptions());
    }

    /**
     * @param path 图片路径
     * @param view 要显示的图片控件
     * @param listener 回调函数
     */
    public static void displayImageWithListener(String path, ImageView view, int drawRes,
            com.nostra13.universalimageloader.core.d.d listener) {
        if (view != null) {
            d_2.a().a(path, view, createExactOptions(drawRes), listener);
        }
    }

    public static void displayExactImage(String path, ImageView view, int drawRes) {
        if (view != null) {
            d_2.a().a(path, view, createExactOptions(drawRes));
        }
    }

    public static void displayRoundedImage(String path, ImageView view, int drawRes) {
        if (view != null) {
            d_2.a().a(path, view, createRoundedOptions(drawRes));
        }
    }

    public static void displayImageWithProgress(String path, ImageView view, int drawRes,
            com.nostra13.universalimageloader.core.d.d listener,
            com.nostra13.universalimageloader.core.d.b progressListener) {
        d_2.a().a(path, view, createBasicOptions(drawRes), listener, progressListener);
    }

    public static void displayBasicImage(String path, ImageView view, int drawRes) {
        d_2.a().a(path, view, createBasicOptions(drawRes));
    }

    public static void loadImage(String path, int drawRes, com.nostra13.universalimageloader.core.d.d listener) {
        d_2.a().a(path, createExactOptions(drawRes), listener);
    }

    public static c_2 createDefaultOptions() {
        return new c_2.a().b(true).d(true).a(Bitmap.Config.RGB_565).c(R.drawable.user_header).d(R.drawable.user_header)
                .b(R.drawable.user_header).d();
    }

    public static c_2 createRoundedOptions(int drawRes) {
        return new c_2.a().b(true).d(true).a(Bitmap.Config.RGB_565).a(true).b(drawRes).c(drawRes).d(drawRes).e(true)
                .a(new com.nostra13.universalimageloader.core.b.d(5)).a(ImageScaleType.EXACTLY).d();
    }

    public static c_2 createExactOptions(int drawRes) {
        return new c_2.a().b(true).d(true).a(Bitmap.Config.RGB_565).a(true).b(drawRes).c(drawRes).d(drawRes).e(true)
                .a(ImageScaleType.EXACTLY).d();
    }

    public static c_2 createBasicOptions(int drawRes) {
        return new c_2.a().b(true).d(true).a(Bitmap.Config.RGB_565).a(true).b(drawRes).c(drawRes).d(drawRes).d();
    }

    /**
     * 从磁盘缓存和内存缓存中移除图片
     */
    public static void removeFromCache(String path) {
        a.b(path, d_2.a().f());
        com.nostra13.universalimageloader.b.e.c(path, d_2.a().c());
    }

    public static String getDiskCacheSize() {
        String size;
        try {
            size = formatSize(CacheUtils.getFolderSize(d_2.a().f().a()));
        } catch (Exception e) {
            e.printStackTrace();
            size = "";
        }
        return size;
    }

    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1.0) {
            return size < 32 ? "0B" : size + "B";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1.0) {
                BigDecimal converValue = new BigDecimal(Double.toString(kiloByte));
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
