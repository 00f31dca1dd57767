package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a message to its AdvertPresenter as an error.
 */
public final class AdvertNoticeCallback extends Lambda implements Function1 {
    public final AdvertPresenter presenter;

    public AdvertNoticeCallback(AdvertPresenter advertPresenter) {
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
