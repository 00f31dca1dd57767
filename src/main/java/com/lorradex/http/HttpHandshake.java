package com.lorradex.http;

import okhttp3.Handshake;

/**
 * The TLS handshake of a response; null for plain HTTP.
 */
public final class HttpHandshake {
    public final Handshake handshake;

    /**
     * Created even when handshake is null, so check the field, not the wrapper.
     */
    public HttpHandshake(Handshake handshake) {
        this.handshake = handshake;
    }
}
