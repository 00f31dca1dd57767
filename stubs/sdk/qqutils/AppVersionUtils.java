// Stand-in for the QQ open SDK's version helpers: installed app versions and their comparison.
package qqutils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtils {
    public static String getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Dotted versions compared part by part; a missing version is lower than any. */
    public static int compareVersions(String a, String b) {
        if (a == null) return -1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int compareQQVersion(Context context, String version) {
        return compareVersions(getAppVersion(context, "com.tencent.mobileqq"), version);
    }
}
