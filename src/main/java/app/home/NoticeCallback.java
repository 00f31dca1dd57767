package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a message to its MemberListRequest as an error.
 */
public final class NoticeCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest presenter;

    public NoticeCallback(MemberListRequest publicPresenter) {
        super(1);
        this.presenter = publicPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        String message = (String) it;
        presenter.showError(message);
        return Unit.INSTANCE;
    }
}
