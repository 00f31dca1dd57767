/*
 * Holds a media type string and its parts (type, subtype and charset) as given to the constructor.
 * toString() returns the full original string, not the parts rejoined.
 */
package com.lorradex.http;

public final class HttpMediaType {
    private final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public HttpMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
