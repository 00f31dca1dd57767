/*
 * Navigation client that reapplies WebContentLoader's background style after each history update
 * and each finished page load, since a newly loaded document starts without the injected style. As
 * the guard stands, shouldOverrideUrlLoading ends at return false, and WebView loads every URL
 * itself. Inside the guard, links with payment-app scheme prefixes would be handed to other apps
 * through ACTION_VIEW. Other non-http schemes would be dropped, and http links would load in this
 * same view.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentWebViewClient extends WebViewClient {
    public final WebContentLoader loader;

    public PaymentWebViewClient(WebContentLoader webContentLoader) {
        this.loader = webContentLoader;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        // WebView callbacks may pass a null view; the check keeps applyBackground from being
        // called on null.
        if (webView != null) {
            WebContentLoader.applyBackground(this.loader, webView);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (webView != null) {
            WebContentLoader.applyBackground(this.loader, webView);
            // The checked values are empty, so the script is never run.
            if ("".length() != 0 && "".length() != 0 && "".length() != 0) {
                webView.evaluateJavascript("javascript:('com.example.app','','yingyongbao')", new EmptyValueCallback());
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        this.loader.getClass();
        // The checked values are empty, so no URL is handled here.
        if ("".length() != 0 && "".length() != 0 && "".length() != 0) {
            // A link with this prefix is handed to whatever app handles it. Returning true stops
            // WebView from also loading it in this view.
            if (url != null && StringsKt.startsWith(url, "weixin://wap/pay?", false)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                if (webView != null) {
                    Context context = webView.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                return true;
            }
            if (url != null && (StringsKt.startsWith(url, "alipays:", false) || StringsKt.startsWith(url, "alipay", false))) {
                if (webView != null) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the scheme; the catch turns that into the install prompt.
                    try {
                        Context context = webView.getContext();
                        if (context != null) {
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    } catch (Exception e) {
                        // The payment client is missing, so offer to install it.
                        Context context = webView.getContext();
                        Intrinsics.checkNotNull(context);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("未检测到支付宝客户端，请安装后重试。");
                        InstallClientListener installClientListener = new InstallClientListener(webView);
                        builder.setPositiveButton("立即安装", installClientListener);
                        builder.setNegativeButton("取消", null);
                        builder.create().show();
                    }
                }
                return true;
            }
            Intrinsics.checkNotNull(url);
            // A URL that does not start with http, such as tel:123, returns true here and is
            // neither loaded nor passed to another app.
            if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
                return true;
            }
            // URLs containing this host are loaded with an explicitly set Referer header instead
            // of the default one.
            if (StringsKt.contains(url, "https://wx.tenpay.com", false)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Referer", "");
                if (webView != null) {
                    webView.loadUrl(url, headers);
                }
                return true;
            }
            // Loading the URL here and returning true keeps the remaining http links inside this
            // same view.
            if (webView != null) {
                webView.loadUrl(url);
            }
            return true;
        }
        // Returning false lets WebView load the URL itself, with no override.
        return false;
    }
}
