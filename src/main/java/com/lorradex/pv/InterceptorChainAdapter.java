package com.lorradex.pv;

import com.lorradex.ew.HttpInterceptor;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpResponse;
import com.lorradex.fx.hq;
import com.lorradex.fx.rc;

/**
 * Exposes the underlying interceptor chain as HttpInterceptor.Chain.
 */
public class InterceptorChainAdapter implements HttpInterceptor.Chain {

    rc.m_2 chain;

    public InterceptorChainAdapter(rc.m_2 chain) {
        this.chain = chain;
    }

    @Override
    public HttpRequest request() {
        return new RequestAdapter(chain.m());
    }

    @Override
    public HttpResponse proceed(HttpRequest request) {

        final hq realRequest = chain.m();
        // Only the URL of the given request is applied; its method, headers and body are ignored,
        // and the chain's current request supplies them instead.
        hq.m_2 realBuilder = realRequest.i().m(request.url().url());
        return new ResponseAdapter(chain.m(realBuilder.m()));
    }
}
