/*
 * Works as a Kotlin one-argument function, but ignores its Boolean argument, so the same path runs
 * whatever result is passed.
 */
package handler;

import android.app.Activity;
import android.content.Intent;

import cn.torretia.newmymvpkotlin.activity.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the splash screen: opens the main page and finishes the splash activity.
 */
public final class SplashEndHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Activity activity;

    public SplashEndHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean ok) {
        // Skipped once the activity is finishing, so a second call, or a call after the user has
        // left, does not start a second MainActivity.
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
