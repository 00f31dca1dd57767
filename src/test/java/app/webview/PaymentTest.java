/*
 * The first test feeds the payment entry activity an intent that carries a serialized PayResp, and
 * checks that it finishes itself; with an empty intent it stays open. The second test opens
 * WebViewActivity with a URL and a title under the extras "0" and "1". It checks that the page
 * loads and that the activity's PaymentWebViewClient leaves ordinary http links to the WebView.
 * Finishing the page runs no script, loads nothing else and starts no activity.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /** What WeChat sends back to <package>.wxapi.WXPayEntryActivity after a payment. */
    @Test
    public void payCallbackFinishesOnResponse() {
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, and putExtras copies them into the
        // intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // Alongside the response, the intent carries the message fields the SDK reads when it
        // handles an incoming answer.
        Intent answer = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
        // setup() runs create, start and resume, so any handling in those callbacks has already
        // happened.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(pay.isFinishing());
        // Without a response nothing finishes it.
        assertFalse(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void ordinaryUrlLoadsInTheWebView() {
        String url = "http://127.0.0.1/page.html";
        // "0" and "1" are the extra keys under which the activity reads the URL and the title.
        Intent intent = new Intent().putExtra("0", url).putExtra("1", "页面");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = activity.getBinding().wvAgreement;
        ShadowWebView web = shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());
        // The cast fails if the activity installs any other client.
        PaymentWebViewClient client = (PaymentWebViewClient) web.getWebViewClient();
        // A link to another ordinary page is left to the WebView itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/next.html"));
        client.onPageFinished(view, url);
        // The last loaded URL is unchanged after onPageFinished, so nothing was redirected.
        assertEquals(url, web.getLastLoadedUrl());
        assertNull(web.getLastEvaluatedJavascript());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
