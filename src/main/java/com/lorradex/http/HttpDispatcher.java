/*
 * Sets limits on concurrent requests, both overall and per host.
 */
package com.lorradex.http;

public abstract class HttpDispatcher {

    public abstract void setMaxRequests(int num);

    public abstract void setMaxRequestsPerHost(int num);
}
