// Stand-in for the Alipay mobile RPC SDK's proxy factory (com.alipay.android.phone.mrpc.core).
// There is no RPC gateway here: each call of a proxy answers an empty result (a new instance of its
// return type, e.g. DataReportResult with success false), or null.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class RpcFactory {
    public RpcFactory(Context context) {
    }

    public <T> T getRpcProxy(Class<T> service, RpcConfig config) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : service.getName();
            }
            try {
                return method.getReturnType().getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }));
    }
}
