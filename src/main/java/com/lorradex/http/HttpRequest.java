/*
 * A request is built only through Builder, which edits a private HttpRequest and hands out a copy
 * on build(), so later builder calls never change a request already built. newBuilder() starts a
 * builder from a copy of this request, so a request can be turned into a new one while the
 * original stays unchanged. copy() gives the header map and each value list new containers, but
 * the url, body, cache control and tag objects are shared between copies.
 */
package com.lorradex.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: url, method, headers, body, cache control and tag, made by its Builder.
 */
public class HttpRequest {
    HttpUrl url;
    String method = "GET";
    /**
     * A LinkedHashMap keeps header names in the order they were first added, and each name maps to
     * all of its values.
     */
    Map<String, List<String>> headers = new LinkedHashMap<>();
    HttpRequestBody body;
    HttpCacheControl cacheControl;
    Object tag;

    public Builder newBuilder() {
        return new Builder(this);
    }

    public HttpUrl url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    public HttpRequestBody body() {
        return body;
    }

    public HttpCacheControl cacheControl() {
        return cacheControl;
    }

    public Object tag() {
        return tag;
    }

    static HttpRequest copy(HttpRequest from) {
        HttpRequest to = new HttpRequest();
        to.url = from.url();
        to.method = from.method();
        // Each value list is copied too, so adding a header value through the builder cannot reach
        // a request that was already built.
        from.headers().forEach((name, values) -> to.headers.put(name, new ArrayList<>(values)));
        to.body = from.body();
        to.cacheControl = from.cacheControl();
        to.tag = from.tag();
        return to;
    }

    public static class Builder {
        private final HttpRequest request;

        public Builder() {
            request = new HttpRequest();
        }

        Builder(HttpRequest from) {
            request = copy(from);
        }

        public Builder url(String url) {
            // HttpUrl.parse returns null for malformed text, so a bad url leaves url null here
            // instead of failing.
            request.url = HttpUrl.parse(url);
            return this;
        }

        public Builder method(String method, HttpRequestBody body) {
            request.method = method;
            request.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Adds to any values already under the name, so calling this twice with "Accept" keeps
            // both values.
            request.headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }

        public Builder cacheControl(HttpCacheControl cacheControl) {
            request.cacheControl = cacheControl;
            return this;
        }

        public Builder tag(Object tag) {
            request.tag = tag;
            return this;
        }

        public HttpRequest build() {
            return copy(request);
        }
    }
}
