/*
 * Checks where adverts appear and what closing them does, for a signed-in user whose family has
 * one task. Each test registers adverts in the Backend store under a placement key and drives
 * SplashActivity or MainActivity through Flow. An advert is found as the view whose text is "AD",
 * and close() clicks the "关闭" text next to it. The Backend is started and reset before each test
 * and stopped after it.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Store store;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        store = Backend.store();
        // A family is created so that the signed-in start can reach MainActivity.
        Store.User u = Backend.user("妈妈");
        Backend.family(u, "洗碗");
        Flow.signIn(u);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static View ad(View root) {
        return Flow.find(root, "AD");
    }

    /**
     * The close control is looked up in the advert's parent, so it must sit in the same container.
     */
    private static void close(View ad) {
        Flow.find((View) ad.getParent(), "关闭").performClick();
    }

    @Test
    public void signedInStartRunsAnalyticsInitAndWithoutOpenAdvertGoesStraightToMain() {
        ActivityController<SplashActivity>[] splash = new ActivityController[1];
        // Flow.splash destroys Splash after it starts the next screen, but the holder still gives
        // access to Splash's views.
        Intent next = Flow.splash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ad(Flow.root(splash[0].get())));
    }

    @Test
    public void openAdvertShowsTheSplashAdAndClosingItReachesMain() {
        store.advert("open", "5001", "887001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Flow.await(() -> ad(Flow.root(splash)) != null);
        // While the open advert is showing, Splash must start nothing.
        assertNull(Flow.nextStarted());
        close(ad(Flow.root(splash)));
        Intent next = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsItsFullScreenAdAndTheBanner() {
        store.advert("mainadmulti", "5001", "887002");
        store.advert("neirong5", "5001", "887003");
        MainActivity main = Flow.main();
        // The banner advert is awaited first, then both adverts inside the content view.
        Flow.await(() -> ad(main.getBinding().llBanner) != null);
        View full = main.findViewById(android.R.id.content);
        Flow.await(() -> Flow.texts(full).stream().filter("AD"::equals).count() == 2);
        // The full-screen advert is taken from the last child of the content view.
        View fullAd = ad(((android.view.ViewGroup) full).getChildAt(((android.view.ViewGroup) full).getChildCount() - 1));
        close(fullAd);
        // Closing it leaves only the banner's advert.
        assertEquals(1, Flow.texts(full).stream().filter("AD"::equals).count());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backShowsTheQuitAdAndClosingItExits() {
        store.advert("quitmulti", "5001", "887004");
        MainActivity main = Flow.main();
        main.getOnBackPressedDispatcher().onBackPressed();
        Flow.await(() -> ad(Flow.root(main)) != null);
        assertFalse(main.isFinishing());
        close(ad(Flow.root(main)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void quitAdThatFailsToLoadExitsToo() {
        // This advert entry is meant to fail to load; the back press must still finish Main, with
        // no advert shown.
        store.advert("quitmulti", "5001", "");
        MainActivity main = Flow.main();
        main.getOnBackPressedDispatcher().onBackPressed();
        Flow.await(main::isFinishing);
        assertNull(ad(Flow.root(main)));
    }

    @Test
    public void returningAfterMoreThanFiveSecondsShowsTheActiveAd() throws InterruptedException {
        store.advert("activemulti", "5001", "887005");
        ActivityController<MainActivity> c = Flow.mainController();
        c.pause().stop();
        // Real sleeps of two and six seconds fall on either side of the five-second threshold
        // named by the test, so only the second return shows an advert.
        Thread.sleep(2000);
        c.restart().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(ad(Flow.root(c.get())));
        c.pause().stop();
        Thread.sleep(6000);
        c.restart().resume();
        Flow.await(() -> ad(Flow.root(c.get())) != null);
    }
}
