/*
 * An abstract response that exposes the status code and message, a success flag, headers, body and
 * TLS handshake. It also gives send and receive times in milliseconds and single-header lookup
 * with or without a default value.
 */
package com.lorradex.http;

public abstract class HttpResponse {

    public abstract void close();

    public abstract HttpHeaders headers();

    public abstract boolean isSuccessful();

    public abstract HttpResponseBody body();

    public abstract String message();

    public abstract HttpHandshake handshake();

    public abstract long sentRequestAtMillis();

    public abstract long receivedResponseAtMillis();

    public abstract String header(String name);

    public abstract String header(String name, String defaultValue);

    public abstract int code();
}
