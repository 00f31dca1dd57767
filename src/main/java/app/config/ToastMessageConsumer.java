/*
 * Shows a failure message as a toast, with one shared instance used wherever a String error
 * consumer is needed.
 */
package app.config;

import repository.DataRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastMessageConsumer extends Lambda implements Function1 {

    public final static ToastMessageConsumer instance = new ToastMessageConsumer();

    public ToastMessageConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        // A null message throws here before any toast is shown.
        Intrinsics.checkNotNullParameter(message, "it");
        DataRepository.showToast(message);
        return Unit.INSTANCE;
    }
}
