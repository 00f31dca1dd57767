/*
 * Casts its argument to String and passes it to showError of the MemberListRequest it was built
 * with; it behaves exactly like AssignListErrorCallback.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler that forwards a message to its MemberListRequest.
 */
public final class ErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest request;

    public ErrorCallback(MemberListRequest request) {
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
