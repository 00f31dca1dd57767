/*
 * Wraps an OkHttp call behind the library's HttpCall interface, forwarding cancellation, execution
 * and queuing to the wrapped call and wrapping what comes back in RequestAdapter and
 * ResponseAdapter.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpCallback;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallAdapter implements HttpCall {

    Call call;

    public CallAdapter(Call call) {
        this.call = call;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    /**
     * Clones the OkHttp call, which gives a new unexecuted call for the same request, so clone()
     * also returns a fresh CallAdapter.
     */
    public HttpCall copy() {
        return new CallAdapter(call.clone());
    }

    @Override
    public HttpRequest request() {
        return new RequestAdapter(call.request());
    }

    @Override
    public void enqueue(final HttpCallback callback) {

        // Each callback receives a new CallAdapter around the call OkHttp reports, not this
        // instance.
        this.call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(new CallAdapter(call), new ResponseAdapter(response));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new CallAdapter(call), e);
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public HttpResponse execute() throws IOException {
        // Blocks until the response arrives, and an IOException from OkHttp propagates unchanged.
        return new ResponseAdapter(call.execute());
    }
}
