/*
 * Wraps a typed ToDayDate callback as an untyped Function1, so FamilyDateLoader can give it to
 * ResultSubscriber for a successful today-tasks response.
 */
package app.config;

import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyDateCallback extends Lambda implements Function1 {

    public final Function1<ToDayDate, Unit> callback;

    public FamilyDateCallback(Function1<? super ToDayDate, Unit> function) {
        super(1);
        // The cast narrows the wildcard so invoke can pass a ToDayDate straight through.
        callback = (Function1<ToDayDate, Unit>) function;
    }

    @Override
    public final Object invoke(Object value) {
        ToDayDate nowDate = (ToDayDate) value;
        // A null value throws here, before the wrapped callback runs.
        Intrinsics.checkNotNullParameter(nowDate, "it");
        callback.invoke(nowDate);
        // Function1 must return a value, so Unit stands in for the wrapped callback's result.
        return Unit.INSTANCE;
    }
}
