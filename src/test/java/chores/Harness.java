package chores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home.HomeInitRequest;
import com.bumptech.glide.Glide;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.TasksActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.dialog.ShareDialog;
import cn.torretia.newmymvpkotlin.dialog.TasksChooseDialog;
import event.EventBus;
import common.util.BundleUtils;

/** A signed-in family on the backend stand-in, loaded the way the start-up does. */
public final class Harness {
    /**
     * The signed-in user that signIn creates; its token and id are copied into AppClient.userData.
     */
    static Store.User user;
    static Store.Family family;
    /**
     * A second role in the family, created with a null argument; tests switch to it as the acting
     * member.
     */
    static Store.Member other;

    /**
     * Must run before any screen is built, because the screens read the session fields and the
     * cleared static lists. It returns only after familyData and the share URL have been filled by
     * the start-up request, or fails at the 15-second limit of waitFor.
     */
    static void signIn(String... chores) {
        Backend.start();
        Backend.reset();
        user = Backend.user("妈妈");
        family = Backend.family(user, chores);
        other = Backend.role(family, null);
        AppClient.userData.token = user.token;
        AppClient.userData.userId = String.valueOf(user.id);
        AppClient.userData.isLogin = true;
        AppClient.userData.isAgreed = true;
        // Both are emptied first so the waitFor below cannot pass on values left by an earlier
        // test; it waits for this run's request to set them again.
        BundleUtils.familyData = null;
        ShareDialog.Companion.setShareUrl("");
        // A fresh process: no screen of an earlier test listens, no list is cached.
        EventBus.subscribers.clear();
        ReflectionHelpers.<List<?>>getStaticField(EventBus.class, "parked").clear();
        Glide.tearDown();
        TasksActivity.assignLists.clear();
        TasksChooseDialog.Companion.getDataList().clear();
        new HomeInitRequest().request(new HashMap<>());
        waitFor(() -> BundleUtils.familyData != null && !ShareDialog.shareUrl.isEmpty());
    }

    /**
     * Polls done and idles the main looper between checks, so callbacks posted by the backend's
     * answers run. It sleeps 5 ms each round to let background threads deliver them, and after 15
     * s it throws AssertionError. With a condition that is already true, as in waitFor(() ->
     * true), the loop is skipped and the looper is idled once.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds, so work posted together with the change that
        // made it true also runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
        // Searches depth-first, parent before children, so the first match in child order wins.
        // Only the view's own visibility is checked, not its parents'. Any TextView subclass, such
        // as a Button, can match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** A finger tap at the middle of v where the screen shows it: down and up through the activity's window. */
    public static void tap(Activity activity, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        int[] at = new int[2], origin = new int[2];
        v.getLocationOnScreen(at);
        decor.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share down time t so the view sees one gesture; the up is stamped 50 ms
        // later.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity the app last asked to start, which must be of this class. */
    static <T extends Activity> T started(Class<T> cls) {
        // Intents of other classes are taken off the queue and dropped until one for cls comes up.
        // If the queue runs out first, getNextStartedActivity yields null and the loop throws, so
        // a start of cls must already be queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(cls.getName()))
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
