package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Message handler for the advert list request. It forwards the text to HomeInitRequest as an
 * error.
 */
public final class HomeStringCallback extends Lambda implements Function1 {
    public final HomeInitRequest presenter;

    public HomeStringCallback(HomeInitRequest homeInitPresenter) {
        super(1);
        this.presenter = homeInitPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        String str = (String) it;

        HomeInitRequest homeInitPresenter = this.presenter;
        // showError rejects a null message, but only when a view presenter is attached.
        homeInitPresenter.showError(str);
        return Unit.INSTANCE;
    }
}
