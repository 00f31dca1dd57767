package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler that forwards a message to its TaskSubmitRequest.
 */
public final class AdvertErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest presenter;

    public AdvertErrorCallback(TaskSubmitRequest advertPresenter) {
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
