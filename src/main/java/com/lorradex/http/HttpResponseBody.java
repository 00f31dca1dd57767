/*
 * An abstract response body readable as bytes, a string or a stream, with its content type and
 * length.
 */
package com.lorradex.http;

import java.io.InputStream;

public abstract class HttpResponseBody {

    public abstract void close();

    public abstract byte[] bytes();

    public abstract HttpMediaType contentType();

    public abstract long contentLength();

    public abstract InputStream byteStream();

    public abstract String string();
}
