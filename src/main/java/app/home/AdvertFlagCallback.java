package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The payload is ignored. Any success is reported as Boolean.TRUE.
 */
public final class AdvertFlagCallback extends Lambda implements Function1 {
    public final AdvertPresenter presenter;

    public AdvertFlagCallback(AdvertPresenter advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        AdvertPresenter advertPresenter = presenter;
        advertPresenter.showResult(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
