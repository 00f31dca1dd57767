/*
 * Presenter whose result is a list of MemberStatData; createModel supplies a new MemberStatRequest
 * as its model.
 */
package cn.torretia.newmymvpkotlin.presenter;

import cn.torretia.newmymvpkotlin.data.publicdata.MemberStatData;

import java.util.List;

import app.home.MemberStatRequest;

public final class CalendarPresenter extends BasePresenter<List<? extends MemberStatData>> {
    @Override
    public final Object createModel() {
        return new MemberStatRequest();
    }
}
