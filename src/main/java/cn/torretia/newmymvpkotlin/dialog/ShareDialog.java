/*
 * A full-screen dialog that shows a QR code for one shared URL and lets the user share that URL to
 * QQ or WeChat, or close the dialog. initData renders the QR code from the static shareUrl and
 * wires the three click handlers, which read shareUrl again each time they run. The QQ handler
 * builds a Bundle of share parameters, runs a chain of checks, and then shares directly, downloads
 * or compresses an image first, or copies a local image before sharing. Failures go to
 * ShareHelper.callback or shareHelper.onError. The WeChat handler sends a webpage message through
 * an IWXAPI stored on the shared helper.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.DialogShareBinding;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.njwangshibang.szjw.R;

import app.common.CallbackPair;
import callback.ResultCallback;

import app.config.AppConfig;

import repository.DataRepository;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;

import qqapi.ShareConstants;

import qqauth.AppToken;

import qqdialog.ShareDownloadDialog;

import qqlog.LogUtil;

import qqreport.ReportManager;

import qqsdk.api.TencentSdk;
import qqsdk.ShareError;

import qqshare.ImageLoadCallback;
import qqshare.QQShare;
import qqshare.ScaleCompressCallback;
import qqshare.ScaleCompressTask;
import qqshare.ScaleHandler;

import qqutils.AppVersionUtils;
import qqutils.AsyncImageLoader;
import qqutils.ShareUtils;
import qqutils.Global;

import kotlin.Unit;

import share.ShareHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The DialogShareBinding supplies the four views used here: ivShareUrl for the QR image, tvQQSahre
 * and tvWxShare for the share buttons, and ivBreak for closing.
 */
public final class ShareDialog extends BaseDialog<DialogShareBinding> {
    /**
     * The single Companion instance only reads and writes the static shareUrl, so every
     * ShareDialog instance sees the same value.
     */
    public static final Companion Companion = new Companion();
    /**
     * Starts empty. It is read when the dialog builds its QR code and when either share button is
     * clicked, so a URL set after initData still reaches the share calls but not the QR image.
     */
    public static String shareUrl = "";
    /**
     * Built once in the constructor; the share handlers take the activity from it, and the WeChat
     * handler also stores its IWXAPI on it.
     */
    private final ShareHelper shareHelper;

    /**
     * The context is cast to Activity, so constructing this dialog from an application or service
     * context throws ClassCastException. Success and failure messages from the share helper both
     * go to DataRepository.showToast.
     */
    public ShareDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        shareHelper = new ShareHelper((Activity) context,
                new CallbackPair<>(message -> {
                    DataRepository.showToast(message);
                    return Unit.INSTANCE;
                }, message -> {
                    DataRepository.showToast(message);
                    return Unit.INSTANCE;
                }));
    }

    public static void onQQShareClick(ShareDialog dialog, View view) {
        ShareHelper shareHelper = dialog.shareHelper;
        String url = shareUrl;
        // The device model is handed to the SDK before the instance is created, and a new
        // TencentSdk instance is created on every click.
        TencentSdk.setModel(Build.MODEL);
        String appId = AppConfig.tencentAppId;
        Activity activity = shareHelper.activity;
        TencentSdk tencent = TencentSdk.create(activity, appId);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // TextUtils.isEmpty is false for a single space because its length is 1, so the title
        // check below passes with this value.
        params.putString("title", " ");
        params.putString("summary", " ");
        params.putString("targetUrl", url);
        params.putString("appName", activity.getString(R.string.app_name));
        params.putInt("cflag", 2);
        LogUtil.info("openSDK_LOG.Tencent", "shareToQQ()");
        TencentSdk.logApiCall("shareToQQ");
        TextUtils.isEmpty(null);
        // This same token is passed to QQShare, supplies the appId for the mini-program check, and
        // is given to the download dialog.
        AppToken token = tencent.qqAuth.token;
        QQShare qqShare = new QQShare(token);
        LogUtil.info("openSDK_LOG.QQShare", "shareToQQ() -- start.");
        {
            // Keys that were never put into the Bundle, such as imageUrl, imageLocalUrl and the
            // mini-program keys, read back as null here.
            String imageUrl = params.getString("imageUrl");
            String title = params.getString("title");
            String summary = params.getString("summary");
            String targetUrl = params.getString("targetUrl");
            String imagePath = params.getString("imageLocalUrl");
            String miniAppId = params.getString("mini_program_appid");
            String miniProgramPath = params.getString("mini_program_path");
            // If req_type were absent, the default of 1 would treat the request as a plain webpage
            // share.
            int type = params.getInt("req_type", 1);
            LogUtil.info("openSDK_LOG.QQShare", "shareToQQ -- type: " + type);
            // Maps the request type to a report code: 1 becomes "1", 2 becomes "3", 5 becomes "2"
            // and 7 becomes "9". Any other type leaves reportType as QQShare set it.
            if (type != 1) {
                if (type != 2) {
                    if (type != 5) {
                        if (type == 7) {
                            qqShare.reportType = "9";
                        }
                    } else {
                        qqShare.reportType = "2";
                    }
                } else {
                    qqShare.reportType = "3";
                }
            } else {
                qqShare.reportType = "1";
            }
            // Each failing check breaks out of this block to the trailing ReportManager and
            // elapsed-time calls, skipping the share entirely.
            checks: {
                // The gate passes when an SD card is present or when the installed QQ is not below
                // 4.5.0. Otherwise control goes to the else branch that reports the missing SD
                // card.
                if (ShareUtils.hasSdCard() || !ShareUtils.isQQVersionBelow(activity, "4.5.0")) {
                    // A local-image share (type 5) needs QQ 4.3.0 or newer and an existing file at
                    // imageLocalUrl. A null path fails before File is built.
                    if (type == 5) {
                        if (ShareUtils.isQQVersionBelow(activity, "4.3.0")) {
                            ResultCallback<String> resultCallback = ShareHelper.callback;
                            if (resultCallback != null) {
                                resultCallback.onFailure("低版本手Q不支持该项功能!");
                            }
                            LogUtil.error("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.");
                            break checks;
                        }
                        if (imagePath == null || !new File(imagePath).exists()) {
                            ResultCallback<String> resultCallback = ShareHelper.callback;
                            if (resultCallback != null) {
                                resultCallback.onFailure("非法的图片地址!");
                            }
                            LogUtil.error("openSDK_LOG.QQShare", "shareToQQ -- error: 非法的图片地址!");
                            break checks;
                        }
                    }
                    if (type != 5 && type != 7) {
                        if (TextUtils.isEmpty(targetUrl)
                                || !targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                            ResultCallback<String> resultCallback = ShareHelper.callback;
                            if (resultCallback != null) {
                                resultCallback.onFailure("传入参数有误!");
                            }
                            LogUtil.error("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..");
                            break checks;
                        }
                        if (TextUtils.isEmpty(title)) {
                            ResultCallback<String> resultCallback = ShareHelper.callback;
                            if (resultCallback != null) {
                                resultCallback.onFailure("title不能为空!");
                            }
                            LogUtil.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
                            break checks;
                        }
                    }
                    // These mini-program failures return straight away instead of breaking out, so
                    // the trailing ReportManager and clock calls are skipped for them.
                    if (type == 7) {
                        // In order, a mini-program share needs the app id, path, target URL and
                        // token appId; then QQ 8.0.8 or newer, or TIM 3.1 or newer; then a
                        // non-empty title and summary.
                        if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(miniProgramPath) || TextUtils.isEmpty(targetUrl)
                                || TextUtils.isEmpty(token.appId)) {
                            ShareError error = new ShareError(-5, "传入参数有误!", "appid || path || url empty.");
                            shareHelper.onError(error);
                            return;
                        }
                        if (!(AppVersionUtils.compareQQVersion(activity, "8.0.8") >= 0
                                || AppVersionUtils.compareVersions(AppVersionUtils.getAppVersion(activity, "com.tencent.tim"), "3.1") >= 0)) {
                            ShareError error = new ShareError(-5, "低版本手Q不支持该项功能!", "版本过低，不支持分享小程序");
                            shareHelper.onError(error);
                            return;
                        }
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                            ShareError error = new ShareError(-5, "传入参数有误!", "title || summary empty.");
                            shareHelper.onError(error);
                            return;
                        }
                    }
                    // The image URL is accepted when it is empty, starts with http or https, or
                    // names an existing local file. Any other value skips to the invalid-image
                    // failure after this block.
                    if (TextUtils.isEmpty(imageUrl) || imageUrl.startsWith("http://") || imageUrl.startsWith("https://")
                            || new File(imageUrl).exists()) {
                        // The title is cut to 128 characters and the summary to 512, and both are
                        // written back into params, so the reads just below pick up the shortened
                        // text.
                        if (!TextUtils.isEmpty(title) && title.length() > 128) {
                            params.putString("title", ShareUtils.truncate(128, title));
                        }
                        if (!TextUtils.isEmpty(summary) && summary.length() > 512) {
                            params.putString("summary", ShareUtils.truncate(512, summary));
                        }
                        params.getInt("cflag", 0);
                        // Sharing is supported on a pad with the com.tencent.minihd.qq package
                        // installed, with QQ 4.1 or newer, or with com.tencent.tim installed.
                        // Otherwise the download dialog is shown instead.
                        if ((ShareUtils.isPad(activity) && AppVersionUtils.getAppVersion(activity, "com.tencent.minihd.qq") != null)
                                || AppVersionUtils.compareQQVersion(activity, "4.1") >= 0
                                || AppVersionUtils.getAppVersion(activity, "com.tencent.tim") != null) {
                            LogUtil.info("openSDK_LOG.QQShare", "shareToQQ, support share");
                            LogUtil.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
                            String shareImageUrl = params.getString("imageUrl");
                            String shareTitle = params.getString("title");
                            String shareSummary = params.getString("summary");
                            LogUtil.verbose("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: " + shareImageUrl);
                            // This labeled block lets the missing-image-directory case jump to the
                            // closing log without starting any share.
                            mobileShare: {
                                if (!TextUtils.isEmpty(shareImageUrl)) {
                                    if (shareImageUrl != null
                                            && (shareImageUrl.startsWith("http://") || shareImageUrl.startsWith("https://"))) {
                                        // A remote image with QQ below 4.3.0 is downloaded by
                                        // AsyncImageLoader before sharing. With a newer QQ the
                                        // remote URL stays in params and startShare runs at once.
                                        if (ShareUtils.isQQVersionBelow(activity, "4.3.0")) {
                                            AsyncImageLoader loader = new AsyncImageLoader(activity);
                                            ImageLoadCallback loadCallback = new ImageLoadCallback(qqShare, params, shareTitle, shareSummary, shareHelper, activity);
                                            LogUtil.verbose("AsynLoadImg", "--save---");
                                            // An empty URL completes the load callback with code
                                            // 1. No SD card, or no Images directory, completes it
                                            // with code 2. In both cases the data is null and no
                                            // thread starts.
                                            if (shareImageUrl != null && !shareImageUrl.equals("")) {
                                                if (ShareUtils.hasSdCard()) {
                                                    // When the referenced activity is gone, tempDir
                                                    // keeps its earlier value and the download thread
                                                    // still starts.
                                                    Reference activityRef = loader.activityRef;
                                                    if (activityRef.get() != null) {
                                                        Context context = (Activity) activityRef.get();
                                                        File[] externalFilesDirs;
                                                        File file;
                                                        if (context != null
                                                                && (externalFilesDirs = context.getExternalFilesDirs("Images")) != null
                                                                && externalFilesDirs.length > 0) {
                                                            // The first entry of getExternalFilesDirs is the
                                                            // directory on primary external storage.
                                                            file = externalFilesDirs[0];
                                                        } else {
                                                            file = null;
                                                        }
                                                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                                        if (file == null) {
                                                            LogUtil.error("AsynLoadImg", "externalImageFile is null");
                                                            loadCallback.onComplete(2, null);
                                                            break mobileShare;
                                                        }
                                                        StringBuilder builder = new StringBuilder();
                                                        // Scoped storage without legacy mode: only the app-specific directory is writable
                                                        boolean useAppDir;
                                                        if (context != null
                                                                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q
                                                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                            boolean isLegacy = false;
                                                            // The result of Environment.isExternalStorageLegacy
                                                            // is read through reflection. Any reflective failure
                                                            // leaves isLegacy false, which selects the
                                                            // app-specific directory.
                                                            try {
                                                                isLegacy = (Boolean) Environment.class
                                                                        .getMethod("isExternalStorageLegacy")
                                                                        .invoke(Environment.class);
                                                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}
                                                            useAppDir = !isLegacy;
                                                        } else {
                                                            useAppDir = false;
                                                        }
                                                        // tempDir is static and shared by all loaders. For
                                                        // example, it becomes "<app Images dir>/tmp/" under
                                                        // scoped storage, or "<external storage root>/tmp/"
                                                        // otherwise.
                                                        AsyncImageLoader.tempDir = builder.append(
                                                                useAppDir ? file.getAbsolutePath()
                                                                : externalStorageDirectory.getAbsolutePath()).append("/tmp/").toString();
                                                    }
                                                    // The start time, URL and callback are set before
                                                    // the thread starts because the load task reads them
                                                    // from the loader.
                                                    loader.startTime = System.currentTimeMillis();
                                                    loader.imageUrl = shareImageUrl;
                                                    loader.callback = loadCallback;
                                                    new Thread(loader.loadTask).start();
                                                } else {
                                                    loadCallback.onComplete(2, null);
                                                }
                                            } else {
                                                loadCallback.onComplete(1, null);
                                            }
                                        } else {
                                            qqShare.startShare(activity, params, shareHelper);
                                        }
                                    } else {
                                        // For a local image, imageUrl is removed from params, and
                                        // the path travels only to the compress task.
                                        params.putString("imageUrl", null);
                                        // With QQ 4.3.0 or newer, the image is scaled and
                                        // compressed on a background thread. With an older QQ the
                                        // share starts at once, without the image.
                                        if (!ShareUtils.isQQVersionBelow(activity, "4.3.0")) {
                                            LogUtil.debug("openSDK_LOG.QQShare",
                                                    "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir="
                                                    + ShareUtils.isAppSpecificDir(shareImageUrl)
                                                    + ",hasSDPermission:" + ShareUtils.hasSdPermission());
                                            ScaleCompressCallback callback = new ScaleCompressCallback(qqShare, params, shareTitle, shareSummary, shareHelper, activity);
                                            LogUtil.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()");
                                            if (TextUtils.isEmpty(shareImageUrl)) {
                                                callback.onComplete(1, null);
                                            } else if (ShareUtils.hasSdCard()) {
                                                // ScaleHandler is bound to the main looper, so the
                                                // compress result is delivered to the callback on
                                                // the UI thread.
                                                ScaleHandler scaleHandler = new ScaleHandler(activity.getMainLooper(), callback);
                                                new Thread(new ScaleCompressTask(shareImageUrl, scaleHandler, activity)).start();
                                            } else {
                                                callback.onComplete(2, null);
                                            }
                                        } else {
                                            LogUtil.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                                            qqShare.startShare(activity, params, shareHelper);
                                        }
                                    }
                                } else if (params.getInt("req_type", 1) == 5) {
                                    String localImagePath = params.getString("imageLocalUrl");
                                    // 5,242,880 bytes is 5 × 1024 × 1024. A file of exactly that
                                    // size or larger is rejected with a failure message and not
                                    // shared.
                                    if (new File(localImagePath).length() >= 5242880L) {
                                        ResultCallback<String> resultCallback = ShareHelper.callback;
                                        if (resultCallback != null) {
                                            resultCallback.onFailure("图片太大，请压缩到5M内再分享!");
                                        }
                                        LogUtil.error("openSDK_LOG.QQShare", "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!");
                                    } else {
                                        // The app-specific target directory is resolved from
                                        // Global.context rather than the activity.
                                        Context appContext = Global.context;
                                        File[] externalFilesDirs;
                                        File imagesDir;
                                        if (appContext != null
                                                && (externalFilesDirs = appContext.getExternalFilesDirs("Images")) != null
                                                && externalFilesDirs.length > 0) {
                                            imagesDir = externalFilesDirs[0];
                                        } else {
                                            imagesDir = null;
                                        }
                                        String appSpecificDir;
                                        if (imagesDir != null) {
                                            // The copy target is the Images external files
                                            // directory plus ShareConstants.imageFolder. It is
                                            // null when no external files directory exists, and
                                            // then no copy is made.
                                            appSpecificDir = imagesDir.getAbsolutePath() + File.separator + ShareConstants.imageFolder;
                                        } else {
                                            LogUtil.info("openSDK_LOG.QQShare", "doShareImageToQQ() getExternalFilesDir return null");
                                            appSpecificDir = null;
                                        }
                                        File file = new File(localImagePath);
                                        String fileDir = file.getAbsolutePath();
                                        String fileName = file.getName();
                                        boolean isAppSpecificDir = ShareUtils.isAppSpecificDir(fileDir);
                                        LogUtil.info("openSDK_LOG.QQShare", "doShareImageToQQ() check file: isAppSpecificDir=" + isAppSpecificDir
                                                + ",hasSDPermission=" + ShareUtils.hasSdPermission() + ",fileDir=" + fileDir);
                                        // destFilePaths always holds two entries: the original
                                        // path, then the copied path or the original again. For
                                        // example, a successful copy gives [orig, appDir/name],
                                        // while a failed copy, or a file already in an
                                        // app-specific dir, gives [orig, orig].
                                        ArrayList<String> destFilePaths = new ArrayList<>(2);
                                        String appSpecificDestFilePath;
                                        // The file is copied only when it lies outside an
                                        // app-specific directory and a target directory is known.
                                        if (!isAppSpecificDir && !TextUtils.isEmpty(appSpecificDir)) {
                                            String destFilepath = new StringBuilder(appSpecificDir).append(File.separator).append(fileName).toString();
                                            File sourceFile = new File(fileDir);
                                            boolean isSuccess;
                                            if (sourceFile.exists()) {
                                                try {
                                                    // An IOException during the copy is logged and
                                                    // counted as a failed copy, just like a missing
                                                    // source file, and the original path is used
                                                    // instead.
                                                    isSuccess = ShareUtils.copyFile(sourceFile, ShareUtils.getFile(destFilepath));
                                                } catch (IOException e) {
                                                    String message = "copy fail from " + fileDir + " to " + destFilepath + " ";
                                                    LogUtil.getInstance().log(2, "openSDK_LOG.Util", message, e);
                                                    isSuccess = false;
                                                }
                                            } else {
                                                isSuccess = false;
                                            }
                                            LogUtil.info("openSDK_LOG.Util", "copyFileByCheckPermission() copy success:" + isSuccess);
                                            LogUtil.info("openSDK_LOG.QQShare", "doShareImageToQQ() sd permission not denied. copy to app specific:"
                                                    + destFilepath + ",isSuccess=" + isSuccess);
                                            appSpecificDestFilePath = isSuccess ? destFilepath : fileDir;
                                        } else {
                                            appSpecificDestFilePath = fileDir;
                                        }
                                        destFilePaths.add(fileDir);
                                        destFilePaths.add(appSpecificDestFilePath);
                                        LogUtil.info("openSDK_LOG.QQShare", "doShareImageToQQ() destFilePaths=[" + destFilePaths.get(0) + ","
                                                + destFilePaths.get(1) + "]");
                                        // startShare receives both paths under imageLocalUrlArray,
                                        // alongside the unchanged imageLocalUrl.
                                        params.putStringArrayList("imageLocalUrlArray", destFilePaths);
                                        qqShare.startShare(activity, params, shareHelper);
                                    }
                                } else {
                                    qqShare.startShare(activity, params, shareHelper);
                                }
                            }
                            LogUtil.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
                        } else {
                            try {
                                LogUtil.warn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog");
                                // Showing the dialog off the main thread throws a
                                // RuntimeException, which is caught, logged and reported through
                                // the failure callback.
                                new ShareDownloadDialog(activity, qqShare.getTipsText(), null, token).show();
                            } catch (RuntimeException e) {
                                LogUtil.errorWithThrowable("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e);
                                ResultCallback<String> resultCallback = ShareHelper.callback;
                                if (resultCallback != null) {
                                    resultCallback.onFailure("没有在主线程调用！");
                                }
                            }
                        }
                        LogUtil.info("openSDK_LOG.QQShare", "shareToQQ() -- end.");
                        return;
                    }
                    // Reached only when the image URL is non-empty, has no http or https scheme,
                    // and names no existing file.
                    ResultCallback<String> resultCallback = ShareHelper.callback;
                    if (resultCallback != null) {
                        resultCallback.onFailure("非法的图片地址!");
                    }
                    LogUtil.error("openSDK_LOG.QQShare", "shareToQQ, image url is emprty or illegal.");
                } else {
                    ResultCallback<String> resultCallback = ShareHelper.callback;
                    if (resultCallback != null) {
                        resultCallback.onFailure("分享图片失败，检测不到SD卡!");
                    }
                    LogUtil.error("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end");
                }
            }
            // Every break out of the checks block, and the SD card failure, ends here. Successful
            // dispatches return earlier and skip these calls.
            ReportManager.getInstance();
            SystemClock.elapsedRealtime();
        }
    }

    /**
     * A new IWXAPI is created and registered on every click and stored on shareHelper, replacing
     * any earlier one, before the request is sent. The message is a webpage pointing at shareUrl,
     * with a single-space title and description, sent to the chat-session scene.
     */
    public static void onWxShareClick(ShareDialog dialog, View view) {
        ShareHelper shareHelper = dialog.shareHelper;
        String url = shareUrl;
        String appId = AppConfig.wxAppId;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(shareHelper.activity, appId, false);
        shareHelper.wxApi = wxApi;
        wxApi.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = " ";
        msg.description = " ";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "supplier";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        shareHelper.wxApi.sendReq(req);
    }

    @Override
    public void initData() {
        // An empty shareUrl makes QRCodeWriter throw IllegalArgumentException. The catch below
        // swallows it, and no image is set.
        String url = shareUrl;
        Hashtable hints = new Hashtable();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 drops the quiet zone, so the modules fill the whole bitmap.
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap qrCodeBitmap = null;
        try {
            // QRCodeWriter scales the code to at least 200 by 200, so the real width and height
            // are read back from the matrix rather than assumed.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are row-major. For example, with width 200 the module at x=3, y=2 goes to
            // index 2*200+3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(y * width) + x] = Color.BLACK;
                    } else {
                        pixels[(y * width) + x] = Color.WHITE;
                    }
                }
            }
            // RGB_565 has no alpha channel, which is enough for a black-and-white image, and uses
            // two bytes per pixel.
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encoding failed, ivShareUrl keeps whatever image the layout gave it.
        if (qrCodeBitmap != null) {
            getBinding().ivShareUrl.setImageBitmap(qrCodeBitmap);
        }
        // Each button delegates to a static handler with this dialog, so the handlers reach this
        // instance's shareHelper.
        getBinding().tvQQSahre.setOnClickListener(view -> onQQShareClick(this, view));
        getBinding().tvWxShare.setOnClickListener(view -> onWxShareClick(this, view));
        getBinding().ivBreak.setOnClickListener(view -> onCloseClick(this, view));
    }

    public static void onCloseClick(ShareDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Only the single static Companion instance exists, since the constructor is private. Setting
     * the URL through it before initData runs is what puts that URL into the QR code.
     */
    public static final class Companion {

        private Companion() {
        }

        public final String getShareUrl() {
            return ShareDialog.shareUrl;
        }

        public final void setShareUrl(String url) {
            ShareDialog.shareUrl = url;
        }
    }
}
