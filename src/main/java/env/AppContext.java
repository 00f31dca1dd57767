package env;

import android.content.Context;

/**
 * The application context and app id the pay records are made for.
 */
public final class AppContext {
    private static final AppContext instance = new AppContext();
    public Context context;
    private String appId;

    public static AppContext getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        // Keeps the application context, not the caller's, so an activity passed in is not held
        // after it ends.
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * Null until init runs.
     */
    public String getAppId() {
        return appId;
    }
}
