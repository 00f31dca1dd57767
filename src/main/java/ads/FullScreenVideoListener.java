package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import pay.launch.BundleUtils;
import runtime.KotlinIntrinsics;

/**
 * 全屏视频广告监听器
 */
public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    /**
     * 错误
     */
    @Override
    public final void onError(int code, String message) {
        KotlinIntrinsics.checkNotNullParameter(message, "s");
    }
    /**
     * 广告加载完成后立即展示
     */
    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        KotlinIntrinsics.checkNotNullParameter(tTFullScreenVideoAd, "ttFullScreenVideoAd");
        tTFullScreenVideoAd.showFullScreenVideoAd(this.activity, TTAdConstant.RitScenes.HOME_GIFT_BONUS, (String) null);
        // Throws NullPointerException if the listener was built without a loader. Nothing else is
        // read from it.
        this.loader.getClass();
        // Fresh interaction and download listener objects are attached for every loaded ad.
        tTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new BundleUtils());
        tTFullScreenVideoAd.setDownloadListener(new AppDownloadListener());
    }

    /**
     * Both cache callbacks do nothing. The ad is shown only from onFullScreenVideoAdLoad.
     */
    @Override
    public final void onFullScreenVideoCached() {
    }

    public final Activity activity;
    public final FullScreenVideoLoader loader;

    public FullScreenVideoListener(Activity activity, FullScreenVideoLoader fullScreenVideoLoader) {
        this.activity = activity;
        this.loader = fullScreenVideoLoader;
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
        KotlinIntrinsics.checkNotNullParameter(tTFullScreenVideoAd, "ttFullScreenVideoAd");
    }
}
