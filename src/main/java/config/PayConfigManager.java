package config;

import android.content.Context;

/**
 * The pay configuration: enabled = complete a pay whose page never opened as cancelled.
 */
public final class PayConfigManager {
    private static final PayConfigManager config = new PayConfigManager();
    /**
     * Stays true until PayTaskRunnable runs. It is volatile so other threads see the loaded value.
     */
    public volatile boolean enabled = true;

    public static PayConfigManager getConfig() {
        return config;
    }

    /** Loads the stored configuration. */
    public static final class PayTaskRunnable implements Runnable {
        public final Context context;

        public PayTaskRunnable(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // A missing key keeps the default true. The first read of these preferences goes to
            // disk, so run this off the main thread.
            config.enabled = context.getSharedPreferences("pay_config", Context.MODE_PRIVATE).getBoolean("enabled", true);
        }
    }
}
