/*
 * Fetches the public resources of type 1 in the category below and passes the list to the
 * presenter; the params map given to request is not read. Failures go to the shared
 * ToastErrorCallback, so they show a toast instead of reaching the presenter.
 */
package app.home;

import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;

import java.util.HashMap;
import java.util.List;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import repository.DataRepository;
import subscriber.ResultSubscriber;

public final class DefaultAvatarRequest extends BaseModel<List<? extends PublicResourceData>> {
    @Override
    public final void request(HashMap<String, Object> params) {
        HashMap body = BundleUtils.newParams(1);
        // Type 1 is paired with this category; HomeInitRequest asks for type 2 with a different
        // category.
        body.put("type", 1);
        body.put("category", "默认头像");
        Call networkCall = DataRepository.getApi().getPublicResource(BundleUtils.toRequestBody(body));
        addSubscription(networkCall);
        networkCall.enqueue(new ResultSubscriber<>(new DefaultAvatarListCallback(), ToastErrorCallback.instance));

    }

    private final class DefaultAvatarListCallback extends Lambda implements Function1 {
        DefaultAvatarListCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            List list = (List) it;
            showResult(list);
            return Unit.INSTANCE;
        }
    }
}
