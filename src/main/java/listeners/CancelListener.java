package listeners;

import android.content.DialogInterface;

import app.permission.PermissionCallbacks;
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
        if (PermissionCallbacks.callback != null) PermissionCallbacks.callback.invoke(false);
        activity.finish();
    }
}
