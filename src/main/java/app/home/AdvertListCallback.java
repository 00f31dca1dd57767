package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that forwards a list to its AdvertPresenter.
 */
public final class AdvertListCallback extends Lambda implements Function1 {
    public final AdvertPresenter presenter;

    public AdvertListCallback(AdvertPresenter advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        List list = (List) it;
        presenter.showResult(list);
        return Unit.INSTANCE;
    }
}
