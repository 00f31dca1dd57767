// Stand-in for the Alipay mobile RPC SDK's call configuration (com.alipay.android.phone.mrpc.core): holds the gateway.
package com.alipay.android.phone.mrpc.core;

public class ab {
    private String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
