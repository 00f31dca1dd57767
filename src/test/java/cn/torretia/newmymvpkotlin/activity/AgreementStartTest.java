/*
 * Covers the first start of a user who has not agreed, where SplashActivity shows AgreementDialog.
 * Declining twice finishes the splash, and accepting starts LoginActivity and stays stored across
 * a new AppClient. The dialog's text links open AgreementActivity. Started activities are read
 * through Flow.nextStarted and built by hand with Robolectric.
 */
package cn.torretia.newmymvpkotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;

import org.robolectric.RobolectricTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog;
import spans.AgreementLinkSpan;

/** A new user's start: the agreement dialog, declined or accepted; its links. */
@RunWith(RobolectricTestRunner.class)
public class AgreementStartTest {

    /** Starts the app process again: a new AppClient reads what was stored. */
    static void restartApp() {
        // Application.attach is not public, so it is called by reflection with the running
        // application's base context; onCreate then loads the stored user data into
        // AppClient.userData.
        AppClient app = new AppClient();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }

    private static AgreementDialog startAndGetDialog() {
        // Building the splash shows the dialog; it must be the latest dialog and still showing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A click after the dialog's one-second guard against double taps. */
    private static void click(View v) {
        try {
            // The pause puts each click past the one-second guard, so a second click in the same
            // test is not dropped as a double tap.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    @Test
    public void decliningTwiceFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        click(dialog.getBinding().tvNo);
        // The first decline does not exit: it shows the second stage, llTwo, with the dialog still
        // up. Only tvExit finishes the splash, and no activity is started.
        assertEquals(View.VISIBLE, dialog.getBinding().llTwo.getVisibility());
        assertTrue(!splash.isFinishing() && dialog.isShowing());
        click(dialog.getBinding().tvExit);
        assertTrue(splash.isFinishing());
        assertEquals(null, Flow.nextStarted());
    }

    @Test
    public void acceptingOpensLoginAndIsRemembered() {
        startAndGetDialog().getBinding().tvYes.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("你好！请登录", login.getBinding().llLoginTitle.tvContent.getText().toString());

        // The flag is cleared in memory only, so restartApp must bring true back from storage. A
        // new splash must then start LoginActivity next.
        AppClient.userData.isAgreed = false;
        restartApp();
        assertTrue(AppClient.userData.isAgreed);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        AgreementDialog dialog = startAndGetDialog();
        Spanned text = (Spanned) dialog.getBinding().tvAgreementContent.getText();
        AgreementLinkSpan[] links = text.getSpans(0, text.length(), AgreementLinkSpan.class);
        // The dialog text must hold four link spans. The first opens the user agreement, whose
        // title and mixed-content setting are checked, and the dialog stays showing behind it.
        assertEquals(4, links.length);
        links[0].onClick(dialog.getBinding().tvAgreementContent);
        Intent next = Flow.nextStarted();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertEquals("用户协议", page.getBinding().llTitle.getTitleView().getText().toString());
        // a secure page may not pull in plain-HTTP scripts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getBinding().wvAgreement.getSettings().getMixedContentMode());
        assertTrue(dialog.isShowing());
    }
}
