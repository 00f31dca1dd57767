package com.lorradex.pv;

import com.lorradex.ew.HttpCacheControl;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpUrl;
import com.lorradex.fx.hq;

import java.util.Map;

/**
 * Read-only view of an underlying request as an HttpRequest.
 */
public class RequestAdapter extends HttpRequest {

    hq request;

    public RequestAdapter(hq request) {
        this.request = request;
    }

    @Override
    public HttpRequest.Builder newBuilder() {
        return super.newBuilder();
    }

    @Override
    public Map headers() {
        return request.w().w();
    }

    @Override
    public HttpCacheControl cacheControl() {
        // Always reports noCache, whatever the wrapped request actually carries.
        return new HttpCacheControl.Builder().noCache().build();
    }

    @Override
    public Object tag() {
        return request.k();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    @Override
    public String method() {
        return request.x();
    }

    @Override
    public HttpUrl url() {
        // The URL is converted to text and parsed again, yielding a separate HttpUrl.
        return HttpUrl.parse(request.m().m().toString());
    }
}
