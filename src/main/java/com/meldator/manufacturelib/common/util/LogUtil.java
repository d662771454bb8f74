package com.meldator.manufacturelib.common.util;

import android.util.Log;

/**
 * Logging entry points. Output is switched off: every message is discarded.
 */
public class LogUtil {

    public static void logInfo(Object... args) {
        logInternal(Log.VERBOSE, args);
    }

    public static void logDebug(Object... args) {
        logInternal(Log.DEBUG, args);
    }

    public static void logError(Object... args) {
        logInternal(Log.ERROR, args);
    }


    /**
     * Every level ends here and is dropped, so callers still build their arguments but nothing is
     * printed.
     */
    private static void logInternal(int level, Object... args) {
        // output disabled
    }

}
