/*
 * Lets a Java DataCall be used where Kotlin expects a one-argument function. invoke hands the data
 * over and returns Unit, and super(1) declares the arity.
 */
package app.config;

import callback.DataCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a successful result to a DataCall.
 */
public final class SuccessConsumer extends Lambda implements Function1 {

    public final DataCall callback;

    public SuccessConsumer(DataCall callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object data) {
        callback.onData(data);
        return Unit.INSTANCE;
    }
}
