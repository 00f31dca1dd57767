package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a message to its TaskSubmitRequest as an error.
 */
public final class AdvertNoticeCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest presenter;

    public AdvertNoticeCallback(TaskSubmitRequest advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        String message = (String) it;
        presenter.showError(message);
        return Unit.INSTANCE;
    }
}
