package handler;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Keeps the device OAID that Umeng hands back, in the activity's "permission" preferences.
 */
public final class OaidListener implements OnGetOaidListener {
    public final Activity activity;

    public OaidListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetOaid(String oaid) {
        // apply() writes in the background, but a read right after in this process already sees
        // the value. A null oaid removes the key.
        activity.getSharedPreferences("permission", Context.MODE_PRIVATE).edit().putString("oaid", oaid).apply();
    }
}
