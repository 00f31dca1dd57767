package com.lorradex.pv;

import com.lorradex.ew.HttpMediaType;
import com.lorradex.ew.HttpResponseBody;
import com.lorradex.fx.ac;
import com.lorradex.fx.xc;

import java.io.InputStream;

/**
 * Wraps an underlying response body; reading errors become empty results rather than exceptions.
 */
public class ResponseBodyAdapter extends HttpResponseBody {

    ac body;

    public ResponseBodyAdapter(ac body) {
        this.body = body;
    }

    @Override
    public void close() {

        if (body != null) {
            body.close();
        }
    }

    @Override
    public byte[] bytes() {
        try {
            return body.k();
        }
        catch (Exception e) {
            // On a read failure, callers get an empty array and cannot tell it from an empty body.
            return new byte[0];
        }
    }

    @Override
    public HttpMediaType contentType() {

        if (body == null) {
            return null;
        }

        xc mediaType = body.m();
        if (mediaType == null) {
            return null;
        }

        return new HttpMediaType(mediaType.toString(), mediaType.m(), mediaType.x(),
                mediaType.w() != null ? mediaType.w().name() : null);
    }

    @Override
    public long contentLength() {
        if (body != null) {
            return body.x();
        }
        // -1 means the length is unknown.
        return -1;
    }

    @Override
    public InputStream byteStream() {

        if (body != null) {
            return body.f();
        }
        return null;
    }

    @Override
    public String string() {
        try {
            return body.i();
        }
        catch (Exception e) {
            // On a read failure, callers get an empty string.
            return "";
        }
    }
}
