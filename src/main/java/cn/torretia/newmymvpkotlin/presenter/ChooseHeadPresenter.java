/*
 * Presenter whose result is a list of PublicResourceData; createModel supplies a new
 * DefaultAvatarRequest as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;

import java.util.List;

import app.home.DefaultAvatarRequest;

public final class ChooseHeadPresenter extends BasePresenter<List<? extends PublicResourceData>> {
    @Override
    public final Object createModel() {
        return new DefaultAvatarRequest();
    }
}
