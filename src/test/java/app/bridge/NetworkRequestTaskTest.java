/*
 * Runs NetworkRequestTask synchronously against a local HTTPS MockWebServer, whose self-signed
 * certificate is generated while the test runs. The same TLS context becomes the default for
 * HttpsURLConnection, so the task's connection accepts that certificate. The test then checks the
 * request the server received and the JavaScript call that the bridge sends to the WebView.
 * ResolvingNetwork lets a Network object resolve host names at all.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import trace.PayTrace;

/**
 * Registers ResolvingNetwork, so every Network in this class resolves names through the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkRequestTaskTest.ResolvingNetwork.class)
public class NetworkRequestTaskTest {

    /** Resolves a Network's host names with the JVM's resolver (libcore's per-network lookup is missing here). */
    @Implements(Network.class)
    public static class ResolvingNetwork extends ShadowNetwork {
        @Implementation
        protected InetAddress[] getAllByName(String host) throws UnknownHostException {
            // Ignores which network is asked and uses the JVM's default resolver.
            return InetAddress.getAllByName(host);
        }
    }

    /** A TLS context holding a fresh self-signed certificate for 127.0.0.1 (made by the JDK's keytool). */
    static SSLContext localTls() throws Exception {
        // createTempFile only reserves a unique name. Deleting the file lets keytool create the
        // keystore rather than read an empty file.
        File ks = File.createTempFile("tls", ".p12");
        ks.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks.getPath(),
                "-storetype", "PKCS12", "-storepass", "secret", "-alias", "local", "-keyalg", "EC", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1,dns:localhost").inheritIO().start();
        assertEquals(0, p.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, "secret".toCharArray());
        }
        // One store serves as both key material and trust anchor, so the context presents the
        // certificate and also trusts it.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return tls;
    }

    @Test
    public void postsOverTheNetworkAndHandsTheAnswerToThePage() throws Exception {
        SSLContext tls = localTls();
        // Process-wide: every later HttpsURLConnection in this JVM uses this factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        MockWebServer server = new MockWebServer();
        // false serves HTTPS directly instead of tunnelling through a proxy.
        server.useHttps(tls.getSocketFactory(), false);
        // Sent with CRLF; the assertion below expects "{\"ok\":1}\ndone\n", so each line of the
        // answer reaches the page ending in a single \n.
        server.enqueue(new MockResponse().setBody("{\"ok\":1}\r\ndone"));
        server.start();

        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AlipayChinaMobileBridge bridge = new AlipayChinaMobileBridge(new PayTrace(RuntimeEnvironment.getApplication()), webView, "onAnswer");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Sign", "abc");
        AtomicBoolean completed = new AtomicBoolean();
        // ShadowNetwork.newInstance(1) makes a Network with id 1. run() is called on the test
        // thread, so the request and the completion callback have both finished before the next
        // line.
        new NetworkRequestTask(bridge, ShadowNetwork.newInstance(1), server.url("/pay").toString(), "post", headers,
                "a=1", () -> completed.set(true)).run();

        // Waits up to 10 seconds for the request the task sent.
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("abc", request.getHeader("X-Sign"));
        assertEquals("a=1", request.getBody().readUtf8());
        assertTrue(completed.get());
        // Runs anything the task posted to the main looper before the WebView is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The callback name given to the bridge wraps the answer as a JSON-escaped string
        // argument.
        assertEquals("onAnswer(\"{\\\"ok\\\":1}\\ndone\\n\")", shadowOf(webView).getLastEvaluatedJavascript());
        server.shutdown();
    }
}
