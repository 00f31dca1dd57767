package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import common.ChooseCallbackWrapper;

/**
 * Holds what the splash ad needs: the container it is shown in, and the callback that leaves the
 * splash screen.
 */
public final class SplashAdHelper {
    public final ChooseCallbackWrapper callback;
    public final Activity activity;
    public final ViewGroup container;

    public SplashAdHelper(ChooseCallbackWrapper callback, Activity activity, ViewGroup container) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    /**
     * The ad view fills the container. Any earlier view is removed first, so only one is shown.
     */
    public void show(View adView) {
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The splash listener calls this from every exit event, always passing true to the callback.
     */
    public void end() {
        callback.onResult(true);
    }
}
