/*
 * Opens a customer-service chat page in a WebView and identifies the user through URL query
 * parameters. A logged-in user sends the account id, avatar and nickname; a visitor sends a
 * locally stored generated id with a default avatar and nickname. JavaScript is switched off while
 * the screen is paused and back on when it resumes, and the WebView is destroyed with the
 * activity. Files chosen for the page's upload field come back through onActivityResult, which
 * passes them to the static file-chooser callback.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.base.BaseActivity;
import app.click.DispatchClickListener;
import app.config.AppConfig;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.ActivityServiceQqBinding;

import com.njwangshibang.szjw.R;

import kotlin.jvm.internal.Intrinsics;

import app.webview.WebContentLoader;

public final class ServiceH5Activity extends BaseActivity<ActivityServiceQqBinding> {
    /**
     * Static so that the result handler can reach the page's pending file chooser; it is answered
     * with null on cancel so the page is not left waiting.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    /**
     * Used as the result when the picker returns no Intent, which is how the camera image comes
     * back here.
     */
    public static Uri cameraImageUri;

    @Override
    public final void initView() {
        WebContentLoader webContentLoader = new WebContentLoader();
        ProgressBar progressBar = getBinding().pbNumber;
        webContentLoader.progressBar = progressBar;
        String appName = AppClient.AppGlobals.getAppContext().getResources().getString(R.string.app_name);
        String userId = AppClient.AppGlobals.getUserData().userId;
        String deviceId = AppClient.AppGlobals.getUserData().deviceId;
        // Visitors get a generated id that is stored and reused on later visits
        if (Intrinsics.areEqual(userId, "0")) {
            userId = AppClient.AppGlobals.getSharedPf().getString("newUserid");
            if (Intrinsics.areEqual(userId, "null") || userId.length() == 0) {
                // If nothing usable is stored (the string "null" or empty), the current time in
                // milliseconds becomes the new id.
                userId = String.valueOf(System.currentTimeMillis());
            }
            // Saved each time so that later visits reuse the same id.
            AppClient.AppGlobals.getSharedPf().putString("newUserid", userId);
        }
        String avatar;
        String nickname;
        if (AppClient.AppGlobals.getUserData().isLogin) {
            // A logged-in user always sends the account id, overriding any visitor id chosen
            // above.
            userId = AppClient.AppGlobals.getUserData().userId;
            avatar = AppClient.AppGlobals.getUserData().avatar;
            nickname = AppClient.AppGlobals.getUserData().nickname;
        } else {
            avatar = "https://resource.chat-service.example/chat/imgs/ic_yonghu.png";
            nickname = "游客";
        }
        // Each value is URI-encoded, so spaces or ampersands in a nickname cannot split the query
        // string.
        String url = "https://tool.chat-service.example//chat-client/?user_id=" + Uri.encode(userId)
                + "&device_id=" + Uri.encode(deviceId)
                + "&avatar=" + Uri.encode(avatar) + "&nickname=" + Uri.encode(nickname)
                + "&package_name=com.example.familytasks&custom_id=" + Uri.encode(String.valueOf(AppConfig.customId))
                + "&custom_nickname=" + Uri.encode(String.valueOf(AppConfig.customNickname))
                + "&custom_avatar=" + Uri.encode(String.valueOf(AppConfig.customAvatar))
                + "&app_name=" + Uri.encode(appName) + "&app_version=2.7.287&channel=yingyongbao";
        WebView webView = getBinding().wvAgreement;
        WebContentLoader.setupWebView(webContentLoader, url, webView);
    }

    @Override
    public final void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getBinding().ivBreak.setOnClickListener(new DispatchClickListener(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getBinding().wvAgreement.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Scripts stop running while the page is not in the foreground; onResume turns them back
        // on.
        getBinding().wvAgreement.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onResume() {
        super.onResume();
        getBinding().wvAgreement.getSettings().setJavaScriptEnabled(true);
    }

    // Hands the picked files (or the camera image) back to the web page's file chooser
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK carries files. Anything else answers the chooser with
        // null, which the WebView treats as a cancel.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
                return;
            }
            return;
        }
        ValueCallback<Uri[]> callback = filePathCallback;
        if (callback != null) {
            Uri uri = cameraImageUri;
            Uri[] uris = null;
            // With no Intent, the result is the camera image Uri alone.
            if (data == null) {
                uris = new Uri[]{uri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple selection arrives as clip items; for example, three picked images give
                // a three-element array.
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // A data string, when present, replaces the clip items with a one-element array.
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
            callback.onReceiveValue(uris);
        }
    }
}
