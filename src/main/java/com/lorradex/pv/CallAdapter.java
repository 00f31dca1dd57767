package com.lorradex.pv;

import com.lorradex.ew.HttpCall;
import com.lorradex.ew.HttpCallback;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpResponse;
import com.lorradex.fx.az;
import com.lorradex.fx.i_2;
import com.lorradex.fx.k_2;

import java.io.IOException;

/**
 * Wraps an underlying call as an HttpCall.
 */
public class CallAdapter implements HttpCall {

    k_2 call;

    public CallAdapter(k_2 call) {
        this.call = call;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean isCanceled() {
        return call.f();
    }

    /**
     * Returns a fresh call for the same request, wrapped in a new adapter.
     */
    public HttpCall copy() {
        return new CallAdapter(call.k());
    }

    @Override
    public HttpRequest request() {
        return new RequestAdapter(call.m());
    }

    @Override
    public void enqueue(final HttpCallback callback) {

        // Bridges the underlying callback to HttpCallback, rewrapping the call and the response
        // each time.
        this.call.m(new i_2() {

            @Override
            public void m(k_2 call, az response) {
                callback.onResponse(new CallAdapter(call), new ResponseAdapter(response));
            }

            @Override
            public void m(k_2 call, IOException e) {
                callback.onFailure(new CallAdapter(call), e);
            }
        });
    }

    @Override
    public void cancel() {
        call.w();
    }

    @Override
    public HttpResponse execute() {
        // Blocks until a response arrives; any failure thrown by the underlying call passes
        // through unchanged.
        return new ResponseAdapter(call.x());
    }
}
