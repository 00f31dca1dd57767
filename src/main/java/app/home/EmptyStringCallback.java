/*
 * Shared no-op handler that HomeInitRequest passes as the second callback of the share resource
 * request, so its messages are dropped.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringCallback extends Lambda implements Function1 {
    public static final EmptyStringCallback instance = new EmptyStringCallback();

    public EmptyStringCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // The message is ignored
        return Unit.INSTANCE;
    }
}
