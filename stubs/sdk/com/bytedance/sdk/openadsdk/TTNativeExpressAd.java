// Stand-in for the Pangle ad SDK's TTNativeExpressAd (banner).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}
