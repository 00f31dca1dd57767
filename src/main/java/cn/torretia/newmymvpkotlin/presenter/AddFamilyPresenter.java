package cn.torretia.newmymvpkotlin.presenter;

import app.home.AddFamilyModel;

public final class AddFamilyPresenter extends BasePresenter<Boolean> {
    @Override
    public final Object createModel() {
        return new AddFamilyModel();
    }
}
