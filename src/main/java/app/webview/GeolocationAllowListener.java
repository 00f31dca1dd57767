/*
 * Button listener that grants the page's geolocation request for the stored origin with retain set
 * to true, so WebView remembers the grant for that origin and does not ask again.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationAllowListener(GeolocationPermissions.Callback callback, String origin) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GeolocationPermissions.Callback callback = this.callback;
        String origin = this.origin;
        callback.invoke(origin, true, true);
    }
}
