package app.home;

import cn.torretia.newmymvpkotlin.base.AppClient;

import com.njwangshibang.szjw.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a boolean login outcome into a localized success or failure message.
 */
public final class LoginResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LoginRequest presenter;

    public LoginResultCallback(LoginRequest loginPresenter) {
        super(1);
        this.presenter = loginPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        // Unboxing throws if the payload is null.
        boolean bool = (Boolean) it;
        if (bool) {
            LoginRequest loginPresenter = this.presenter;
            // A successful login is reported as a string result rather than a boolean. The view
            // receives that text through onSuccess.
            String string = AppClient.AppGlobals.getAppContext().getString(R.string.LoginSuccessful);
            loginPresenter.showResult(string);
        } else {
            LoginRequest loginPresenter = this.presenter;
            loginPresenter.showError(AppClient.AppGlobals.getAppContext().getString(R.string.LoginFailure));
        }
        return Unit.INSTANCE;
    }
}
