// Stand-in for the QQ open SDK's image downloader: saves the image URL under tempDir and reports
// the file (0) or a failure (2) on the main thread.
package qqutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URL;

import qqshare.ImageLoadCallback;

public final class AsyncImageLoader {
    public static String tempDir;
    public final Reference<Activity> activityRef;
    public long startTime;
    public String imageUrl;
    public ImageLoadCallback callback;
    public final Runnable loadTask = this::load;

    public AsyncImageLoader(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void load() {
        File file = new File(tempDir, "share_" + startTime + ".png");
        int code = 0;
        try (InputStream in = new URL(imageUrl).openStream()) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            code = 2;
        }
        int result = code;
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(result, result == 0 ? file.getAbsolutePath() : null));
    }
}
