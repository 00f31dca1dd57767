package cn.torretia.newmymvpkotlin.presenter;

import app.home.OpinionModel;

public final class OpinionPresenter extends BasePresenter<String> {
    @Override
    public final Object createModel() {
        return new OpinionModel();
    }
}
