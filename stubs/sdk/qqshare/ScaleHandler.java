// Stand-in for the QQ open SDK's main-thread handler of a compressed image.
package qqshare;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ScaleHandler extends Handler {
    private final ImageLoadCallback callback;

    public ScaleHandler(Looper looper, ImageLoadCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.onComplete(msg.what, (String) msg.obj);
    }
}
