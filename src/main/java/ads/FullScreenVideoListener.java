/*
 * Receives the outcome of a full-screen video ad request made for one activity by one loader. On
 * success the ad is shown at once in that activity, and then interaction and download listeners
 * are attached. On error, finishIfQuit closes MainActivity if the request came from its
 * quitAdLoader. FullScreenInteractionListener is given this object so it can reach the same
 * activity and loader.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import cn.torretia.newmymvpkotlin.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 全屏视频广告监听器
 */
public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    /**
     * 错误
     */
    @Override
    public final void onError(int code, String message) {
        // A null message throws here before finishIfQuit runs; the failure reports the name "s".
        Intrinsics.checkNotNullParameter(message, "s");
        finishIfQuit();
    }

    /**
     * The quit ad (loaded by MainActivity's back press with its quitAdLoader) ends the app once it
     * closes or fails.
     */
    public final void finishIfQuit() {
        // Compares by reference, so only the exact object held in quitAdLoader triggers finish. An
        // ad from any other FullScreenVideoLoader leaves the activity open.
        if (activity instanceof MainActivity && ((MainActivity) activity).quitAdLoader == loader) {
            activity.finish();
        }
    }
    /**
     * 广告加载完成后立即展示
     */
    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ttFullScreenVideoAd");
        // The ad is shown before its listeners are attached.
        ad.showFullScreenVideoAd(this.activity, TTAdConstant.RitScenes.HOME_GIFT_BONUS, null);
        // Throws NullPointerException when loader is null, before the interaction listener
        // captures this object.
        this.loader.getClass();
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        // Each loaded ad gets its own AppDownloadListener rather than the shared instance.
        ad.setDownloadListener(new AppDownloadListener());
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    public final Activity activity;
    public final FullScreenVideoLoader loader;

    public FullScreenVideoListener(Activity activity, FullScreenVideoLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ttFullScreenVideoAd");
    }
}
