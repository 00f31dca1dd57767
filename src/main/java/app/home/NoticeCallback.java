package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a message to its PublicPresenter as an error.
 */
public final class NoticeCallback extends Lambda implements Function1 {
    public final PublicPresenter presenter;

    public NoticeCallback(PublicPresenter publicPresenter) {
        super(1);
        this.presenter = publicPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        String message = (String) it;
        presenter.showError(message);
        return Unit.INSTANCE;
    }
}
