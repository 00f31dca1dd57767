package app.webview;

import android.content.DialogInterface;
import android.webkit.WebView;

/** The install prompt's confirm button: no client to install here, so it only closes the prompt. */
public final class InstallClientListener implements DialogInterface.OnClickListener {
    public final WebView webView;

    public InstallClientListener(WebView webView) {
        this.webView = webView;
    }

    /**
     * which is ignored, so any button of the prompt only dismisses it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
