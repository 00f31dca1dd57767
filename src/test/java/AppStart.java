/*
 * Runs the app under Robolectric against the local Backend from SplashActivity onward. It first
 * stores an optional signed-in session and re-creates AppClient so that the session is read before
 * the splash screen starts. It then follows every activity start until 400 idle rounds pass with
 * none, prints the visible texts of the last screen or its showing dialog, and writes that view as
 * a PNG. Backend.stop is reached only if nothing before it throws.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.SplashActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.DialogAgreementBinding;
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog;

/**
 * The start command (README): the host's part only. Starts the backend stand-in on 127.0.0.1,
 * launches SplashActivity, follows the activities the app starts, prints the screen it reaches
 * and saves it as target/start.png.
 * -Dstart.user=family|nofamily: the stand-in holds a signed-in user (with or without a family).
 * -Dstart.accept=true: a new user taps the agreement dialog's accept button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        // The empty default skips seeding a session.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            Store.User u = Backend.user("小明");
            // Any other non-empty value, such as nofamily, creates the user without a family.
            if (user.equals("family")) Backend.family(u, "扫地", "洗碗");
            AppClient.sharedPf.putString("token", u.token);
            AppClient.sharedPf.putString("userid", String.valueOf(u.id));
            AppClient.sharedPf.set("isLogin", true);
            AppClient.sharedPf.set("isAgreement", true);
            AppClient app = new AppClient();   // the app's process started again: it reads the stored session
            // attach is not public API, so it is called by reflection with the test application's
            // base context; this gives the new AppClient a context before its onCreate runs.
            ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                    ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
            app.onCreate();
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The accept button is tapped only when the latest dialog is the agreement dialog.
        if (Boolean.getBoolean("start.accept") && ShadowDialog.getLatestDialog() instanceof AgreementDialog) {
            Thread.sleep(1000);
            ((DialogAgreementBinding) ((AgreementDialog) ShadowDialog.getLatestDialog()).getBinding()).tvYes.performClick();
        }
        // Each round runs the main looper and looks for a started activity. A start resets i, so
        // the loop ends only after about 400 rounds in a row, of at least 10 ms each, without one.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Starts made through the application context are checked before those made by the
            // current activity.
            if (next == null) next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component, that is implicit ones, are not followed.
            if (next != null && next.getComponent() != null) {
                // Passing the intent carries its extras to the new activity, which becomes the
                // screen that is reported.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                i = 0;
            }
            Thread.sleep(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes precedence over the activity's window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + screen.getClass().getSimpleName()
                + (root != screen.getWindow().getDecorView() ? " + " + dialog.getClass().getSimpleName() : ""));
        for (String t : texts) System.out.println("  " + t);
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out view still gets a
        // 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // target is resolved against the working directory and created if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
        Backend.stop();
    }

    /**
     * Depth-first collection in child order. A subtree that is not shown is skipped whole, and
     * every TextView subclass with non-empty text counts, buttons and edit fields included.
     */
    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
