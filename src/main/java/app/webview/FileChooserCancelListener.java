/*
 * Answers the page's pending file request with null when the chooser dialog is dismissed, which
 * ends that request so the page can open a new chooser.
 */
package app.webview;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ValueCallback;

import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;

public final class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ValueCallback<Uri[]> valueCallback = ServiceH5Activity.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }
}
