package com.lorradex.http;

import java.io.IOException;

public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    private final String protocol;

    HttpProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Finds the protocol by its ALPN name, e.g. "http/1.1"; throws for an unknown name.
     */
    public static HttpProtocol get(String protocol) throws IOException {
        // A linear scan over the six constants.
        for (HttpProtocol p : values()) {
            if (p.protocol.equals(protocol)) {
                return p;
            }
        }
        throw new IOException("Unexpected protocol: " + protocol);
    }
}
