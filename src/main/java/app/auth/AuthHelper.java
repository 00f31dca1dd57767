/*
 * Turns a QQ sign-in answer into a BinderUserData in two steps. The login JSON is parsed for
 * openid and access token, which are stored on tencent, and a user-info request then supplies
 * nickname and avatar. Every outcome ends at the static callback: onSuccess with the account, or
 * onFailure with the error text or the user-break string. tencent must be assigned before the
 * answer arrives.
 */
package app.auth;

import android.app.Activity;

import com.google.gson.Gson;
import com.njwangshibang.szjw.R;

import org.json.JSONObject;

import callback.ResultCallback;
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData;
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData;
import qqsdk.api.TencentSdk;
import qqsdk.api.UserInfo;
import sdk.IUiListener;
import sdk.UiError;

/**
 * Receives the third-party sign-in answers. QQ's answer (openid, access token) is followed by a
 * user-info request; the account then goes to the static callback, which WeChat's callback
 * (WXEntryActivity) also uses.
 */
public final class AuthHelper implements IUiListener {
    /**
     * Static, so a result from any instance reaches whoever set it last; while it is null, results
     * are dropped.
     */
    public static ResultCallback<BinderUserData> callback;
    public final Activity activity;
    public TencentSdk tencent;

    public AuthHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        QqLoginUserData login = new Gson().fromJson(response.toString(), QqLoginUserData.class);
        // A missing openid or an unset SDK handle is reported as error -4 with the raw answer
        // attached, and no user-info request is made.
        if (login.getOpenid() == null || tencent == null) {
            onError(new UiError(-4, activity.getString(R.string.LoginFailure), response.toString()));
            return;
        }
        tencent.openId = login.getOpenid();
        tencent.accessToken = login.getAccess_token();
        new UserInfo(activity, tencent).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object info) {
                JSONObject json = (JSONObject) info;
                // ret must be 0; a missing ret reads as -1, and the failure carries the server's
                // msg. onError here is the anonymous listener's own, which forwards to AuthHelper.
                if (json.optInt("ret", -1) != 0) {
                    onError(new UiError(json.optInt("ret", -1), json.optString("msg"), json.toString()));
                } else if (callback != null) {
                    callback.onSuccess(new BinderUserData(tencent.openId, json.optString("nickname"),
                            json.optString("figureurl_qq_2")));
                }
            }

            @Override
            public void onError(UiError error) {
                AuthHelper.this.onError(error);
            }

            @Override
            public void onCancel() {
                AuthHelper.this.onCancel();
            }
        });
    }

    @Override
    public void onError(UiError error) {
        if (callback != null) callback.onFailure(error.errorMessage);
    }

    @Override
    public void onCancel() {
        if (callback != null) callback.onFailure(activity.getString(R.string.userBreak));
    }
}
