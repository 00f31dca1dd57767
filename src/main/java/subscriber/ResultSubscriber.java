/*
 * Retrofit callback for the main API's NewBaseBean envelope. DataRepository delivers it on the
 * main thread. Neither function is null-checked, so both must be supplied.
 */
package subscriber;

import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the main API's envelope: status OK hands data to onNext, anything else the message to
 * onError.
 */
public final class ResultSubscriber<T> implements Callback<NewBaseBean<T>> {
    /**
     * Same value as ResponseObserver.OK, but it is compared with status rather than code.
     */
    public static final int OK = 200;
    private final Function1<? super T, Unit> onNext;
    private final Function1<? super String, Unit> onError;

    public ResultSubscriber(Function1<? super T, Unit> onNext, Function1<? super String, Unit> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onResponse(Call<NewBaseBean<T>> call, Response<NewBaseBean<T>> response) {
        NewBaseBean<T> body = response.body();
        // Retrofit leaves the body null for non-2xx replies, so the message names the HTTP code,
        // e.g. "服务器异常 500".
        if (body == null) onError.invoke("服务器异常 " + response.code());
        else if (body.getStatus() == OK) onNext.invoke(body.getData());
        else onError.invoke(body.getMsg());
    }

    @Override
    public void onFailure(Call<NewBaseBean<T>> call, Throwable t) {
        // Cancelled calls stay silent, so cancelling a request never leads to the error toast.
        if (!call.isCanceled()) onError.invoke(t.getMessage() != null ? t.getMessage() : "网络异常");
    }
}
