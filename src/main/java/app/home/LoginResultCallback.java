/*
 * Turns a Boolean login outcome into text for LoginRequest. True sends the LoginSuccessful string
 * through showResult, and false sends the LoginFailure string through showError. Both strings are
 * read from the app context at call time. A null argument throws NullPointerException on unboxing.
 */
package app.home;

import cn.torretia.newmymvpkotlin.base.AppClient;

import com.njwangshibang.szjw.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LoginRequest request;

    public LoginResultCallback(LoginRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Unit invoke(Object it) {
        boolean success = (Boolean) it;
        if (success) {
            String message = AppClient.AppGlobals.getAppContext().getString(R.string.LoginSuccessful);
            request.showResult(message);
        } else {
            request.showError(AppClient.AppGlobals.getAppContext().getString(R.string.LoginFailure));
        }
        return Unit.INSTANCE;
    }
}
