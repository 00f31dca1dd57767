/*
 * Presenter with a String result; createModel supplies a new LoginRequest as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import app.home.LoginRequest;

public final class LoginPresenter extends BasePresenter<String> {
    @Override
    public final Object createModel() {
        return new LoginRequest();
    }
}
