// Stand-in for the Pangle (ByteDance) ad SDK's TTAdSdk: not served, so only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new StandInAds.Manager();
    static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init not called");
        } else {
            callback.success();
        }
    }
}
