/*
 * Drives one splash ad from load to exit. A successful load puts the ad's view into the helper's
 * container and registers this same object for the ad's interaction events. Every terminal event
 * (load error, load timeout, click, skip or countdown end) calls helper.end(), which reports true
 * to the waiting callback; showing the ad does nothing.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;

/**
 * Shows the loaded splash ad; its end, skip, click, a load error or the timeout all leave the
 * splash screen.
 */
public final class SplashAdListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final SplashAdHelper helper;
    public final AdvertData advert;

    public SplashAdListener(SplashAdHelper helper, AdvertData advert) {
        this.helper = helper;
        this.advert = advert;
    }

    @Override
    public void onError(int code, String message) {
        helper.end();
    }

    @Override
    public void onTimeout() {
        helper.end();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        helper.show(ad.getSplashView());
        // Registered only after the view is shown, so skip, click and countdown end come back to
        // this object.
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdClicked(View view, int type) {
        helper.end();
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        helper.end();
    }

    @Override
    public void onAdTimeOver() {
        helper.end();
    }
}
