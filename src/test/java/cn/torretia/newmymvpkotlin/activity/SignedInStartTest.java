/*
 * Starts the app as an already signed-in user and checks where SplashActivity goes next. A user
 * without a family reaches GuideActivity, one with a family reaches MainActivity, and a token
 * unknown to the Backend leaves Splash in place with a toast. startSignedIn() writes the session
 * the way login does and restarts the app so the session is read back; awaitNext() then waits for
 * Splash's next intent. The last test checks that advert settings written to the store are
 * reloaded into AppConfig on the next restart.
 */
package cn.torretia.newmymvpkotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.base.AppClient;

/** A signed-in user's start: Splash loads family, share URL and advert settings from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {

    @Before
    public void server() {
        Flow.reset();
    }

    /** Stores a sign-in as login does, starts the app again and opens Splash. */
    private static SplashActivity startSignedIn(String token, int userId) {
        // These are the same keys LoginTest checks after a real login.
        AppClient.sharedPf.putString("token", token);
        AppClient.sharedPf.putString("userid", String.valueOf(userId));
        AppClient.sharedPf.set("isLogin", true);
        AppClient.sharedPf.set("isAgreement", true);
        AgreementStartTest.restartApp();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static Intent awaitNext() {
        // A one-element array lets the lambda keep the intent. Once it is found, the first operand
        // stops further nextStarted() calls, each of which takes an intent off the queue.
        Intent[] next = new Intent[1];
        Flow.await(() -> next[0] != null || (next[0] = Flow.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void userWithoutFamilyReachesGuide() {
        Store.User user = Backend.user("小明");
        startSignedIn(user.token, user.id);
        Intent next = awaitNext();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Guide is set up with Splash's intent to confirm that it starts nothing more.
        Robolectric.buildActivity(GuideActivity.class, next).setup();
        assertNull(Flow.nextStarted());
    }

    @Test
    public void userWithFamilyReachesMain() {
        Store.User user = Backend.user("妈妈");
        Backend.family(user, "扫地", "洗碗");
        SplashActivity splash = startSignedIn(user.token, user.id);
        assertEquals(MainActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
        assertNull(Flow.nextStarted());
    }

    @Test
    public void familyInfoErrorShowsToastAndStays() {
        // The token "expired-token" and user id 7 match no user in the store.
        SplashActivity splash = startSignedIn("expired-token", 7);
        Flow.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Flow.nextStarted());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void advertSettingsAreStoredForTheNextStart() {
        Store.User user = Backend.user("爸爸");
        startSignedIn(user.token, user.id);
        awaitNext(); // Splash goes on to the guide; waiting for it keeps that answer out of the next test
        // Waits until the store holds settings under the app's package name whose nickname matches
        // the one AppConfig now has.
        Flow.await(() -> Backend.store().settings.containsKey("com.njwangshibang.szjw")
                && Backend.store().settings.get("com.njwangshibang.szjw").custom_nickname.equals(AppConfig.customNickname));
        Store.AppSettings set = Backend.store().settings.get("com.njwangshibang.szjw");
        // The AppConfig fields are cleared before the restart, so the asserts below can only pass
        // if the restart reloads them.
        AppConfig.customId = 0;
        AppConfig.customNickname = AppConfig.customAvatar = "";
        AgreementStartTest.restartApp();
        assertEquals(set.custom_id, AppConfig.customId);
        assertEquals(set.custom_nickname, AppConfig.customNickname);
        assertEquals(set.custom_avatar, AppConfig.customAvatar);
    }
}
