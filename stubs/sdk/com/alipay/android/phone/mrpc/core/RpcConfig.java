// Stand-in for the Alipay mobile RPC SDK's call configuration (com.alipay.android.phone.mrpc.core): holds the app id.
package com.alipay.android.phone.mrpc.core;

public class RpcConfig {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
