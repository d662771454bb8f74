/*
 * Turns timestamps into relative "ago" strings and second counts into clock text.
 * formatRelativeTime measures the gap to now and picks the first matching band. It converts
 * through a chain of helpers, each dividing the previous unit, so every result is truncated. The
 * localized suffixes are read from the application's string resources when the class is first
 * loaded, so the application instance must exist by then.
 */
package com.telribex.gamers.util;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.R;

import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormatUtils {
    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;
    /**
     * Read once during static initialisation, so a later locale change is not reflected.
     */
    private static final String secondsAgo = GamesApplication.getInstance().getString(R.string.seconds_ago);
    private static final String minutesAgo = GamesApplication.getInstance().getString(R.string.minutes_ago);
    private static final String hoursAgo = GamesApplication.getInstance().getString(R.string.hours_ago);
    private static final String daysAgo = GamesApplication.getInstance().getString(R.string.days_ago);
    private static final String monthsAgo = GamesApplication.getInstance().getString(R.string.months_ago);
    private static final String yearsAgo = GamesApplication.getInstance().getString(R.string.years_ago);

    public static String formatRelativeTime(Date date) {
        // A future date makes diff negative, which lands in the seconds band and shows 1.
        long diff = new Date().getTime() - date.getTime();
        // Bands: under 1 minute seconds, under 45 minutes minutes, under 1 day hours, under 2 days
        // yesterday, under 30 days days, under 48 weeks months of 30 days, else years of 365 days.
        // For example 50 minutes falls in the hours band, truncates to 0 hours and is raised to 1.
        if (diff < MINUTE_MILLIS) {
            long seconds = toSeconds(diff);
            // Zero is shown as 1, e.g. 400 ms gives "1" plus the seconds suffix.
            return (seconds > 0 ? seconds : 1) + secondsAgo;
        } else if (diff < 45 * MINUTE_MILLIS) {
            long minutes = toMinutes(diff);
            return (minutes > 0 ? minutes : 1) + minutesAgo;
        } else if (diff < DAY_MILLIS) {
            long hours = toHours(diff);
            return (hours > 0 ? hours : 1) + hoursAgo;
        } else if (diff < 2 * DAY_MILLIS) {
            return GamesApplication.getInstance().getString(R.string.yesterday);
        } else if (diff < 30 * DAY_MILLIS) {
            long days = toDays(diff);
            return (days > 0 ? days : 1) + daysAgo;
        } else if (diff < 48 * WEEK_MILLIS) {
            // 100 days gives 3; 48 weeks is 336 days, so this band never exceeds 11.
            long months = toMonths(diff);
            return (months > 0 ? months : 1) + monthsAgo;
        } else {
            long years = toYears(diff);
            // 400 days gives 1, and 336 to 364 days truncate to 0 and are also raised to 1.
            return (years > 0 ? years : 1) + yearsAgo;
        }
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /**
     * 将秒数转换为时钟格式
     */
    public static String formatDuration(long duration) {
        // Input is in seconds: 3725 splits into 1 h, 2 min, 5 s and prints "01:02:05", while 125
        // has no hours and prints "02:05".
        int time = (int) duration;
        StringBuilder sb = new StringBuilder();
        // Locale.US keeps the digits ASCII whatever the device locale.
        Formatter formatter = new Formatter(sb, Locale.US);
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;

        sb.setLength(0);
        if (hours > 0) {
            return formatter.format("%02d:%02d:%02d", hours, minutes,
                    seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
