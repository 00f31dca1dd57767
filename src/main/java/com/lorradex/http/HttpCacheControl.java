/*
 * Carries one cache flag, noCache, set through the Builder. build() copies the builder's flag into
 * a new instance, so it stays false when noCache() was never called.
 */
package com.lorradex.http;

public final class HttpCacheControl {
    public boolean noCache;

    public static final class Builder {
        private boolean noCache;

        public Builder noCache() {
            noCache = true;
            return this;
        }

        public HttpCacheControl build() {
            HttpCacheControl cacheControl = new HttpCacheControl();
            cacheControl.noCache = noCache;
            return cacheControl;
        }
    }
}
