/*
 * Opens TasksActivity from the application context on any click, without using the clicked view.
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import cn.torretia.newmymvpkotlin.activity.TasksActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;

public final class OpenTasksClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        Intent intent = new Intent(AppClient.AppGlobals.getAppContext(), TasksActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.AppGlobals.getAppContext().startActivity(intent);
    }
}
