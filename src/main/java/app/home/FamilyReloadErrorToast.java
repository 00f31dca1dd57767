/*
 * Error handler for the family reload after a member add. It only shows a toast, so the presenter
 * gets neither a result nor an error.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import repository.DataRepository;

public final class FamilyReloadErrorToast extends Lambda implements Function1 {
    public static final FamilyReloadErrorToast instance = new FamilyReloadErrorToast();

    public FamilyReloadErrorToast() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String message = (String) it;
        DataRepository.showToast(message);
        return Unit.INSTANCE;
    }
}
