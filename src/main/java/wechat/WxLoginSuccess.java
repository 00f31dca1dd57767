/*
 * Second step of WeChat sign-in: given the token answer, it fetches the profile on an IO thread
 * and handles it on the main thread. A profile with an openid becomes a BinderUserData for
 * AuthHelper's callback, and the activity closes. A missing openid or a failed request goes to
 * onLoginFailed instead.
 */
package wechat;

import com.njwangshibang.szjw.R;

import app.auth.AuthHelper;
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData;
import cn.torretia.newmymvpkotlin.data.logindata.WXUserInfo;
import cn.torretia.newmymvpkotlin.data.logindata.WxTokenData;
import cn.torretia.newmymvpkotlin.wxapi.WXEntryActivity;
import observer.ResponseCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * With WeChat's access token, asks for the user's profile and hands the account to the login.
 */
public final class WxLoginSuccess extends Lambda<Unit> implements Function1<WxTokenData, Unit> {
    public final WXEntryActivity activity;

    public WxLoginSuccess(WXEntryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(WxTokenData token) {
        // The access token and openid both come from the same token answer and are sent together.
        activity.api.getUserInfo(token.getAccess_token(), token.getOpenid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<WXUserInfo>(this::onUserInfo, new WxLoginFailure(activity)));
        return Unit.INSTANCE;
    }

    private Unit onUserInfo(WXUserInfo info) {
        // A profile without an openid is treated as a failed login, using the LoginFailure text.
        if (info.getOpenid() == null) {
            WXEntryActivity.onLoginFailed(activity, activity.getString(R.string.LoginFailure));
            return Unit.INSTANCE;
        }
        // With no callback registered the profile is dropped, but the activity still finishes.
        if (AuthHelper.callback != null) {
            AuthHelper.callback.onSuccess(new BinderUserData(info.getOpenid(), info.getNickname(), info.getHeadimgurl()));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
