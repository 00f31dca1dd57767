/*
 * Runs a stored JavaScript snippet in a WebView when executed as a Runnable, passing the script's
 * result to a JsResultCallback that ignores it.
 */
package app.bridge;

import android.webkit.WebView;

public final class JsEvaluateTask implements Runnable {

    public final WebView webView;

    public final String script;

    public JsEvaluateTask(WebView webView, String script) {
        this.webView  = webView;
        this.script   = script;
    }

    @Override
    public void run() {
        final JsResultCallback callback = new JsResultCallback();
        // WebView expects evaluateJavascript on its UI thread, so run this task there.
        webView.evaluateJavascript(script, callback);
    }
}
