/*
 * Casts its argument to String and passes it to showError of the MemberListRequest held in
 * request; a non-String value throws ClassCastException first.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a message to its MemberListRequest as an error.
 */
public final class AssignListErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest request;

    public AssignListErrorCallback(MemberListRequest request) {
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
