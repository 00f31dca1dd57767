package app.webview;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationDenyListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenyListener(GeolocationPermissions.Callback callback, String str) {
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GeolocationPermissions.Callback callback = this.callback;
        String str = this.origin;
        // Refuses location to this origin only. The final true keeps the refusal, so the page is
        // not prompted again while it is retained.
        callback.invoke(str, false, true);
    }
}
