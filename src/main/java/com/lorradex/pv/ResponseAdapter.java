package com.lorradex.pv;

import com.lorradex.ew.HttpHandshake;
import com.lorradex.ew.HttpHeaders;
import com.lorradex.ew.HttpResponse;
import com.lorradex.ew.HttpResponseBody;
import com.lorradex.fx.az;

/**
 * Wraps a response of the underlying client as an HttpResponse; every call forwards to the
 * delegate.
 */
public class ResponseAdapter extends HttpResponse {

    /**
     * Public so the client's interceptor bridge can unwrap it and hand the underlying response
     * back to the chain.
     */
    public az delegate;

    public ResponseAdapter(az response) {
        this.delegate = response;
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public HttpHeaders headers() {
        return new HttpHeaders(delegate.ez().m);
    }

    @Override
    public boolean isSuccessful() {
        return delegate.f();
    }

    @Override
    public HttpResponseBody body() {
        return new ResponseBodyAdapter(delegate.l());
    }

    @Override
    public String message() {
        return delegate.k();
    }

    @Override
    public HttpHandshake handshake() {
        // Only this method and code() tolerate a null delegate; the others would throw.
        if (delegate == null) {
            return null;
        }
        return new HttpHandshake(delegate.j());
    }

    @Override
    public long sentRequestAtMillis() {
        return delegate.fs();
    }

    @Override
    public String header(String name) {
        return delegate.m(name);
    }

    @Override
    public String header(String name, String defaultValue) {
        return delegate.m(name, defaultValue);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public int code() {
        if (delegate != null) {
            return delegate.w();
        }
        // Zero stands for "no response" when there is no delegate.
        return 0;
    }

    @Override
    public long receivedResponseAtMillis() {
        return delegate.rv();
    }
}
