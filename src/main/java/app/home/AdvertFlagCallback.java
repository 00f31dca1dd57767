package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The payload is ignored. Any success is reported as Boolean.TRUE.
 */
public final class AdvertFlagCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest presenter;

    public AdvertFlagCallback(TaskSubmitRequest advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        TaskSubmitRequest advertPresenter = presenter;
        advertPresenter.showResult(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
