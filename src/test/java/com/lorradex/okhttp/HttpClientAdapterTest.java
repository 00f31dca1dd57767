/*
 * Runs HttpClientAdapter against a local MockWebServer. It checks that requests built with the
 * project's HttpRequest and HttpClient.Builder types reach the server as written, and that answers
 * come back as HttpResponse. One test covers a synchronous GET and an asynchronous POST, and one
 * checks that a request changed by an interceptor is what gets sent. The last checks that a
 * refused connection throws IOException and reports two events, in order, to the EventService
 * registered under "event".
 */
package com.lorradex.okhttp;

import static org.junit.Assert.*;

import com.lorradex.http.HttpCall;
import com.lorradex.http.HttpCallback;
import com.lorradex.http.HttpClient;
import com.lorradex.http.HttpMediaType;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpRequestBody;
import com.lorradex.http.HttpResponse;
import com.lorradex.event.EventService;
import com.lorradex.service.ServiceRegistry;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientAdapterTest {

    @Test
    public void getAndPostThroughTheAdapter() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer serves queued responses in order, so the GET gets the first one and the
        // POST the second.
        server.enqueue(new MockResponse().setBody("hello").addHeader("X-Answer", "42"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("made"));
        server.start();
        HttpClient.Builder config = new HttpClient.Builder();
        // This interceptor passes the request on unchanged, so the call goes through the chain
        // without altering what is sent.
        config.interceptors.add(chain -> chain.proceed(chain.request()));
        HttpClientAdapter client = new HttpClientAdapter(config);

        HttpResponse got = client.newCall(new HttpRequest.Builder().url(server.url("/a").toString())
                .addHeader("X-Ask", "1").build()).execute();
        assertEquals(200, got.code());
        assertEquals("42", got.header("X-Answer"));
        assertEquals("hello", got.body().string());
        RecordedRequest first = server.takeRequest();
        // The request line also holds the protocol, so only its first six characters, the method
        // and the path, are compared.
        assertEquals("GET /a", first.getRequestLine().substring(0, 6));
        assertEquals("1", first.getHeader("X-Ask"));

        HttpMediaType json = new HttpMediaType("application/json; charset=utf-8", "application", "json", "utf-8");
        BlockingQueue<HttpResponse> answers = new LinkedBlockingQueue<>();
        // enqueue runs the call off the test thread, and the callback puts the response on a
        // blocking queue that the test waits on.
        client.newCall(new HttpRequest.Builder().url(server.url("/b").toString())
                .method("POST", HttpRequestBody.create(json, "{\"n\":1}")).build()).enqueue(new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                answers.add(response);
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
            }
        });
        HttpResponse posted = answers.poll(5, TimeUnit.SECONDS);
        assertEquals(201, posted.code());
        assertEquals("made", posted.body().string());
        RecordedRequest second = server.takeRequest();
        assertEquals("POST", second.getMethod());
        assertEquals("{\"n\":1}", second.getBody().readUtf8());
        // The Content-Type header must be the media type's full string, charset included.
        assertEquals("application/json; charset=utf-8", second.getHeader("Content-Type"));
        server.shutdown();
    }

    @Test
    public void interceptorChangesAreSent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        HttpMediaType text = new HttpMediaType("text/plain; charset=utf-8", "text", "plain", "utf-8");
        HttpClient.Builder config = new HttpClient.Builder();
        // The interceptor adds a header and swaps in a PUT with a text body; the server must see
        // this request, not the bare GET that was built.
        config.interceptors.add(chain -> chain.proceed(chain.request().newBuilder().addHeader("X-Token", "t1")
                .method("PUT", HttpRequestBody.create(text, "done")).build()));

        HttpResponse got = new HttpClientAdapter(config).newCall(new HttpRequest.Builder().url(server.url("/c").toString()).build()).execute();
        assertEquals("ok", got.body().string());
        RecordedRequest sent = server.takeRequest();
        assertEquals("PUT", sent.getMethod());
        assertEquals("t1", sent.getHeader("X-Token"));
        assertEquals("done", sent.getBody().readUtf8());
        server.shutdown();
    }

    @Test
    public void failureReportedToEventService() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/gone").toString();
        // Shutting the server down after taking its URL leaves an address that refuses
        // connections.
        server.shutdown();
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        // The registered EventService records each event's name together with the url field of its
        // data.
        ServiceRegistry.registerService("event", (EventService) (event, data, error) ->
                events.add(event + " " + data.optString("url")));
        HttpClient.Builder config = new HttpClient.Builder();
        // Retrying is turned off, so the connection failure is reported without a second attempt.
        config.retryOnConnectionFailure = false;
        config.callbackListener = new ExceptionEventReporter();

        try {
            new HttpClientAdapter(config).newCall(new HttpRequest.Builder().url(url).build()).execute();
            fail();
        } catch (IOException expected) {
        }
        // The connect-failure event must come before the call-failure event, and both must name
        // the same URL.
        assertEquals(List.of("okhttp_connectFailed " + url, "okhttp_callFailed " + url), List.copyOf(events));
    }
}
