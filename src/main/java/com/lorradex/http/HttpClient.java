/*
 * Abstract HTTP client: implementations make calls from requests and expose a dispatcher for
 * concurrency limits. The Builder only holds settings in public fields. By default each timeout is
 * ten seconds, redirects and connection retries are on, the callback listener is unset and the
 * interceptor list is empty. The base constructor reads none of these settings.
 */
package com.lorradex.http;

import com.lorradex.okhttp.CallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP client configured from a Builder.
 */
public abstract class HttpClient {

    public HttpClient(Builder builder) {
    }

    public abstract HttpDispatcher dispatcher();

    public abstract HttpCall newCall(HttpRequest request);

    public static class Builder {
        public long connectTimeout = 10;
        public TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;
        public long readTimeout = 10;
        public TimeUnit readTimeoutUnit = TimeUnit.SECONDS;
        public long writeTimeout = 10;
        public TimeUnit writeTimeoutUnit = TimeUnit.SECONDS;
        public boolean followRedirects = true;
        public boolean retryOnConnectionFailure = true;
        public CallbackListener callbackListener;
        public List<HttpInterceptor> interceptors = new ArrayList<>();
    }
}
