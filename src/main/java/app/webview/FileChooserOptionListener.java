package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.permission.PermissionRequester;

/**
 * Handles the camera or gallery choice: it resets the shared permission request state, then asks
 * for permissions before launching capture or picking.
 */
public final class FileChooserOptionListener implements DialogInterface.OnClickListener {
    public final WebContentLoader loader;
    public final Context context;

    public FileChooserOptionListener(WebContentLoader webContentLoader, Context context) {
        this.loader = webContentLoader;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast fails unless the dialog was built with an Activity, which the permission
        // request and the later result both need.
        Activity activity = (Activity) this.context;
        // Item 0 opens the camera, any other item the gallery.
        if (which == 0) {
            PermissionRequester requester = PermissionRequester.instance;
            // PermissionRequester keeps its request settings in static fields. Each request
            // therefore resets the flags first, so nothing from the previous request carries over.
            PermissionRequester.showGuide = true;
            PermissionRequester.requireAll = true;
            List permissions = CollectionsKt.listOf("android.permission.CAMERA");
            PermissionRequester.title = "\u76f8\u673a\u529f\u80fd\uff0c\u60a8\u62cd\u7167\u4e4b\u540e\uff0c\u6211\u4eec\u83b7\u53d6\u8bbe\u5907\u4e0a\u521a\u521a\u62cd\u7167\u7684\u7167\u7247\u4e0a\u4f20\u7ed9\u5ba2\u670d\u3002\u6240\u4ee5\u6211\u4eec\u9700\u8981\u60a8\u7684\u76f8\u673a\u3001\u5b58\u50a8\u6743\u9650\u3002";
            // The camera path lists CAMERA explicitly. The gallery path leaves the list empty and
            // relies on setSdPermissions(true) alone.
            PermissionRequester.pendingPermissions = permissions;
            requester.setSdPermissions(true);
            PermissionRequester.request(activity, new CameraPermissionCallback(activity));
            return;
        }
        PermissionRequester galleryRequester = PermissionRequester.instance;
        PermissionRequester.showGuide = true;
        PermissionRequester.requireAll = true;
        List noPermissions = CollectionsKt.emptyList();
        PermissionRequester.title = "\u76f8\u518c\u529f\u80fd\uff0c\u83b7\u53d6\u8bbe\u5907\u7167\u7684\u7167\u7247\uff0c\u60a8\u9009\u62e9\u9700\u8981\u7684\u7167\u7247\u4e0a\u4f20\u7ed9\u5ba2\u670d\uff0c\u6240\u4ee5\u6211\u4eec\u9700\u8981\u60a8\u7684\u5b58\u50a8\u6743\u9650\u3002";
        PermissionRequester.pendingPermissions = noPermissions;
        galleryRequester.setSdPermissions(true);
        PermissionRequester.request(activity, new GalleryPermissionCallback(activity));
    }
}
