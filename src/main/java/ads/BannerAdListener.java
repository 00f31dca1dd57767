package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Puts the first loaded banner into its container; a load error leaves the container empty.
 */
public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final BannerContainer container;

    public BannerAdListener(BannerContainer container) {
        this.container = container;
    }

    /**
     * A load error does nothing, so the container keeps whatever it already holds.
     */
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is shown; a null or empty list changes nothing.
        if (ads != null && !ads.isEmpty()) {
            container.show(ads.get(0));
        }
    }
}
