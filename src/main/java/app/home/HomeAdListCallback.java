package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler for the advert list request started in HomeInitRequest. It hands the received
 * list to that request.
 */
public final class HomeAdListCallback extends Lambda implements Function1 {
    public final HomeInitRequest request;

    public HomeAdListCallback(HomeInitRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object it) {
        // An unchecked cast, so a payload that is not a List throws ClassCastException here.
        List list = (List) it;

        request.showResult(list);
        return Unit.INSTANCE;
    }
}
