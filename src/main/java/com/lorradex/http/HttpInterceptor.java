/*
 * Given the chain, an interceptor can read or replace the request, call proceed(), and return or
 * alter the response.
 */
package com.lorradex.http;

import java.io.IOException;

public interface HttpInterceptor {

    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {

        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
