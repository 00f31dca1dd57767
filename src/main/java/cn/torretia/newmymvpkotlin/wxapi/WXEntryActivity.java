package cn.torretia.newmymvpkotlin.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData;

import com.njwangshibang.szjw.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d1.ApiRequest;
import d1.ResponseCallback;

import m1.LoginHelper;
import m1.ShareHelper;

import o1.BaseView;

import o9.Retrofit;

import p9.h_2;

import app.config.AppConst;

import q9.a_2;

import u1.WxLoginFailure;
import u1.WxLoginSuccess;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public static final int resultCodeDefault = 0;
    public IWXAPI wxapi;

    public static final void onLoginFailed(WXEntryActivity activity, String message) {
        BaseView<BinderUserData> baseView = LoginHelper.loginView;
        if (baseView != null) {
            baseView.showError("" + message);
        }
        activity.finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, AppConst.WxAPP_ID, true);
        this.wxapi = createWXAPI;
        createWXAPI.registerApp(AppConst.WxAPP_ID);
        IWXAPI iwxapi = this.wxapi;
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            if (baseResp.getType() == 1) {
                String str = ((SendAuth.Resp) baseResp).code;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://api.weixin.qq.com/sns/oauth2/");
                a_2 factory = a_2.c();
                builder.d.add(factory);
                builder.a(new h_2());
                Object api = builder.build().create(ApiRequest.class);
                ((ApiRequest) api).getAccessToken(AppConst.WxAPP_ID, AppConst.WxAPP_SECRET, str, "authorization_code").V(new ResponseCallback(new WxLoginSuccess(this), new WxLoginFailure(this)));
            }
            if (baseResp.getType() != 2) {
                return;
            }
            BaseView<String> baseView = ShareHelper.shareView;
            if (baseView != null) {
                baseView.showSuccess(getString(R.string.shareSuccessful));
            }
        } else {
            String string = -4 == baseResp.errCode ? getString(R.string.userNoAgree) : -2 == baseResp.errCode ? getString(R.string.userBreak) : getString(R.string.cuowu) + baseResp.errCode;
            if (baseResp.getType() == 2) {
                BaseView<String> baseView2 = ShareHelper.shareView;
                if (baseView2 != null) {
                    baseView2.showError(string);
                }
            }
            if (baseResp.getType() == 1) {
                BaseView<BinderUserData> baseView3 = LoginHelper.loginView;
                if (baseView3 != null) {
                    baseView3.showError(string);
                }
            }
        }
        finish();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI iwxapi = this.wxapi;
        iwxapi.handleIntent(intent, this);
    }
}
