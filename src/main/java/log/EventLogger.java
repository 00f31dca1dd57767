package log;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import trace.PayTrace;

/**
 * Pay events go to the trace ("type,name,detail"); debug lines and errors to logcat.
 */
public final class EventLogger {

    public static void logEvent(PayTrace trace, String type, String name, String detail) {
        if (trace != null) {
            // A null trace drops the event. Commas are not escaped, so a detail holding commas
            // can't be split back into three fields.
            trace.events.add(type + "," + name + "," + detail);
        }
    }

    public static void logError(PayTrace trace, String type, String name, Throwable t) {
        // The message may be null, giving for example "IOException:null".
        logEvent(trace, type, name, t.getClass().getSimpleName() + ":" + t.getMessage());
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(Throwable t) {
        Log.w("mspl", t);
    }

    /** Monitor of the stored sequence. */
    public static final class SequenceLock {
    }

    public static final class SequenceStore {
        /** Stores and returns the next value of the sequence under key. */
        public static int nextSeqByStore(Context ctx, String key) {
            SharedPreferences sp = ctx.getSharedPreferences("pay_seq", Context.MODE_PRIVATE);
            // A missing key starts at 0, so the first call returns 1.
            int seq = sp.getInt(key, 0) + 1;
            // commit() writes synchronously, so the value is stored before it is returned, on the
            // calling thread.
            sp.edit().putInt(key, seq).commit();
            return seq;
        }
    }
}
