/*
 * Sends a native answer back to the web page by calling the page's script function named in
 * callback, with the answer as its one string argument.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import trace.PayTrace;

/**
 * The pay page's bridge: hands a request's answer back to the page's script callback.
 */
public final class AlipayChinaMobileBridge {
    public final WeakReference<PayTrace> traceRef;
    public final WeakReference<WebView> webViewRef;
    public final String callback;

    public AlipayChinaMobileBridge(PayTrace trace, WebView webView, String callback) {
        this.traceRef = new WeakReference<>(trace);
        this.webViewRef = new WeakReference<>(webView);
        this.callback = callback;
    }

    public static void deliverResponse(AlipayChinaMobileBridge bridge, String response) {
        WebView webView = bridge.webViewRef.get();
        if (webView != null) {
            // WebView work belongs on the main thread, so the script is posted there.
            // JSONObject.quote escapes the text: callback cb with answer a"b gives cb("a\"b"). If
            // the view has been collected, the answer is dropped.
            new Handler(Looper.getMainLooper()).post(new JsEvaluateTask(webView, bridge.callback + "(" + JSONObject.quote(response) + ")"));
        }
    }
}
