// Stand-in for the QQ open SDK's compressed-image callback (same steps as ImageLoadCallback).
package qqshare;

import android.app.Activity;
import android.os.Bundle;

import sdk.IUiListener;

public final class ScaleCompressCallback extends ImageLoadCallback {
    public ScaleCompressCallback(QQShare share, Bundle params, String title, String summary, IUiListener listener, Activity activity) {
        super(share, params, title, summary, listener, activity);
    }
}
