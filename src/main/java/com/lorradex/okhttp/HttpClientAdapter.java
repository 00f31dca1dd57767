/*
 * Implements the library's HttpClient on top of a single OkHttpClient built from the
 * HttpClient.Builder settings. Construction copies timeouts and the redirect and retry flags,
 * installs an EventListenerAdapter for the configured callback listener and bridges each
 * HttpInterceptor into an OkHttp interceptor. newCall then translates an HttpRequest field by
 * field into an OkHttp Request and returns it wrapped in a CallAdapter. dispatcher() exposes
 * limits on the same client through DispatcherLimit.
 */
package com.lorradex.okhttp;

import android.text.TextUtils;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpClient;
import com.lorradex.http.HttpDispatcher;
import com.lorradex.http.HttpInterceptor;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpRequestBody;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientAdapter extends HttpClient {

    OkHttpClient client;

    HttpDispatcher limiter;

    public HttpClientAdapter(HttpClient.Builder builder) {
        super(builder);
        // configure must run before the limiter is created, because configure assigns the client
        // that DispatcherLimit wraps.
        configure(builder);
        limiter = new DispatcherLimit(client);
    }

    private void configure(HttpClient.Builder configuration) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //set configuration
        builder.connectTimeout(configuration.connectTimeout, configuration.connectTimeoutUnit);
        builder.readTimeout(configuration.readTimeout, configuration.readTimeoutUnit);
        builder.writeTimeout(configuration.writeTimeout, configuration.writeTimeoutUnit);
        builder.followRedirects(configuration.followRedirects);
        builder.retryOnConnectionFailure(configuration.retryOnConnectionFailure);
        // The adapter is installed even when callbackListener is null, and it then forwards
        // nothing.
        builder.eventListener(new EventListenerAdapter(configuration.callbackListener));

        final List<HttpInterceptor> interceptors = configuration.interceptors;
        if (interceptors != null && !interceptors.isEmpty()) {

            // Interceptors are added in list order, so the first in the list runs first.
            for (final HttpInterceptor interceptor: interceptors) {
                Interceptor bridge = new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // The HttpInterceptor gets a chain that converts requests back through
                        // this client, and it must return a ResponseAdapter, such as the one from
                        // chain.proceed, since the cast unwraps its OkHttp response.
                        ResponseAdapter responseAdapter = (ResponseAdapter)interceptor.intercept(new InterceptorChainAdapter(chain, HttpClientAdapter.this));
                        return responseAdapter.delegate;
                    }
                };
                builder.addInterceptor(bridge);
            }
        }

        client = builder.build();
    }

    /**
     * True only for a FILE_TYPE body with at least one byte; the byte-array check follows the same
     * pattern for its own type.
     */
    private boolean isFileBody(HttpRequestBody body) {
        if (body == null) {
            return false;
        }
        if (body.type != HttpRequestBody.Type.FILE_TYPE) {
            return false;
        }

        if (body.bytes == null || body.bytes.length <= 0) {
            return false;
        }
        return true;
    }

    private boolean isStringBody(HttpRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != HttpRequestBody.Type.STRING_TYPE) {
            return false;
        }

        // Null or empty content counts as no string body, so such a body is not attached.
        if (TextUtils.isEmpty(body.content)) {
            return false;
        }
        return true;
    }

    private boolean isByteArrayBody(HttpRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != HttpRequestBody.Type.BYTE_ARRAY_TYPE) {
            return false;
        }

        if (body.bytes == null || body.bytes.length <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public HttpDispatcher dispatcher() {
        return limiter;
    }

    @Override
    public HttpCall newCall(HttpRequest request) {
        // A null request gives a null call instead of an exception.
        if (request == null) {
            return null;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.tag(request.tag());

        // Url
        if (request.url() != null) {
            requestBuilder.url(request.url().url());
        }

        // Body
        if (request.body() != null) {
            // The checks run in this order and attach at most one body kind. A body that fails all
            // three, such as a STRING_TYPE body with empty content, is left off.
            if (isStringBody(request.body())) {
                String method = request.method();
                String mediaType = request.body().mediaType.toString();
                String content = request.body().content;
                RequestBody postBody = RequestBody.create(MediaType.parse(mediaType), content);
                requestBuilder.method(method, postBody);
            }
            else if (isFileBody(request.body())) {
                // File bytes are sent as a single form-data part, named by fieldName and fileName,
                // inside a multipart/form-data body.
                MediaType contentType = MediaType.parse("multipart/form-data");
                RequestBody part = RequestBody.create(contentType, request.body().bytes);

                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(request.body().fieldName(), request.body().fileName(), part)
                        .build();

                requestBuilder.method(request.method(), multipartBody);
            }
            else if (isByteArrayBody(request.body())) {
                String method = request.method();
                String mediaType = request.body().mediaType.toString();
                RequestBody postBody = RequestBody.create(MediaType.parse(mediaType), request.body().bytes);
                requestBuilder.method(method, postBody);
            }
        }

        // CacheControl
        if (request.cacheControl() != null && request.cacheControl().noCache) {
            // Only the noCache flag is read from the request's cache control.
            requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());
        }

        if (request.headers() != null && request.headers().size() > 0) {
            Set<Map.Entry<String, List<String>>> entrySet = request.headers().entrySet();
            // Each value of a multi-valued header is added separately, so a header with values [a,
            // b] becomes two header lines.
            for (Map.Entry<String, List<String>> entry : entrySet) {
                for (String value : entry.getValue()) {
                    requestBuilder.addHeader(entry.getKey(), value);
                }
            }
        }

        Call call = client.newCall(requestBuilder.build());
        return new CallAdapter(call);
    }
}
