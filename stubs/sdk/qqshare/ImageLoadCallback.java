// Stand-in for the QQ open SDK's image-ready callback: shares with the prepared local image, or
// without one when it could not be made.
package qqshare;

import android.app.Activity;
import android.os.Bundle;

import sdk.IUiListener;

public class ImageLoadCallback {
    private final QQShare share;
    private final Bundle params;
    private final IUiListener listener;
    private final Activity activity;

    public ImageLoadCallback(QQShare share, Bundle params, String title, String summary, IUiListener listener, Activity activity) {
        this.share = share;
        this.params = params;
        this.listener = listener;
        this.activity = activity;
    }

    public void onComplete(int code, String path) {
        if (code == 0) params.putString("imageLocalUrl", path);
        share.startShare(activity, params, listener);
    }
}
