/*
 * Debug-only logging: the public level methods all go through log, which names the calling class,
 * method and line, joins the arguments and writes them to logcat in chunks. Nothing is logged
 * unless AppConfig.IS_DEBUG is true, and logStackTrace and logException follow the same switch.
 * Failures while formatting are printed rather than thrown, so a logging call never breaks its
 * caller.
 */
package com.telribex.gamers.util;

import android.util.Log;

import com.telribex.gamers.config.AppConfig;

import java.util.Formatter;

public class GamerLog {

    private static final String TAG = "NoxGamer";
    private static final int MAX_LOG_LENGTH = 2000;
    /**
     * Read once when the class loads, so changing the config flag afterwards has no effect.
     */
    private static final boolean DEBUG = AppConfig.IS_DEBUG;
    private static final int INFO_LEVEL = Log.INFO;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void verbose(Object... content) {
        log(Log.VERBOSE, content);
    }

    public static void debug(Object... content) {
        log(Log.DEBUG, content);
    }

    public static void error(Object... content) {
        log(Log.ERROR, content);
    }

    public static void info(Object... content) {
        log(GamerLog.INFO_LEVEL, content);
    }

    private static void log(int type, Object... args) {

        if (!GamerLog.DEBUG) {
            return;
        }

        try {
            StringBuilder stringBuilder = new StringBuilder();
            // frame of the code that called one of the public log methods
            StackTraceElement element = Thread.currentThread().getStackTrace()[4];
            String className = element.getClassName();
            String[] classNameInfo = className.split("\\.");
            if (classNameInfo.length > 0) {
                className = classNameInfo[classNameInfo.length - 1];
            }

            // Nested and anonymous classes are logged under their outer class, so "com.x.Foo$1"
            // becomes "Foo".
            if (className.contains("$")) {
                className = className.split("\\$")[0];
            }

            if (className == null) {
                className = "Unkown";
            }

            // Header form: "threadName, method(Class.java:line)", then a line separator, then the
            // bracketed arguments.
            stringBuilder.append(new Formatter()
                    .format("%s, %s(%s.java:%d)", Thread.currentThread().getName(), element.getMethodName(),
                            className, element.getLineNumber())
                    .toString())
                    .append(GamerLog.LINE_SEPARATOR)
                    .append("[");

            // Arguments are joined with ':' and the trailing ':' is removed, so ("a", 1) gives
            // "[a:1]" and no arguments give "[]".
            if (args != null) {
                for (Object o : args) {
                    stringBuilder.append(o).append(":");
                }
                if (args.length > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            } else {
                stringBuilder.append("null");
            }
            stringBuilder.append("]");

            // Each class gets its own tag: TAG, an underscore and the simple class name.
            String tag = className == null ? GamerLog.TAG : GamerLog.TAG + "_" + className;

            // Logcat truncates long entries, so the text is printed in 2000-character pieces; a
            // 4500-character message becomes three calls of 2000, 2000 and 500 characters.
            while (stringBuilder.length() > 0) {
                // DEBUG, ERROR and INFO map to their own calls; every other level, VERBOSE
                // included, goes to Log.v.
                if (type == Log.DEBUG) {
                    Log.d(tag, stringBuilder.substring(0, Math.min(GamerLog.MAX_LOG_LENGTH, stringBuilder.length())).toString());

                } else if (type == Log.ERROR) {
                    Log.e(tag, stringBuilder.substring(0, Math.min(GamerLog.MAX_LOG_LENGTH, stringBuilder.length())).toString());

                } else if (type == GamerLog.INFO_LEVEL) {
                    Log.i(tag, stringBuilder.substring(0, Math.min(GamerLog.MAX_LOG_LENGTH, stringBuilder.length())).toString());

                } else {
                    Log.v(tag, stringBuilder.substring(0, Math.min(GamerLog.MAX_LOG_LENGTH, stringBuilder.length())).toString());
                }

                stringBuilder.delete(0, MAX_LOG_LENGTH);
            }

        } catch (Exception bug) {
            bug.printStackTrace();
        }

    }

    /**
     * Prints every frame of the current thread, including the getStackTrace frames themselves,
     * under the "Log_trace" tag.
     */
    public static void logStackTrace() {
        if (GamerLog.DEBUG) {
            try {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                for (StackTraceElement element : elements) {
                    Log.e("Log_trace", element.toString());
                }
            } catch (Exception bug) {
                bug.printStackTrace();
            }
        }
    }

    public static void logException(String tag, Throwable exception) {
        if (GamerLog.DEBUG) {
            Log.e("Log_trace", tag, exception);
        }
    }
}
