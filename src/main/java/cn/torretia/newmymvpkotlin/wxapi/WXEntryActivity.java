/*
 * Receives results that the WeChat OpenSDK sends back to the app and handles them. onCreate and
 * onNewIntent pass the launching intent to the SDK, which calls onResp. A successful login
 * response carries a code that is traded for an access token through a Retrofit request. Share
 * results and failures go to the static callbacks in ShareHelper and AuthHelper, and the activity
 * then closes.
 */
package cn.torretia.newmymvpkotlin.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData;

import com.njwangshibang.szjw.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

    /**
     * Reports a login failure to AuthHelper's callback if one is set, then closes the activity. A
     * null message arrives as the text "null".
     */
    public static final void onLoginFailed(WXEntryActivity activity, String message) {
        ResultCallback<BinderUserData> loginCallback = AuthHelper.callback;
        if (loginCallback != null) {
            loginCallback.onFailure("" + message);
        }
        activity.finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The true flag asks the SDK to check the app signature. The same app id is registered
        // before the intent is handled.
        this.wxapi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        this.wxapi.registerApp(AppConfig.wxAppId);
        this.wxapi.handleIntent(getIntent(), this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                String code = ((SendAuth.Resp) baseResp).code;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(getString(R.string.wx_api_base_url));
                builder.addConverterFactory(GsonConverterFactory.create());
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                api = builder.build().create(ApiRequest.class);
                // The request runs on an io thread, and its result is delivered on the main thread
                // to WxLoginSuccess or WxLoginFailure, each given this activity.
                api.getAccessToken(AppConfig.wxAppId, AppConfig.wxAppSecret, code, "authorization_code").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<>(new WxLoginSuccess(this), new WxLoginFailure(this)));
            }
            // Every successful response except a share result returns here without finish(), so
            // after a login the activity stays open while the token request runs.
            if (baseResp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                return;
            }
            ResultCallback<String> shareCallback = ShareHelper.callback;
            if (shareCallback != null) {
                shareCallback.onSuccess(getString(R.string.shareSuccessful));
            }
        } else {
            // Denied and cancelled each get their own string. Any other code is appended to a
            // generic error string; for example, code -1 gives that string followed by "-1".
            String message = BaseResp.ErrCode.ERR_AUTH_DENIED == baseResp.errCode ? getString(R.string.userNoAgree) : BaseResp.ErrCode.ERR_USER_CANCEL == baseResp.errCode ? getString(R.string.userBreak) : getString(R.string.cuowu) + baseResp.errCode;
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                ResultCallback<String> shareCallback = ShareHelper.callback;
                if (shareCallback != null) {
                    shareCallback.onFailure(message);
                }
            }
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                ResultCallback<BinderUserData> loginCallback = AuthHelper.callback;
                if (loginCallback != null) {
                    loginCallback.onFailure(message);
                }
            }
        }
        // Reached by every failure and by a successful share, closing this activity.
        finish();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matched to the newest intent. wxapi must already exist from
        // onCreate.
        setIntent(intent);
        this.wxapi.handleIntent(intent, this);
    }
}
