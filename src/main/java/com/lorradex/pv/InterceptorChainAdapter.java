package com.lorradex.pv;

import com.lorradex.ew.HttpInterceptor;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Exposes the underlying interceptor chain as HttpInterceptor.Chain.
 */
public class InterceptorChainAdapter implements HttpInterceptor.Chain {

    Interceptor.Chain chain;

    public InterceptorChainAdapter(Interceptor.Chain chain) {
        this.chain = chain;
    }

    @Override
    public HttpRequest request() {
        return new RequestAdapter(chain.request());
    }

    @Override
    public HttpResponse proceed(HttpRequest request) throws IOException {

        final Request realRequest = chain.request();
        // Only the URL of the given request is applied; its method, headers and body are ignored,
        // and the chain's current request supplies them instead.
        Request.Builder realBuilder = realRequest.newBuilder().url(request.url().url());
        return new ResponseAdapter(chain.proceed(realBuilder.build()));
    }
}
