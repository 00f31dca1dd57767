// Stand-in for the QQ open SDK's APK helper: the path of the installed APK.
package qqsdk.utils;

import android.content.Context;

public final class ApkUtil {
    public static String getChannelPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }
}
