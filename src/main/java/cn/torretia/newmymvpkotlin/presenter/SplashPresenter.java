/*
 * Presenter whose result is a list of AdvertData; createModel supplies a new HomeInitRequest as
 * its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;

import java.util.List;

import app.home.HomeInitRequest;

public final class SplashPresenter extends BasePresenter<List<? extends AdvertData>> {
    @Override
    public final Object createModel() {
        return new HomeInitRequest();
    }
}
