package app.config;

import repository.DataRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless consumer that shows a string message.
 */
public final class StringConsumer extends Lambda implements Function1 {

    public final static StringConsumer instance = new StringConsumer();

    public StringConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String str =  (String) value;
        // A null message throws here, before anything is shown.
        Intrinsics.checkNotNullParameter(str, "it");
        DataRepository.showToast(str);
        return Unit.INSTANCE;
    }
}
