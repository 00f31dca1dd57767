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

import wechat.ApiRequest;
import observer.ResponseCallback;

import app.auth.AuthHelper;
import share.ShareHelper;

import callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.config.AppConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import wechat.WxLoginFailure;
import wechat.WxLoginSuccess;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public static final int resultCodeDefault = 0;
    public IWXAPI wxapi;
    public ApiRequest api;

    public static final void onLoginFailed(WXEntryActivity activity, String message) {
        ResultCallback<BinderUserData> baseView = AuthHelper.callback;
        if (baseView != null) {
            baseView.onFailure("" + message);
        }
        activity.finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        this.wxapi = createWXAPI;
        createWXAPI.registerApp(AppConfig.wxAppId);
        IWXAPI iwxapi = this.wxapi;
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            if (baseResp.getType() == 1) {
                String str = ((SendAuth.Resp) baseResp).code;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(getString(R.string.wx_api_base_url));
                GsonConverterFactory factory = GsonConverterFactory.create();
                builder.addConverterFactory(factory);
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                api = builder.build().create(ApiRequest.class);
                api.getAccessToken(AppConfig.wxAppId, AppConfig.wxAppSecret, str, "authorization_code").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<>(new WxLoginSuccess(this), new WxLoginFailure(this)));
            }
            if (baseResp.getType() != 2) {
                return;
            }
            ResultCallback<String> baseView = ShareHelper.callback;
            if (baseView != null) {
                baseView.onSuccess(getString(R.string.shareSuccessful));
            }
        } else {
            String string = -4 == baseResp.errCode ? getString(R.string.userNoAgree) : -2 == baseResp.errCode ? getString(R.string.userBreak) : getString(R.string.cuowu) + baseResp.errCode;
            if (baseResp.getType() == 2) {
                ResultCallback<String> baseView2 = ShareHelper.callback;
                if (baseView2 != null) {
                    baseView2.onFailure(string);
                }
            }
            if (baseResp.getType() == 1) {
                ResultCallback<BinderUserData> baseView3 = AuthHelper.callback;
                if (baseView3 != null) {
                    baseView3.onFailure(string);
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
