package chores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.home.HomeInitPresenter;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.base.AppClient;
import pay.launch.BundleUtils;

/** A signed-in family on the backend stand-in, loaded the way the start-up does. */
final class Harness {
    static Store.User user;
    static Store.Family family;

    static void signIn(String... chores) {
        Backend.start();
        Backend.reset();
        user = Backend.user("妈妈");
        family = Backend.family(user, chores);
        AppClient.userData.token = user.token;
        AppClient.userData.userId = String.valueOf(user.id);
        AppClient.userData.isLogin = true;
        AppClient.userData.isAgreed = true;
        BundleUtils.familyData = null;
        new HomeInitPresenter().request(new HashMap<>());
        waitFor(() -> BundleUtils.familyData != null);
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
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
}
