/*
 * Success handler for ResultSubscriber: it passes the server's answer on as a Boolean.
 */
package subscriber;

import callback.TfInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The server's Boolean answer goes to the wrapped callback. */
public final class SuccessCallback implements Function1<Object, Unit> {
    private final TfInterface callback;

    public SuccessCallback(TfInterface callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object data) {
        // The data must be a Boolean, or the cast throws.
        callback.onResult((Boolean) data);
        return Unit.INSTANCE;
    }
}
