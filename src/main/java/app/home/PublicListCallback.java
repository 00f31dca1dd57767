package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that forwards a list to its PublicPresenter.
 */
public final class PublicListCallback extends Lambda implements Function1 {
    public final PublicPresenter presenter;

    public PublicListCallback(PublicPresenter publicPresenter) {
        super(1);
        this.presenter = publicPresenter;
    }

    @Override
    public final Object invoke(Object it) {
        List list = (List) it;
        presenter.showResult(list);
        return Unit.INSTANCE;
    }
}
