package com.lorradex.okhttp;

import com.lorradex.http.HttpInterceptor;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Exposes the underlying interceptor chain as HttpInterceptor.Chain.
 */
public class InterceptorChainAdapter implements HttpInterceptor.Chain {

    Interceptor.Chain chain;

    HttpClientAdapter client;

    public InterceptorChainAdapter(Interceptor.Chain chain, HttpClientAdapter client) {
        this.chain = chain;
        this.client = client;
    }

    @Override
    public HttpRequest request() {
        return new RequestAdapter(chain.request());
    }

    @Override
    public HttpResponse proceed(HttpRequest request) throws IOException {

        final Request realRequest = chain.request();
        // The given request is converted as newCall converts it: URL, method, headers, body, cache
        // control and tag. One without a body of its own, as chain.request() and its copies are,
        // keeps the chain's body while it keeps the chain's method.
        Request given = ((CallAdapter) client.newCall(request)).call.request();
        RequestBody body = request.body() == null && request.method().equals(realRequest.method()) ? realRequest.body() : given.body();
        Request.Builder realBuilder = given.newBuilder().method(request.method(), body);
        return new ResponseAdapter(chain.proceed(realBuilder.build()));
    }
}
