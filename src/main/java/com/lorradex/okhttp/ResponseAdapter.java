/*
 * Presents an OkHttp Response as the library's HttpResponse, mostly by direct delegation. Headers
 * are copied into a new HttpHeaders, and the body and handshake are wrapped anew on each call. The
 * public delegate field lets the interceptor bridge in HttpClientAdapter unwrap the OkHttp
 * response again.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpHandshake;
import com.lorradex.http.HttpHeaders;
import com.lorradex.http.HttpResponse;
import com.lorradex.http.HttpResponseBody;

import okhttp3.Headers;
import okhttp3.Response;

public class ResponseAdapter extends HttpResponse {

    public Response delegate;

    public ResponseAdapter(Response response) {
        this.delegate = response;
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public HttpHeaders headers() {
        Headers headers = delegate.headers();
        // Flattens headers into alternating name and value slots. Headers "A: 1" and "B: 2" give
        // size 2, an array of length 4 and ["A", "1", "B", "2"], and repeated names stay as
        // separate pairs.
        String[] namesAndValues = new String[headers.size() * 2];
        for (int i = 0; i < headers.size(); i++) {
            namesAndValues[i * 2] = headers.name(i);
            namesAndValues[i * 2 + 1] = headers.value(i);
        }
        return new HttpHeaders(namesAndValues);
    }

    @Override
    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    @Override
    public HttpResponseBody body() {
        // Each call wraps the same OkHttp body in a new ResponseBodyAdapter, so reading it through
        // one adapter consumes it for all of them.
        return new ResponseBodyAdapter(delegate.body());
    }

    @Override
    public String message() {
        return delegate.message();
    }

    @Override
    public HttpHandshake handshake() {
        if (delegate == null) {
            return null;
        }
        return new HttpHandshake(delegate.handshake());
    }

    @Override
    public long sentRequestAtMillis() {
        return delegate.sentRequestAtMillis();
    }

    @Override
    public String header(String name) {
        return delegate.header(name);
    }

    @Override
    public String header(String name, String defaultValue) {
        return delegate.header(name, defaultValue);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public int code() {
        // A null delegate yields code 0.
        if (delegate != null) {
            return delegate.code();
        }
        return 0;
    }

    @Override
    public long receivedResponseAtMillis() {
        return delegate.receivedResponseAtMillis();
    }
}
