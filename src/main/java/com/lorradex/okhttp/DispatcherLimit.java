/*
 * Applies request-count limits from the library's dispatcher API directly to the dispatcher of the
 * OkHttpClient it holds, so changes affect calls made through that client.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpDispatcher;

import okhttp3.OkHttpClient;

public class DispatcherLimit extends HttpDispatcher {

    OkHttpClient client;

    public DispatcherLimit(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setMaxRequests(final int num) {
        // No lower bound is applied here, unlike the per-host limit.
        client.dispatcher().setMaxRequests(num);
    }

    @Override
    public void setMaxRequestsPerHost(final int num) {
        // values below 5 are raised to 5
        if (num < 5) {
            client.dispatcher().setMaxRequestsPerHost(5);
        }
        else {
            client.dispatcher().setMaxRequestsPerHost(num);
        }
    }
}
