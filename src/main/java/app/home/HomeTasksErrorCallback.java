/*
 * Casts its argument to String and passes it to showError of the TaskSubmitRequest given at
 * construction; a non-String value throws ClassCastException.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler that forwards a message to its TaskSubmitRequest.
 */
public final class HomeTasksErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest request;

    public HomeTasksErrorCallback(TaskSubmitRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Unit invoke(Object it) {
        String message = (String) it;
        request.showError(message);
        return Unit.INSTANCE;
    }
}
