/*
 * Waits for a network to become available and, if it is cellular, sends one HTTPS request over it
 * on a background executor. The request parameters are fixed at construction and handed to a
 * NetworkRequestTask. That task's completion Runnable unregisters this callback, so it stays
 * registered until the request ends, whether it succeeded or failed. On a non-cellular network, or
 * if anything here throws, it only logs and stays registered.
 */
package app.bridge;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

import log.EventLogger;

import executor.TaskExecutor;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public final AlipayChinaMobileBridge bridge;
    public final ConnectivityManager cm;
    public final String url;
    public final String method;
    public final Map<String,String> headers;
    public final String body;

    public NetworkAvailableCallback(AlipayChinaMobileBridge bridge,
                                    ConnectivityManager cm,
                                    String url,
                                    String method,
                                    HashMap<String, String> headers,
                                    String body) {
        this.bridge  = bridge;
        this.cm      = cm;
        this.url     = url;
        this.method  = method;
        this.headers = headers;
        this.body    = body;
    }

    @Override
    public void onAvailable(Network network) {
        EventLogger.log("mspl","AlipayChinaMobileBridge checkNetworkAndRequest onAvailable");
        try {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            // 仅在蜂窝网络上发送请求，完成后注销回调
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Runnable onComplete = new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor thread after the request finishes; unregistering
                        // stops further onAvailable calls from sending the request again.
                        cm.unregisterNetworkCallback( NetworkAvailableCallback.this);
                    }
                };
                EventLogger.log("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
                // The request blocks for up to its timeouts, so it runs on the executor rather
                // than on the callback's thread.
                TaskExecutor.execute(new NetworkRequestTask(bridge, network, url, method, headers, body, onComplete));
            } else {
                // No request is sent and the callback is left registered, so a later cellular
                // network can still trigger it.
                EventLogger.log("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
            }

        } catch (Throwable e) {
            EventLogger.logError(e);
        }
    }
}
