package com.lorradex.pv;

import com.lorradex.ew.HttpCall;
import com.lorradex.ew.HttpCallback;
import com.lorradex.ew.HttpProtocol;
import com.lorradex.ew.HttpRequest;
import com.lorradex.ew.HttpResponse;
import com.lorradex.fx.bh;
import com.lorradex.fx.k_2;
import com.lorradex.fx.ma;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Forwards the underlying client's failure events to a CallbackListener, which may be null.
 */
public class EventListenerAdapter extends ma {

    private CallbackListener listener;

    public EventListenerAdapter(CallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Converts the protocol to HttpProtocol; null when it is absent or not recognised.
     */
    private HttpProtocol parseUrl(bh url) {
        if (url != null) {
            try {
                return HttpProtocol.get(url.toString());
            }
            catch (IOException e) {
            }
        }
        return null;
    }

    // Read-only view of a call handed to listeners; it cannot be copied, enqueued or executed.
    public static class PassiveCall implements HttpCall {

        k_2 call;

        public PassiveCall(k_2 call) {
            this.call = call;
        }

        @Override
        public Object clone() {
            return copy();
        }

        @Override
        public boolean isCanceled() {
            return call.f();
        }

        public HttpCall copy() {
            // Returns null, so clone() on a passive call also returns null.
            return null;
        }

        @Override
        public HttpRequest request() {
            return new RequestAdapter(call.m());
        }

        @Override
        public void enqueue(HttpCallback callback) { }

        @Override
        public void cancel() {
            call.w();
        }

        @Override
        public HttpResponse execute() {
            // Returns null and never runs the request.
            return null;
        }
    }

    @Override
    public void m(k_2 call, IOException ioe) {
        // The superclass handler runs first, then the listener.
        super.m(call, ioe);
        if (listener != null) {
            listener.onCallFailed(new PassiveCall(call), ioe);
        }
    }

    @Override
    public void m(k_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, bh protocol, IOException ioe) {
        super.m(call, inetSocketAddress, proxy, protocol, ioe);
        // The protocol goes through parseUrl, so the listener may receive null for it.
        if (listener != null) {
            listener.onConnectFailed(new PassiveCall(call),
                    inetSocketAddress, proxy, parseUrl(protocol), ioe);
        }
    }
}
