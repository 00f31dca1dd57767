package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler that forwards a message to its MemberListRequest.
 */
public final class ErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest presenter;

    public ErrorCallback(MemberListRequest publicPresenter) {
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
