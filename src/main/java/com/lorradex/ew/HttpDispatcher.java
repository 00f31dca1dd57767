package com.lorradex.ew;

public abstract class HttpDispatcher {

    public abstract void setMaxRequests(int num);

    public abstract void setMaxRequestsPerHost(int num);
}
