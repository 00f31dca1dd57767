package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Message handler for the advert list request. It forwards the text to HomeInitRequest as an
 * error.
 */
public final class HomeAdErrorCallback extends Lambda implements Function1 {
    public final HomeInitRequest request;

    public HomeAdErrorCallback(HomeInitRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast assumes the message handler always receives a String. Any other type throws
        // ClassCastException before showError runs.
        String message = (String) it;

        // showError rejects a null message, but only when a view presenter is attached.
        request.showError(message);
        return Unit.INSTANCE;
    }
}
