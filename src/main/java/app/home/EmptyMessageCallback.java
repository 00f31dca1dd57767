/*
 * Shared no-op handler that HomeInitRequest sets as the messageCall of the advert settings
 * observer, so those messages are dropped.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyMessageCallback extends Lambda implements Function1 {
    public static final EmptyMessageCallback instance = new EmptyMessageCallback();

    public EmptyMessageCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // The message is ignored
        return Unit.INSTANCE;
    }
}
