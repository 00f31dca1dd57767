/*
 * Presenter with a String result; createModel supplies a new OpinionRequest.
 */
package cn.torretia.newmymvpkotlin.presenter;


public final class OpinionPresenter extends BasePresenter<String> {
    @Override
    public final Object createModel() {
        return new app.home.OpinionRequest();
    }
}
