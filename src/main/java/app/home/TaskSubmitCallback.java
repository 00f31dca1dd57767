/*
 * Ignores the received value and always reports Boolean.TRUE through showResult of its
 * TaskSubmitRequest, so callers learn only that this handler ran.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskSubmitCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest request;

    public TaskSubmitCallback(TaskSubmitRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Unit invoke(Object it) {
        request.showResult(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
