package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that forwards a list to its TaskSubmitRequest.
 */
public final class AdvertListCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TaskSubmitRequest presenter;

    public AdvertListCallback(TaskSubmitRequest advertPresenter) {
        super(1);
        this.presenter = advertPresenter;
    }

    @Override
    public final Unit invoke(Object it) {
        List list = (List) it;
        presenter.showResult(list);
        return Unit.INSTANCE;
    }
}
