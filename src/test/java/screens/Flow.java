/*
 * Holds the shared steps of the screens tests. It puts a user into the signed-in state and polls
 * the main looper until a condition holds. It runs Splash until Splash starts its next activity,
 * then opens MainActivity from that intent. It also searches view trees by text. Tests call
 * signIn() in their setUp before any screen is built, and the other helpers lean on await() and
 * nextStarted().
 */
package screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.bumptech.glide.Glide;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.activity.SplashActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import event.EventBus;
import storage.UserData;

/** Shared steps of the screens-c tests: a signed-in start through Splash, waiting on the stand-in. */
final class Flow {
    /** Also leaves no screens, events or image loads of earlier tests. */
    static void signIn(Store.User u) {
        EventBus.subscribers.clear();
        // The private static "parked" list of EventBus is reached by reflection and emptied too.
        ReflectionHelpers.<List<?>>getStaticField(EventBus.class, "parked").clear();
        Glide.tearDown();
        // The signed-in state is written straight into AppClient.userData, not into the
        // preferences.
        UserData d = AppClient.userData;
        d.token = u.token;
        d.userId = String.valueOf(u.id);
        d.isLogin = true;
        d.isAgreed = true;
    }

    static void await(BooleanSupplier done) {
        // The wait gives up after ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs work already posted to the main looper, so the condition sees its
            // effects; the short sleep gives background threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Intent nextStarted() {
        // Each call takes an intent off Robolectric's queue, so the next call returns the
        // following intent, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs Splash for the signed-in user until it starts the next activity, and returns that intent. */
    static Intent splash(ActivityController<SplashActivity>[] holder) {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        if (holder != null) holder[0] = c;
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        // Splash is torn down once it has moved on, so it does no further work during the test; a
        // null holder means the caller doesn't need Splash.
        c.pause().stop().destroy();
        return next[0];
    }

    static ActivityController<MainActivity> mainController() {
        Intent i = splash(null);
        // Any other destination, such as the guide, fails the test with the intent's text.
        if (!i.getComponent().getClassName().equals(MainActivity.class.getName())) throw new AssertionError(i.toString());
        ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class, i).setup();
        // Idling lets the start-up work Main has posted run before Main is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    static MainActivity main() {
        return mainController().get();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // An invisible view adds nothing, and neither do any of its children; texts are collected
        // depth-first.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static View find(View v, String text) {
        // Returns the first TextView found depth-first whose text equals the given one exactly,
        // whether visible or not, or null if there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
