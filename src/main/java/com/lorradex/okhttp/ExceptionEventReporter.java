/*
 * Reports call and connect failures to the service registered as "event". Both callbacks build a
 * JSON object holding only the request URL and look the service up on each failure. They then pass
 * the JSON and the exception under an event name that tells the two failure kinds apart.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpProtocol;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpUrl;
import com.lorradex.event.EventService;
import com.lorradex.service.ServiceRegistry;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionEventReporter implements CallbackListener {

    private JSONObject buildFailureJson(HttpCall call) throws JSONException {
        JSONObject failureJson = new JSONObject();
        failureJson.put("url", urlOf(call));
        return failureJson;
    }

    /**
     * Reads the URL through the call's request, which works with PassiveCall because its request()
     * still delegates.
     */
    private String urlOf(HttpCall call) {
        HttpRequest request = call.request();
        HttpUrl url = request.url();
        return url.toString();
    }

    @Override
    public void onCallFailed(HttpCall call, IOException ioe) {
        // Any Exception from building the JSON, the service lookup, the cast or the report is
        // swallowed, so reporting does not throw an Exception back to its caller.
        try {
            JSONObject failureJson = buildFailureJson(call);
            ((EventService) ServiceRegistry.getService("event"))
                    .onExceptionEvent("okhttp_callFailed", failureJson, ioe);
        }
        catch (Exception ignore) {
        }
    }

    @Override
    public void onConnectFailed(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy, HttpProtocol protocol, IOException e) {
        try {
            JSONObject failureJson = buildFailureJson(call);
            ((EventService) ServiceRegistry.getService("event"))
                    .onExceptionEvent("okhttp_connectFailed", failureJson, e);
        }
        catch (Exception ignore) {
        }
    }
}
