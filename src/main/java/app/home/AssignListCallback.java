/*
 * Casts the result to List and passes it to showResult of the MemberListRequest held in request; a
 * non-List value throws ClassCastException before anything is shown.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that forwards a list to its MemberListRequest.
 */
public final class AssignListCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberListRequest request;

    public AssignListCallback(MemberListRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Unit invoke(Object it) {
        List list = (List) it;
        request.showResult(list);
        return Unit.INSTANCE;
    }
}
