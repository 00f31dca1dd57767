/*
 * Shared handler that HomeInitRequest uses for family info failures. It shows the message as a
 * toast and returns, so the follow-up calls are never started.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import repository.DataRepository;

public final class HomeToastCallback extends Lambda implements Function1 {
    public static final HomeToastCallback instance = new HomeToastCallback();

    public HomeToastCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String message = (String) it;
        DataRepository.showToast(message);
        return Unit.INSTANCE;
    }
}
