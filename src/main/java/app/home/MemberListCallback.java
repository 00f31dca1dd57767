package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that forwards a list to its MemberListRequest.
 */
public final class MemberListCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest presenter;

    public MemberListCallback(MemberListRequest publicPresenter) {
        super(1);
        this.presenter = publicPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        List list = (List) it;
        presenter.showResult(list);
        return Unit.INSTANCE;
    }
}
