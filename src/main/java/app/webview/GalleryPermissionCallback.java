/*
 * Runs after the storage permission request. On a grant, it opens a system chooser for openable
 * images with request code 1, the same code the camera path uses. On a refusal, it answers the
 * pending file request with null and shows a toast.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import repository.DataRepository;
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryPermissionCallback extends Lambda implements Function1 {
    public final Activity activity;

    @Override
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            this.activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
        } else {
            ValueCallback<Uri[]> valueCallback = ServiceH5Activity.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            DataRepository.showToast("没有获取到权限，我们无法为您服务哦");
        }
        return Unit.INSTANCE;
    }

    public GalleryPermissionCallback(Activity activity) {
        // Arity 1 matches the single Boolean that invoke receives.
        super(1);
        this.activity = activity;
    }
}
