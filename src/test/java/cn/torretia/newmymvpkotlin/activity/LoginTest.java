/*
 * Drives the login screen under Robolectric through WeChat and QQ sign-in and checks what each
 * leaves behind: the user in the Backend store, the session in AppClient.sharedPf, and the screens
 * reached next. tap() sets the agreement box and clicks one of the two login views. The WeChat
 * tests then set up WXEntryActivity with a built answer intent, while the QQ test hands its answer
 * back through the login activity's own result. Flow.reset() runs before each new login activity
 * is built.
 */
package cn.torretia.newmymvpkotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthHelper;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.wxapi.WXEntryActivity;
import codec.KeyCodec;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        Flow.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The checkbox is set before the click, so the same click either goes on to sign-in or is
     * stopped by the agreement check.
     */
    private void tap(boolean agreed, boolean wx) {
        login.getBinding().isAgreement.setChecked(agreed);
        (wx ? login.getBinding().tvWxLogin : login.getBinding().tvQQLogin).performClick();
    }

    /** What WeChat sends back to <package>.wxapi.WXEntryActivity after the user authorizes. */
    private static Intent wechatAnswer(String code) {
        // The code placed in the response is the one Backend.store().wxAuthorize handed out, which
        // links this answer to the user authorized there.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
    }

    private Store.User storedUser(int type) {
        // Returns the first stored user with the given userType, or null if there is none; the
        // WeChat test looks for type 2 and the QQ test for type 3.
        for (Store.User u : Backend.store().users) if (u.userType == type) return u;
        return null;
    }

    @Test
    public void wechatLoginStoresSessionAndReachesGuide() {
        tap(true, true);
        String code = Backend.store().wxAuthorize("wx-ming", "小明");
        // Setting up WXEntryActivity with the answer completes the login that the tap started.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(code)).setup();
        Flow.follow(SplashActivity.class);
        assertTrue(login.isFinishing());
        Store.User user = storedUser(2);
        assertEquals("小明", user.nickname);
        assertEquals(user.token, AppClient.sharedPf.getString("token"));
        assertEquals(String.valueOf(user.id), AppClient.sharedPf.getString("userid"));
        // isLogin is read straight from the preferences under its KeyCodec-encoded name, while
        // token and userid are read through sharedPf.getString.
        assertTrue(AppClient.sharedPf.preferences.getBoolean(KeyCodec.encode("isLogin"), false));
        Flow.follow(GuideActivity.class);
        // A restart reads the session back.
        AppClient.userData = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AppClient.userData.isLogin);
        assertEquals(user.token, AppClient.userData.token);
    }

    @Test
    public void qqLoginThroughActivityResult() {
        tap(true, false);
        // The QQ tap must start an activity for result from the login activity, with request code
        // 11101.
        ShadowActivity.IntentForResult toQQ = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(11101, toQQ.requestCode);
        String token = Backend.store().qqAuthorize("qq-hong", "小红");
        // The JSON answer carries ret 0 and the access token the store issued for "qq-hong", which
        // is what lets login fetch that user.
        Intent answer = new Intent().putExtra("key_action", "action_login").putExtra("key_response",
                "{\"ret\":0,\"openid\":\"qq-hong\",\"access_token\":\"" + token + "\",\"expires_in\":7776000}");
        // Delivering the result to the login activity plays the part of QQ returning; no QQ screen
        // is ever run.
        shadowOf(login).receiveResult(toQQ.intent, Activity.RESULT_OK, answer);
        Flow.follow(SplashActivity.class);
        assertEquals("小红", storedUser(3).nickname);
        assertEquals(storedUser(3).token, AppClient.userData.token);
        Flow.follow(GuideActivity.class); // Splash goes on before the next test begins
    }

    @Test
    public void noAgreementNoLogin() {
        tap(false, true);
        assertEquals(login.getString(com.njwangshibang.szjw.R.string.pleaseAg), ShadowToast.getTextOfLatestToast());
        // With the agreement unticked, no auth callback may be pending and no activity may have
        // been started.
        assertNull(AuthHelper.callback);
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void refusedLoginShowsFailure() {
        tap(true, true);
        // This authorization is expected to produce no user: the failure toast is polled for, then
        // the store must still be empty and login must stay open.
        String code = Backend.store().wxAuthorize("", "无名");
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(code)).setup();
        Flow.await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.store().users.isEmpty());
        assertTrue(!login.isFinishing());
    }
}
