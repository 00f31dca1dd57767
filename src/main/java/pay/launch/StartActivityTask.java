/*
 * Starts the pay activity from the session's activity, falling back to the trace's context when
 * the activity is null. On any throwable it logs and reports the failure, sets the status to
 * "scheme_failed" and notifies the lock, so the thread waiting for a result resumes.
 */
package pay.launch;

import android.content.Intent;

import log.EventLogger;

/**
 启动 Activity，失败时通知等待的线程
*/
public final class StartActivityTask implements Runnable{
    public final Intent intent;
    public final Object lock;
    public final PaySession owner;
    public StartActivityTask(PaySession owner,Intent intent,Object lock){
        this.owner = owner;
        this.intent = intent;
        this.lock = lock;
    }
    @Override
    public void run() {
        try {
            if (owner.activity != null) {
                owner.activity.startActivity(intent);
            } else {
                EventLogger.logEvent(owner.trace, "biz", "ErrActNull2", "");
                // When both the activity and the context are null, nothing is started and no
                // notify is sent from here.
                if (owner.trace.context != null) {
                    owner.trace.context.startActivity(intent);
                }
            }
        } catch (Throwable t) {
            EventLogger.logError(owner.trace, "biz", "ErrActEx2", t);
            PayErrorReporter.report(owner.activity, owner.trace, "startActivityEx");
            synchronized (lock) {
                try {
                    // The status is set inside the lock before notify, so the waiter sees
                    // "scheme_failed" on waking.
                    owner.resultStatus = "scheme_failed";
                    lock.notify();
                } catch (Throwable throwable) {
                    EventLogger.logError(owner.trace, "biz", "BSAResultEx", throwable);
                }
            }
        }
    }
}
