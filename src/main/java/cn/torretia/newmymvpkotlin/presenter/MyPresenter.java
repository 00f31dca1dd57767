/*
 * Presenter with a String result; createModel supplies a new AddMemberRequest as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import app.home.AddMemberRequest;

public final class MyPresenter extends BasePresenter<String> {
    @Override
    public final Object createModel() {
        return new AddMemberRequest();
    }
}
