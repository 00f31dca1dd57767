// Stand-in for the QQ open SDK's image compression: re-encodes the image as JPEG in the cache.
package qqshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public final class ScaleCompressTask implements Runnable {
    private final String path;
    private final ScaleHandler handler;
    private final Activity activity;

    public ScaleCompressTask(String path, ScaleHandler handler, Activity activity) {
        this.path = path;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        File out = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) throw new Exception(path);
            handler.obtainMessage(0, out.getAbsolutePath()).sendToTarget();
        } catch (Exception e) {
            handler.obtainMessage(1, null).sendToTarget();
        }
    }
}
