package cn.torretia.newmymvpkotlin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.auth.AuthHelper;
import com.bumptech.glide.Glide;
import backend.Backend;
import cn.torretia.newmymvpkotlin.base.AppClient;
import event.EventBus;

/** Test helpers: wait for the stand-in's answers, follow the app's activity starts. */
final class Flow {
    /** A fresh stand-in, and no screens, events or image loads left by earlier tests. */
    static void reset() {
        Backend.start();
        Backend.reset();
        // Subscribers and parked events from an earlier test would otherwise receive this test's
        // events.
        EventBus.subscribers.clear();
        ReflectionHelpers.<List<?>>getStaticField(EventBus.class, "parked").clear();
        // Drops the image loader and any loads still pending, so none of them finish inside the
        // next test.
        Glide.tearDown();
        AuthHelper.callback = null;
        // Tests that start Splash go past the agreement dialog unless they clear this flag.
        AppClient.userData.isAgreed = true;
    }

    static void await(BooleanSupplier done) {
        // At most 1000 rounds of 5 ms, so about five seconds. Each round runs the main looper's
        // queued work, and the sleep gives background calls time to answer.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checks once more after the last round, so a condition met on the final pass still
        // counts.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The next activity the app started from its application context, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class, then launches it. */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            // Drains every started intent and keeps the last one of the wanted class. The others
            // are consumed, so later nextStarted calls will not see them.
            while ((i = nextStarted()) != null) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }
}
