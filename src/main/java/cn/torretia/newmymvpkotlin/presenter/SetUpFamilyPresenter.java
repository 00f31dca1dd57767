/*
 * Presenter with an Object result; createModel supplies a new TaskSubmitRequest as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import app.home.TaskSubmitRequest;

public final class SetUpFamilyPresenter extends BasePresenter<Object> {
    @Override
    public final Object createModel() {
        return new TaskSubmitRequest();
    }
}
