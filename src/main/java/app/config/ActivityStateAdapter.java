/*
 * Bridges a Kotlin three-argument callback to ActivityStateListener, so lifecycle code can report
 * foreground and background changes to a plain function.
 */
package app.config;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.ActivityStateListener;

public final class ActivityStateAdapter implements ActivityStateListener {

    public final Function3<Activity, Boolean, Boolean, Unit> callback;

    public ActivityStateAdapter(
            Function3<Activity, Boolean, Boolean, Unit> function
    ) {
        callback = function;
    }

    @Override
    public final void onStateChanged(Activity activity, boolean isBackground) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The third argument is always passed as false; only the activity and the background flag
        // come from the caller.
        callback.invoke(activity, isBackground, false);
    }
}
