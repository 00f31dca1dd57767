/*
 * Lazily builds the ad SDK configuration, initializes the SDK once per process and hands back the
 * shared manager. getAdManager checks the static adManager. Only on the first call, under a class
 * lock, it builds a config from the given appId and the app_name string resource, attaches a
 * PrivacyController, fetches the manager, then runs init and start. Later calls return the cached
 * manager and ignore their context and appId.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.njwangshibang.szjw.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 初始化广告sdk
 */

public final class AdSdkInitializer {
    /**
     * Null until the first getAdManager call; after that every call returns this same object.
     */
    public static TTAdManager adManager;

    static {
        new AdSdkInitializer();
    }

    public static final TTAdManager getAdManager(Context context, String appId) {

        Intrinsics.checkNotNullParameter(context, "context");
        // The outer check skips the lock once the manager exists. The inner check stops a thread
        // that waited on the lock from initializing a second time.
        if (adManager == null) {
            synchronized (AdSdkInitializer.class) {
                if (adManager == null) {
                    TTAdConfig.Builder builder = new TTAdConfig.Builder();
                    TTAdConfig config = builder.appId(appId)
                            .appName(context.getResources().getString(R.string.app_name))
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .debug(true)
                            .directDownloadNetworkType(4, 3)
                            .supportMultiProcess(true)
                            .customController(new PrivacyController())
                            .build();
                    adManager = TTAdSdk.getAdManager();

                    // init receives the config built above before start is called. The start
                    // callback does nothing on either success or fail.
                    TTAdSdk.init(context, config);
                    TTAdSdk.start(new TTAdSdk.Callback() {

                        @Override
                        public final void fail(int code, String message) {
                        }

                        @Override
                        public final void success() {
                        }
                    });
                }
            }
        }
        return adManager;
    }

}
