package com.lorradex.http;

/**
 * Response headers as name, value, name, value...
 */
public final class HttpHeaders {
    public final String[] namesAndValues;

    /**
     * Length is twice the header count: 3 headers give 6 entries.
     */
    public HttpHeaders(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
