/*
 * Adapts two Kotlin functions to ResultCallback so that lambdas can be passed where Java expects
 * the interface. onSuccess hands the data to the first and onFailure hands the message to the
 * second; their Unit results are discarded.
 */
package app.common;

import callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ResultCallback made of two functions.
 */
public final class CallbackPair<T> implements ResultCallback<T> {
    private final Function1<? super T, Unit> success;
    private final Function1<? super String, Unit> failure;

    public CallbackPair(Function1<? super T, Unit> success, Function1<? super String, Unit> failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onSuccess(T data) {
        success.invoke(data);
    }

    @Override
    public void onFailure(String message) {
        failure.invoke(message);
    }
}
