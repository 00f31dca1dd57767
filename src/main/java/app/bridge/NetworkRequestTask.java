/*
 * Performs one blocking HTTPS request through a specific Network, so traffic goes over that
 * network rather than the default route. It sets the method, 5-second connect and read timeouts
 * and every header. It writes the body as UTF-8 only for POST, reads the whole response as text
 * and hands it to AlipayChinaMobileBridge.deliverResponse. Any failure is logged, and if the
 * bridge's trace is still present it is reported as a sendNetworkAsyncError event; nothing is
 * delivered then. Streams and the connection are closed in finally, and onComplete runs last on
 * both paths.
 */
package app.bridge;

import android.net.Network;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import log.EventLogger;

import trace.PayTrace;

public final class NetworkRequestTask implements Runnable {

    public final AlipayChinaMobileBridge bridge;
    public final Network network;
    public final String url;
    public final String method;
    public final Map<String,String> headers;
    public final String body;
    public final Runnable onComplete;

    public NetworkRequestTask(AlipayChinaMobileBridge bridge,
                              Network network,
                              String url,
                              String method,
                              Map<String,String> headers,
                              String body,
                              Runnable onComplete) {
        this.bridge     = bridge;
        this.network    = network;
        this.url        = url;
        this.method     = method;
        this.headers    = headers;
        this.body       = body;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        HttpsURLConnection conn = null;
        OutputStream os = null;
        BufferedReader reader = null;
        StringBuilder response = new StringBuilder();

        try {
            // The cast means a URL that does not open an HTTPS connection throws
            // ClassCastException here, which the catch logs.
            conn = (HttpsURLConnection) network.openConnection(new URL(url));
            // Upper-casing lets lower-case input such as "post" work.
            conn.setRequestMethod(this.method.toUpperCase());
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            Set<String> keySet  = headers.keySet();
            for ( String key: keySet ) {
               Object value = headers.get(key);
               conn.setRequestProperty(key, (String) value);
            }


            // Only POST sends a body; for any other method, body is ignored.
            if (TextUtils.equals("POST", method.toUpperCase())) {
                os = conn.getOutputStream();
                os.write(this.body.getBytes(StandardCharsets.UTF_8));
                os.flush();
            }

            // getInputStream throws for HTTP error statuses of 400 and above, so such responses
            // reach the catch instead of being delivered.
            InputStream is = conn.getInputStream();
            // No charset is given, so the response is decoded with the platform default.
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line is re-terminated with "\n"; a
                // non-empty result therefore always ends with "\n".
                response.append(line).append("\n");
            }

            AlipayChinaMobileBridge.deliverResponse(bridge, response.toString());

        } catch (Throwable t) {
            EventLogger.logError(t);
            PayTrace trace = bridge.traceRef.get();
            if (trace != null) {
                EventLogger.logEvent( trace, "biz", "AlipayChinaMobileBridge", "sendNetworkAsyncError");
            }

        } finally {
            if (os != null) {
                try { os.close(); } catch (IOException e) { EventLogger.logError(e); }
            }
            if (reader != null) {
                try { reader.close(); } catch (IOException e) { EventLogger.logError(e); }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Runs after cleanup on success and failure alike; in the cellular flow this unregisters
        // the network callback.
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
