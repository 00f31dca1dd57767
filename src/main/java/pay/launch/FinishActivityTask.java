/*
 * Wraps a finish call on the held activity in a Runnable, so closing that screen can be queued and
 * run later.
 */
package pay.launch;

import android.app.Activity;

public final class FinishActivityTask implements Runnable{
    public final Activity activity;
    public FinishActivityTask(Activity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
