package pay.launch;

import android.app.Activity;

import trace.PayTrace;

/**
 * A running pay: the activity it started from, its trace, and the result status once answered.
 */
public final class PaySession {
    public final Activity activity;
    public final PayTrace trace;
    /**
     * Null until the pay is answered. It is volatile because the answer may arrive on another
     * thread.
     */
    public volatile String resultStatus;

    public PaySession(Activity activity, PayTrace trace) {
        this.activity = activity;
        this.trace = trace;
    }
}
