/*
 * Configures a WebView for a hosted page and supplies its chrome and navigation clients.
 * setupWebView must run first: it stores the view, whose context the geolocation prompt later
 * uses, and it installs both clients. The chrome client drives the progress bar, asks the user
 * before granting geolocation, and reapplies the background style on each title. It answers
 * file-chooser requests by storing WebView's callback in ServiceH5Activity.filePathCallback and
 * showing a camera-or-gallery dialog; that dialog's listeners later answer the callback.
 */
package app.webview;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;

public final class WebContentLoader {
    /**
     * CSS background value injected into the page body; while it is empty, applyBackground does
     * nothing.
     */
    public String background = "";
    public final WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // This uses the webView field, so it throws if setupWebView has not yet stored a view.
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setTitle("位置信息");
            builder.setMessage(origin.concat("允许获取您的地理位置信息吗？"));
            builder.setCancelable(true);

            GeolocationAllowListener geolocationAllowListener = new GeolocationAllowListener(callback, origin);
            builder.setPositiveButton("允许", geolocationAllowListener);
            GeolocationDenyListener geolocationDenyListener = new GeolocationDenyListener(callback, origin);
            builder.setNegativeButton("不允许", geolocationDenyListener);
            // Back or an outside tap refuses this request only; the page may ask again.
            builder.setOnCancelListener(dialog -> callback.invoke(origin, false, false));
            builder.create().show();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // progressBar may be null, in which case progress updates are skipped.
            ProgressBar localProgressBar = WebContentLoader.this.progressBar;
            if (localProgressBar != null) {
                localProgressBar.setProgress(newProgress);
            }
            // WebView reports progress from 0 to 100. At 100 the bar is set to GONE, so it also
            // frees its layout space.
            if (newProgress >= 100) {
                ProgressBar localProgressBar2 = WebContentLoader.this.progressBar;
                if (localProgressBar2 != null) {
                    localProgressBar2.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            WebContentLoader.applyBackground(WebContentLoader.this, view);
            Patterns.WEB_URL.matcher(title).matches();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored statically so the chooser listeners and permission callbacks
            // can answer it later. A new request replaces the previous callback.
            ServiceH5Activity.filePathCallback = filePathCallback;
            Context context = webView.getContext();
            WebContentLoader.this.showChooser(context);
            // Returning true tells WebView that the app will answer the callback itself, with null
            // if the user backs out.
            return true;
        }
    };
    public ProgressBar progressBar;
    private WebView webView;

    public WebContentLoader() {
    }

    /**
     * Loads a javascript: URL that defines and calls a function setting the body background. For
     * example, a background of '#fff' produces style.background='#fff'.
     */
    public static final void applyBackground(WebContentLoader loader, WebView view) {
        boolean hasBackground = loader.background.length() > 0;
        if (hasBackground) {
            view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='" + loader.background + "'};getSub();");
        }
    }

    public static void setupWebView(WebContentLoader loader, String url, WebView view) {
        // The reset keeps a background set for an earlier page from being reapplied to this one.
        loader.background = "";
        loader.webView = view;
        WebSettings settings = view.getSettings();

        // MIXED_CONTENT_NEVER_ALLOW blocks http resources on https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE fetches every resource from the network on each load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        view.setHorizontalScrollBarEnabled(false);
        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        view.loadUrl(url);
        view.setWebChromeClient(loader.chromeClient);
        view.setWebViewClient(new PaymentWebViewClient(loader));
    }

    /**
     * context must be an Activity, because FileChooserOptionListener casts it to one. Item order
     * matters, since that listener treats index 0 as the camera and any other index as the
     * gallery.
     */
    private void showChooser(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择");
        builder.setOnCancelListener(new FileChooserCancelListener());
        builder.setItems(new CharSequence[]{"相机", "相册"}, new FileChooserOptionListener(this, context));
        builder.create().show();
    }
}
