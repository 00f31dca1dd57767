/*
 * Receives OpenSDK responses for the app and closes itself on each one without acting on the
 * result. Each intent, first or new, is passed to the SDK, which then calls onResp.
 */
package cn.torretia.newmymvpkotlin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike WXEntryActivity, this passes no signature flag and does not call registerApp.
        this.wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        baseResp.getType();
        // Every response, success or failure, ends the activity.
        finish();
    }
}
