package trace;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One pay attempt: its context, whether the pay page was created or cancelled, and its events.
 */
public final class PayTrace {
    public final Context context;
    /**
     * Volatile so a flag set on one thread is seen on others; events may be added while another
     * thread reads them.
     */
    public volatile boolean created;
    public volatile boolean cancelled;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public PayTrace(Context context) {
        this.context = context;
    }
}
