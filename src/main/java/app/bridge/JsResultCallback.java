/*
 * Receives a script's result string from WebView.evaluateJavascript and discards it.
 */
package app.bridge;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
    }
}
