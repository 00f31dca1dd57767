/*
 * Exercises the pay launch pieces with a Robolectric host activity. It covers the request record
 * PayRequestFactory builds, the timeout task that cancels a pay whose page was never created, and
 * the task that finishes the host. It also covers a full start of APayEntranceActivity that
 * answers through a PayCallback. Each test gets a new host activity and a new PaySession with its
 * PayTrace.
 */
package pay.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.APayEntranceActivity;

import java.time.Duration;
import java.util.Arrays;

import crypto.envelope.PayRecord;
import env.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import trace.PayTrace;

@RunWith(RobolectricTestRunner.class)
public class PayLaunchTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final PaySession session = new PaySession(host, new PayTrace(host));

    @Test
    public void requestRecordHasTheEnvelopeLayout() {
        // The app id given here shows up in the record, preceded by a length byte of 7 for its
        // seven characters.
        AppContext.getInstance().init(host, "2021001");
        byte[] first = PayRequestFactory.buildRequest().bytes;
        PayRecord second = PayRequestFactory.buildRequest();

        assertEquals(3, second.kind);
        // The field sizes add up to 23 bytes.
        assertEquals(1 + 2 + 2 + 1 + 1 + 7 + 2 + 2 + 1 + 4, first.length);
        assertArrayEquals(new byte[]{1, 'N', 'P'}, Arrays.copyOfRange(first, 0, 3));
        assertArrayEquals(new byte[]{1, 7, '2', '0', '2', '1', '0', '0', '1'}, Arrays.copyOfRange(first, 5, 14));
        assertArrayEquals(new byte[]{1, 0}, Arrays.copyOfRange(first, 14, 16));
        // Bytes 14 and 15 read 1,0 in the first record and 2,0 in the second, so each build
        // advances them.
        assertArrayEquals(new byte[]{2, 0}, Arrays.copyOfRange(second.bytes, 14, 16));
        assertEquals(0, first[18]);
    }

    @Test
    public void timeoutCancelsAPayWhosePageNeverOpenedAndFinishTaskFinishes() {
        Handler main = new Handler(Looper.getMainLooper());
        // With the page marked as created, the timeout must leave the result unset.
        session.trace.created = true;
        main.postDelayed(new PayTimeoutTask(session, new PayCallback(session, new Object())), 3000);
        // Idling the main looper for three seconds runs the task posted with a 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(session.resultStatus);

        session.trace.created = false;
        main.postDelayed(new PayTimeoutTask(session, new PayCallback(session, new Object())), 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With the page not created, the timeout sets a cancelled result, marks the trace and
        // records the error event.
        assertEquals(PayResult.canceled(), session.resultStatus);
        assertTrue(session.trace.cancelled);
        assertTrue(session.trace.events.contains("biz,ErrActNotCreated,"));

        assertFalse(host.isFinishing());
        main.post(new FinishActivityTask(host));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void payThroughTheStandInAnswersUnpaid() {
        APayEntranceActivity.callbacks.put("s1", new PayCallback(session, new Object()));
        // The intent names session "s1", the key under which the callback was just registered.
        Intent pay = new Intent(host, APayEntranceActivity.class).putExtra(APayEntranceActivity.SESSION, "s1");
        new StartActivityTask(session, pay, new Object()).run();

        // Creating the activity from the intent the host started is enough to produce the answer
        // checked below.
        Robolectric.buildActivity(APayEntranceActivity.class, shadowOf(host).getNextStartedActivity()).create();
        assertTrue(session.resultStatus.startsWith("resultStatus={6001}"));
    }
}
