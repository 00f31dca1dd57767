/*
 * Callback told when an activity goes to the background or comes back.
 */
package lifecycle;

import android.app.Activity;

public interface ActivityStateListener {
    void onStateChanged(Activity activity, boolean isBackground);
}
