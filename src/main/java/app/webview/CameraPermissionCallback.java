/*
 * Runs after the camera permission request. On a grant, it creates a timestamp-named JPEG file on
 * external storage, wraps it in a content URI, keeps that URI in ServiceH5Activity.cameraImageUri
 * and starts the system camera with request code 1. On a refusal, it answers the page's pending
 * file request with null and shows a toast.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import repository.DataRepository;
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionCallback extends Lambda implements Function1 {
    public final Activity activity;

    @Override
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            File externalFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
            Activity activity = this.activity;
            // getUriForFile throws IllegalArgumentException if no provider with this authority is
            // declared or if the file lies outside that provider's configured paths.
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".downloadhelper.fileprovider", externalFile);
            // The URI is kept because a camera given an output URI writes the photo there and may
            // return no data in its result intent.
            ServiceH5Activity.cameraImageUri = uriForFile;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uriForFile);
            activity.startActivityForResult(intent, 1);
        } else {
            ValueCallback<Uri[]> pendingCallback = ServiceH5Activity.filePathCallback;
            if (pendingCallback != null) {
                pendingCallback.onReceiveValue(null);
            }
            DataRepository.showToast("没有获取到权限，我们无法为您服务哦");
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionCallback(Activity activity) {
        // Arity 1 matches the single Boolean that invoke receives.
        super(1);
        this.activity = activity;
    }
}
