package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler that forwards a message to its AdvertPresenter.
 */
public final class AdvertErrorCallback extends Lambda implements Function1 {
    public final AdvertPresenter presenter;

    public AdvertErrorCallback(AdvertPresenter advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        String message = (String) it;
        presenter.showError(message);
        return Unit.INSTANCE;
    }
}
