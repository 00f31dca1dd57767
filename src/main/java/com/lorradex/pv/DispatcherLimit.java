package com.lorradex.pv;

import com.lorradex.ew.HttpDispatcher;
import com.lorradex.fx.fb;

/**
 * Maps the HttpDispatcher limits onto the underlying client's dispatcher.
 */
public class DispatcherLimit extends HttpDispatcher {

    fb client;

    public DispatcherLimit(fb client) {
        this.client = client;
    }

    @Override
    public void setMaxRequests(final int num) {
        client.fn().m(num);
    }

    @Override
    public void setMaxRequestsPerHost(final int num) {
        // values below 5 are raised to 5
        if (num < 5) {
            client.fn().x(5);
        }
        else {
            client.fn().x(num);
        }
    }
}
