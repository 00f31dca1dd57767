/*
 * Adapts two Kotlin functions into an RxJava 2 Observer: each emitted item goes to the first
 * function, and a terminal error goes to the second.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Rx observer made of two functions: the answer, or the failure.
 */
public final class ResponseCallback<T> implements Observer<T> {
    /**
     * Neither function is null-checked, so both must be supplied.
     */
    private final Function1<? super T, Unit> onNext;
    private final Function1<? super Throwable, Unit> onError;

    public ResponseCallback(Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    /**
     * The Disposable is not kept, so this observer offers no way to cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onNext.invoke(t);
    }

    @Override
    public void onError(Throwable e) {
        onError.invoke(e);
    }

    /**
     * Completion carries no value and calls neither function.
     */
    @Override
    public void onComplete() {
    }
}
