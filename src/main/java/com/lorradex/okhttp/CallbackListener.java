/*
 * Receives failure notifications for calls and connection attempts, each given as an HttpCall plus
 * the IOException that caused it.
 */
package com.lorradex.okhttp;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpProtocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public interface CallbackListener {

    void onCallFailed(HttpCall call, IOException ioe);

    void onConnectFailed(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy, HttpProtocol protocol, IOException e);
}
