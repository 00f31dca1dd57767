/*
 * Receives the outcome of an enqueued call: either a response or an IOException.
 */
package com.lorradex.http;

import java.io.IOException;

public interface HttpCallback {

    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, IOException e);
}
