/*
 * Error function for the WeChat OAuth Observables: it passes the throwable's message, which may be
 * null, to WXEntryActivity.onLoginFailed.
 */
package wechat;

import cn.torretia.newmymvpkotlin.wxapi.WXEntryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed WeChat OAuth request ends the sign-in with its message.
 */
public final class WxLoginFailure extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WXEntryActivity activity;

    public WxLoginFailure(WXEntryActivity activity) {
        // Arity 1, as Kotlin's Lambda base needs for a one-argument function.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Throwable e) {
        WXEntryActivity.onLoginFailed(activity, e.getMessage());
        return Unit.INSTANCE;
    }
}
