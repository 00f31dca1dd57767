// Stand-in for the QQ open SDK's share utilities: storage, device and text checks, file copy.
package qqutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShareUtils {
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isQQVersionBelow(Context context, String version) {
        return AppVersionUtils.compareQQVersion(context, version) < 0;
    }

    public static String truncate(int max, String text) {
        return text.length() > max ? text.substring(0, max) : text;
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isAppSpecificDir(String path) {
        return path != null && Global.context != null
                && path.startsWith(Global.context.getExternalFilesDir(null).getParent());
    }

    public static boolean hasSdPermission() {
        return Global.context != null && Global.context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static File getFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        return file;
    }

    public static boolean copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return true;
    }
}
