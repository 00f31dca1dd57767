/*
 * Presenter whose result type is Boolean; createModel supplies a new FamilyJoinRequest as its
 * model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import app.home.FamilyJoinRequest;

public final class AddFamilyPresenter extends BasePresenter<Boolean> {
    @Override
    public final Object createModel() {
        return new FamilyJoinRequest();
    }
}
