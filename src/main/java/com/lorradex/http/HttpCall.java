/*
 * One HTTP request that runs synchronously with execute() or asynchronously with enqueue(), and
 * that can be cancelled.
 */
package com.lorradex.http;

import java.io.IOException;

public interface HttpCall {

    boolean isCanceled();

    HttpRequest request();

    void enqueue(HttpCallback callback);

    void cancel();

    HttpResponse execute() throws IOException;
}
