/*
 * Dialog button handler that ends a permission request as refused: it passes false to the shared
 * PermissionRequester callback and then closes the permission activity.
 */
package listeners;

import android.content.DialogInterface;

import app.permission.PermissionRequester;
import cn.torretia.permissions.ui.PermissionsActivity;

/**
 * Refusing all-files access ends the request as not granted.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public CancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No callback may be registered; in that case the activity still finishes.
        if (PermissionRequester.callback != null) PermissionRequester.callback.invoke(false);
        activity.finish();
    }
}
