package pay.launch;

import android.content.Context;
import android.util.Log;

import log.EventLogger;
import trace.PayTrace;

public final class PayErrorReporter {

    /** Records the error on the trace and logs the trace's events. */
    public static void report(Context context, PayTrace trace, String error) {
        EventLogger.logEvent(trace, "biz", "Report", error);
        // Logged after the Report event is added, so the printed list ends with this error. A null
        // trace logs the error alone.
        Log.w("mspl", error + (trace != null ? " " + trace.events : ""));
    }
}
