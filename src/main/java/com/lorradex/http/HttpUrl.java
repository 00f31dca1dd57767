/*
 * Wraps a java.net.URL. parse() is the only way to make one, so every HttpUrl holds a non-null
 * URL, and toString() returns that URL's text.
 */
package com.lorradex.http;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpUrl {
    private final URL url;

    private HttpUrl(URL url) {
        this.url = url;
    }

    /**
     * Returns null when the text is not a URL.
     */
    public static HttpUrl parse(String url) {
        try {
            return new HttpUrl(new URL(url));
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL url() {
        return url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
