/*
 * Collects the storage permissions chosen through setSdPermissions together with any pending
 * permissions, keeps only those the activity does not hold yet, and either reports true through
 * the callback at once or launches PermissionsActivity in a new task with the ungranted list. All
 * state is static and shared, so title, requireAll, showGuide and sdPermissions are read at the
 * moment request runs and must be set first. basePermissions is filled only by setSdPermissions,
 * so that call must come before request for storage permissions to be included.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.torretia.permissions.ui.PermissionsActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cn.torretia.permissions.data.PermissionsData;
import kotlin.collections.CollectionsKt;

/**
 * 权限申请：合并存储权限与待申请权限，过滤掉已授予的权限后启动 PermissionsActivity。
 */
public final class PermissionRequester {
    public static boolean sdPermissions;
    public static final ArrayList<String> basePermissions = new ArrayList<>();
    public static boolean showGuide;
    public static boolean requireAll;
    public static String title = "";
    public static Function1<? super Boolean, Unit> callback;
    public static final PermissionRequester instance = new PermissionRequester();
    /**
     * Each request adds basePermissions in front of whatever this list already holds, then narrows
     * it to the ungranted ones.
     */
    public static List<String> pendingPermissions = new ArrayList<>();


    public static void request(Activity activity, final Function1<? super Boolean, Unit> callback) {
        PermissionRequester.callback = callback;

        // A fresh list is built rather than appending in place, so basePermissions itself is never
        // changed here.
        List<String> combined = new ArrayList<>();
        combined.addAll(basePermissions);
        combined.addAll(pendingPermissions);
        pendingPermissions = combined;

        // With no base and no pending permissions, nothing is checked and no activity starts.
        if (pendingPermissions.isEmpty()) {
            callback.invoke(true);
            return;
        }

        ArrayList<String> unGranted = new ArrayList<>();
        for (String permission : pendingPermissions) {
            // 只留下尚未授予的权限
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                unGranted.add(permission);
            }
        }

        // Every permission is already granted, so success is reported without showing any UI.
        if (unGranted.isEmpty()) {
            Function1<? super Boolean, Unit> cb = PermissionRequester.callback;
            if (cb != null) cb.invoke(true);
            return;
        }

        pendingPermissions = unGranted;

        PermissionsData permissionInfo = new PermissionsData(title, unGranted, requireAll, showGuide);

        Intent intent = new Intent(activity, PermissionsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started from the given
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dataList", permissionInfo);
        intent.putExtra("isSdPermissions", sdPermissions);
        activity.startActivity(intent);
    }

    /**
     * basePermissions is cleared before refilling, so repeated calls replace the set rather than
     * growing it. From API 33 it becomes the three READ_MEDIA permissions, and below that the
     * write and read external storage permissions.
     */
    public final void setSdPermissions(boolean sdPermissions) {
        PermissionRequester.sdPermissions = sdPermissions;
        basePermissions.clear();
        // Android 13 起使用细分的媒体读取权限
        basePermissions.addAll(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"})
                : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}));
    }
}
