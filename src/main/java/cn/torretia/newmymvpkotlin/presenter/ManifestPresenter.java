/*
 * Presenter whose result is a list of HomeTaskData; createModel supplies a new FamilyTaskRequest
 * as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.List;

import app.home.FamilyTaskRequest;

public final class ManifestPresenter extends BasePresenter<List<? extends HomeTaskData>> {
    @Override
    public final Object createModel() {
        return new FamilyTaskRequest();
    }
}
