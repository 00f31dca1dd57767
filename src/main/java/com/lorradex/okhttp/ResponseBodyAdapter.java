/*
 * Presents an OkHttp ResponseBody as the library's HttpResponseBody. It tolerates a null body in
 * close, contentType, contentLength and byteStream, and it turns read failures into empty results.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpMediaType;
import com.lorradex.http.HttpResponseBody;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ResponseBodyAdapter extends HttpResponseBody {

    ResponseBody body;

    public ResponseBodyAdapter(ResponseBody body) {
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
        // Any Exception while reading, including one caused by a null body, gives an empty array
        // rather than an error.
        try {
            return body.bytes();
        }
        catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public HttpMediaType contentType() {

        if (body == null) {
            return null;
        }

        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return null;
        }

        // The charset name is passed only when the media type declares one; for example,
        // text/plain; charset=utf-8 gives type text, subtype plain and charset UTF-8.
        return new HttpMediaType(mediaType.toString(), mediaType.type(), mediaType.subtype(),
                mediaType.charset() != null ? mediaType.charset().name() : null);
    }

    @Override
    public long contentLength() {
        if (body != null) {
            return body.contentLength();
        }
        // A missing body gives -1, the value OkHttp uses for an unknown length.
        return -1;
    }

    @Override
    public InputStream byteStream() {

        if (body != null) {
            return body.byteStream();
        }
        return null;
    }

    @Override
    public String string() {
        try {
            return body.string();
        }
        catch (Exception e) {
            return "";
        }
    }
}
