package ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Follows a shown full-screen ad; closing it ends the app when it is the quit ad.
 */
public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoListener owner;

    public FullScreenInteractionListener(FullScreenVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    /**
     * Closing is the only event acted on. Whether the app ends is left to the owner's
     * finishIfQuit.
     */
    @Override
    public void onAdClose() {
        owner.finishIfQuit();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
