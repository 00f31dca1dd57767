/*
 * Dialog button handler that opens the system screen granting all-files access, scoped to this
 * app, and then marks the activity as waiting for settings.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cn.torretia.permissions.ui.PermissionsActivity;

/**
 * Opens the all-files access settings of this app; PermissionsActivity checks again on its return.
 */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public GoToSettingsListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The "package:" URI built from this app's package name opens the screen for this app
        // alone.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        // The flag lives on the activity, so this listener keeps no state of its own.
        activity.setWaitingForSettings(true);
    }
}
