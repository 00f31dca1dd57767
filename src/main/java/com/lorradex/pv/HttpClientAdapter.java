package com.lorradex.pv;

import android.text.TextUtils;

import com.lorradex.ew.HttpCall;
import com.lorradex.ew.HttpClient;
import com.lorradex.ew.HttpDispatcher;
import com.lorradex.ew.HttpInterceptor;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpRequestBody;
import com.lorradex.fx.az;
import com.lorradex.fx.f_2;
import com.lorradex.fx.fb;
import com.lorradex.fx.gm;
import com.lorradex.fx.hq;
import com.lorradex.fx.k_2;
import com.lorradex.fx.qv;
import com.lorradex.fx.rc;
import com.lorradex.fx.xc;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds one underlying client from HttpClient.Builder and converts each HttpRequest into an
 * underlying call.
 */
public class HttpClientAdapter extends HttpClient {

    fb client;

    HttpDispatcher limiter;

    public HttpClientAdapter(HttpClient.Builder builder) {
        super(builder);
        configure(builder);
        // Must follow configure(), which is where the client is assigned.
        limiter = new DispatcherLimit(client);
    }

    private void configure(HttpClient.Builder configuration) {

        fb.m_2 builder = new fb.m_2();

        //set configuration
        builder.bh = (int)configuration.connectTimeout;
        builder.ac = configuration.connectTimeoutUnit;
        builder.sy = (int)configuration.readTimeout;
        builder.nc = configuration.readTimeoutUnit;
        builder.hq = (int)configuration.writeTimeout;
        builder.u = configuration.writeTimeoutUnit;
        builder.az = configuration.followRedirects;
        builder.km = configuration.retryOnConnectionFailure;
        // The listener is wrapped even when callbackListener is null; the adapter checks for null
        // on each event.
        builder.m(new EventListenerAdapter(configuration.callbackListener));

        final List<HttpInterceptor> interceptors = configuration.interceptors;
        if (interceptors != null && !interceptors.isEmpty()) {

            // Interceptors are added in list order, one wrapper each.
            for (final HttpInterceptor interceptor: interceptors) {
                rc t = new rc() {
                    @Override
                    public az m(rc.m_2 chain) {
                        // The cast requires intercept() to return a ResponseAdapter, as proceed()
                        // on InterceptorChainAdapter does; any other HttpResponse throws
                        // ClassCastException.
                        ResponseAdapter responseAdapter = (ResponseAdapter)interceptor.intercept(new InterceptorChainAdapter(chain));
                        return responseAdapter.delegate;
                    }
                };
                builder.m(t);
            }
        }

        client = builder.m();
    }

    /**
     * A body qualifies only when its type matches and it carries at least one byte.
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

    /**
     * Empty or null content disqualifies the body, so the request is sent without it.
     */
    private boolean isStringBody(HttpRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != HttpRequestBody.Type.STRING_TYPE) {
            return false;
        }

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
        // Null requests produce no call rather than throwing.
        if (request == null) {
            return null;
        }

        hq.m_2 requestBuilder = new hq.m_2();
        // The tag is copied so the request can later be matched back to its caller.
        requestBuilder.m(request.tag());

        // Url
        if (request.url() != null) {
            requestBuilder.m(request.url().url());
        }

        // Body
        if (request.body() != null) {
            if (isStringBody(request.body())) {
                String name = request.method();
                String content = request.body().mediaType.toString();
                String myContent = request.body().content;
                gm postBody = gm.m(xc.m(content), myContent);
                requestBuilder.m(name, postBody);
            }
            else if (isFileBody(request.body())) {
                // The part is typed multipart/form-data and wrapped in a form with a single field.
                xc contentType = xc.m("multipart/form-data");
                gm part = gm.m(contentType, request.body().bytes);

                qv multipartBody = new qv.m_2()
                        .m(qv.k)
                        .m(request.body().fieldName(), request.body().fileName(), part)
                        .m();

                requestBuilder.m(request.method(), multipartBody);
            }
            else if (isByteArrayBody(request.body())) {
                String name = request.method();
                String content = request.body().mediaType.toString();
                gm postBody = gm.m(xc.m(content), request.body().bytes);
                requestBuilder.m(name, postBody);
            }
        }

        // CacheControl
        if (request.cacheControl() != null && request.cacheControl().noCache) {
            // Only a noCache setting is carried over; other cache-control flags are ignored.
            requestBuilder.m(new f_2.m_2().m().w());
        }

        if (request.headers() != null && request.headers().size() > 0) {
            Set<Map.Entry<String, List<String>>> entrySet = request.headers().entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                // Each value is added on its own, so a header with several values is sent several
                // times.
                for (String value : entry.getValue()) {
                    requestBuilder.m(entry.getKey(), value);
                }
            }
        }

        k_2 call = client.m(requestBuilder.m());
        return new CallAdapter(call);
    }
}
