/*
 * Tracks whether any activity is visible by counting start and stop lifecycle events. Each start
 * and each stop also updates AppClient.activityList and reports to the listener. A stop that
 * brings the count to zero is reported as the app going to the background, and every start is
 * reported as foreground. Resumes are forwarded to EventBus by activity class name.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.torretia.newmymvpkotlin.base.AppClient;

import event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.ActivityStateListener;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityStateListener listener;

    /**
     * Number of activities started but not yet stopped. Example: A starts (1), B starts (2), A
     * stops (1, reported false), B stops (0, reported true).
     */
    public int startedCount;

    public ForegroundTracker(ActivityStateAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
        AppClient.activityList.add(activity);
        // A start always means something is visible, so false is passed whatever the count was.
        listener.onStateChanged(activity, false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The fully qualified class name is the key handed to EventBus, so each activity class
        // shares one key.
        EventBus.resume(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
        // Stopped activities leave the shared list, so it holds only activities between start and
        // stop.
        AppClient.activityList.remove(activity);
        // Only the transition to zero counts as background, because the last visible activity has
        // just stopped.
        boolean isBackground = startedCount == 0;
        listener.onStateChanged(activity, isBackground);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
