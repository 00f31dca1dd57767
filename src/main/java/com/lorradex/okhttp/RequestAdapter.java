/*
 * Presents an OkHttp Request as the library's HttpRequest, answering each accessor from the
 * wrapped request at the time it is called.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpCacheControl;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpUrl;

import java.util.Map;

import okhttp3.Request;

public class RequestAdapter extends HttpRequest {

    Request request;

    public RequestAdapter(Request request) {
        this.request = request;
    }

    @Override
    public HttpRequest.Builder newBuilder() {
        return super.newBuilder();
    }

    /**
     * Returns OkHttp's multimap, which maps each header name to all of its values.
     */
    @Override
    public Map headers() {
        return request.headers().toMultimap();
    }

    @Override
    public HttpCacheControl cacheControl() {
        // Reports noCache only when the wrapped request carries it.
        return request.cacheControl().noCache() ? new HttpCacheControl.Builder().noCache().build() : new HttpCacheControl.Builder().build();
    }

    @Override
    public Object tag() {
        // For requests built by HttpClientAdapter.newCall, this is the tag copied from the
        // HttpRequest.
        return request.tag();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    @Override
    public String method() {
        return request.method();
    }

    @Override
    public HttpUrl url() {
        // Converts by reparsing the URL's string form with HttpUrl.parse, giving a new HttpUrl on
        // each call.
        return HttpUrl.parse(request.url().url().toString());
    }
}
