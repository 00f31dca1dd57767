package ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * The layout a banner ad is shown in; a new banner replaces the one before.
 */
public final class BannerContainer {
    public final ViewGroup container;

    public BannerContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Clearing first keeps at most one banner view in the container at a time.
     */
    public void show(TTNativeExpressAd ad) {
        container.removeAllViews();
        container.addView(ad.getExpressAdView());
    }
}
