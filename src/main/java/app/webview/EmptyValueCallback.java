package app.webview;

import android.webkit.ValueCallback;

/**
 * A no-op callback for evaluateJavascript, used when the script's result is not needed.
 */
public final class EmptyValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        // The result of the evaluated script is ignored.
    }
}
