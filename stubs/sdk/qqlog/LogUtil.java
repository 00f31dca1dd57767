// Stand-in for the QQ open SDK's log (com.tencent.open.log.SLog): writes to android.util.Log.
package qqlog;

import android.util.Log;

public final class LogUtil {
    private static final LogUtil instance = new LogUtil();

    public static LogUtil getInstance() {
        return instance;
    }

    public void log(int level, String tag, String message, Throwable t) {
        Log.println(level, tag, message + (t == null ? "" : "\n" + Log.getStackTraceString(t)));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
