/*
 * Used as a failure handler: it ignores the message and reports false to the
 * ChooseCallbackWrapper. super(1) marks it as a one-argument Kotlin function that returns Unit.
 */
package app.net;

import common.ChooseCallbackWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed login answers false.
 */
public final class OnErrorAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChooseCallbackWrapper callback;

    public OnErrorAction(ChooseCallbackWrapper callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Unit invoke(String message) {
        callback.onResult(false);
        return Unit.INSTANCE;
    }
}
