/*
 * Turns OkHttp event-listener callbacks into CallbackListener notifications. Only call failures
 * and connect failures are forwarded, and each wraps the OkHttp call in a PassiveCall so listeners
 * can inspect or cancel it. Connect failures also have their OkHttp Protocol mapped to an
 * HttpProtocol. A null listener is allowed, and then events reach only the base EventListener.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpCallback;
import com.lorradex.http.HttpProtocol;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class EventListenerAdapter extends EventListener {

    /**
     * May be null, so both forwarding methods check it before use.
     */
    private CallbackListener listener;

    public EventListenerAdapter(CallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Maps by the protocol's string form, and a null protocol or an IOException from
     * HttpProtocol.get yields null.
     */
    private HttpProtocol parseProtocol(Protocol protocol) {
        if (protocol != null) {
            try {
                return HttpProtocol.get(protocol.toString());
            }
            catch (IOException e) {
            }
        }
        return null;
    }

    // Read-only view of a call handed to listeners; it cannot be copied, enqueued or executed.
    public static class PassiveCall implements HttpCall {

        Call call;

        public PassiveCall(Call call) {
            this.call = call;
        }

        /**
         * Goes through copy, so it returns null as well.
         */
        @Override
        public Object clone() {
            return copy();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        public HttpCall copy() {
            return null;
        }

        @Override
        public HttpRequest request() {
            return new RequestAdapter(call.request());
        }

        @Override
        public void enqueue(HttpCallback callback) { }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public HttpResponse execute() {
            return null;
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // The base EventListener is notified first, then the listener.
        super.callFailed(call, ioe);
        if (listener != null) {
            listener.onCallFailed(new PassiveCall(call), ioe);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // The protocol goes through parseProtocol, so the listener may receive null for it.
        if (listener != null) {
            listener.onConnectFailed(new PassiveCall(call),
                    inetSocketAddress, proxy, parseProtocol(protocol), ioe);
        }
    }
}
