/*
 * Retrofit callback for the advert API's BaseBean envelope. Both handlers are public fields set
 * after construction. If a handler is left null, that outcome is dropped.
 */
package observer;

import cn.torretia.newmymvpkotlin.data.advertdata.BaseBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the advert API's envelope: code OK hands data to successfulCall, anything else the
 * message to messageCall.
 */
public final class ResponseObserver<T> implements Callback<BaseBean<T>> {
    /**
     * Shared success code, also checked by ConfigObserver and InfoObserver.
     */
    public static final int OK = 200;
    public Function1<? super T, Unit> successfulCall;
    public Function1<? super String, Unit> messageCall;

    @Override
    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        BaseBean<T> body = response.body();
        // Retrofit gives a null body for non-2xx responses, so those fall through to the message
        // branch.
        if (body != null && body.getCode() == OK) {
            if (successfulCall != null) successfulCall.invoke(body.getData());
        } else if (messageCall != null) {
            // Without a body the message carries the HTTP code; e.g. a 502 reply gives "服务器异常
            // 502".
            messageCall.invoke(body != null ? body.getMsg() : "服务器异常 " + response.code());
        }
    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        // A cancelled call reports nothing; otherwise the throwable's message is sent, or a fixed
        // text when the message is null.
        if (!call.isCanceled() && messageCall != null)
            messageCall.invoke(t.getMessage() != null ? t.getMessage() : "网络异常");
    }
}
