/*
 * Presenter whose result is a list of any type; createModel supplies a new MemberListRequest.
 */
package cn.torretia.newmymvpkotlin.presenter;

import java.util.List;

import app.home.MemberListRequest;

public final class RankingChildPresenter extends BasePresenter<List<?>> {
    @Override
    public final Object createModel() {
        return new MemberListRequest();
    }
}
