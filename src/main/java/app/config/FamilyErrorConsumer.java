/*
 * Error handler for the family today-tasks request that shows the failure message as a toast.
 */
package app.config;

import repository.DataRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyErrorConsumer extends Lambda implements Function1 {

    /**
     * One shared instance serves every request, because the handler keeps no state.
     */
    public final static FamilyErrorConsumer instance = new FamilyErrorConsumer();

    public FamilyErrorConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        // A null message throws here instead of showing an empty toast.
        Intrinsics.checkNotNullParameter(message, "it");
        DataRepository.showToast(message);
        return Unit.INSTANCE;
    }
}
