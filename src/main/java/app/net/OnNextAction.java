/*
 * Success handler for the login request. It copies the session fields into the shared in-memory
 * UserData, then writes the same values to SharedPf. It reports true only after both are done, so
 * the callback sees a stored session.
 */
package app.net;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData;
import common.ChooseCallbackWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import storage.SharedPf;
import storage.UserData;

/**
 * Stores the session the login answered, in memory and in the preferences AppClient reads at start.
 */
public final class OnNextAction extends Lambda<Unit> implements Function1<LoginData, Unit> {
    public final ChooseCallbackWrapper callback;

    public OnNextAction(ChooseCallbackWrapper callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Unit invoke(LoginData data) {
        UserData userData = AppClient.AppGlobals.getUserData();
        SharedPf sharedPf = AppClient.AppGlobals.getSharedPf();
        userData.token = data.getToken();
        // The numeric id is stored as text, so 42 becomes "42".
        userData.userId = String.valueOf(data.getId());
        userData.nickname = data.getNickname();
        userData.avatar = data.getAvatar();
        userData.isLogin = true;
        // Preference keys differ from the field names: userId goes under userid and nickname goes
        // under userName.
        sharedPf.putString("token", userData.token);
        sharedPf.putString("userid", userData.userId);
        sharedPf.putString("userName", userData.nickname);
        sharedPf.putString("avatar", userData.avatar);
        sharedPf.set("isLogin", true);
        callback.onResult(true);
        return Unit.INSTANCE;
    }
}
