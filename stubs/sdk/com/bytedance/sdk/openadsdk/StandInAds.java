// Stand-in for the Pangle ad SDK's loading and rendering: every load answers on the main thread with a
// plain placeholder ad (a view with the word "AD" and a close button); an empty code id answers with an error.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

final class StandInAds {
    static final int ERROR_CODE_ID = 40006;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Native(context);
        }

        /**
         * Does nothing here, unlike Pangle, whose call may ask the user for permissions.
         */
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        private static boolean noCode(AdSlot slot) {
            return slot.codeId == null || slot.codeId.isEmpty();
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (noCode(adSlot)) {
                MAIN.post(() -> listener.onError(ERROR_CODE_ID, "empty code id"));
                return;
            }
            FullScreenAd ad = new FullScreenAd();
            MAIN.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }

        /**
         * The timeout is ignored and onTimeout is never called; Pangle calls onTimeout when a
         * splash load runs too long.
         */
        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            if (noCode(adSlot)) {
                MAIN.post(() -> listener.onError(ERROR_CODE_ID, "empty code id"));
                return;
            }
            MAIN.post(() -> listener.onSplashAdLoad(new SplashAd(context)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (noCode(adSlot)) {
                MAIN.post(() -> listener.onError(ERROR_CODE_ID, "empty code id"));
                return;
            }
            View view = placeholder(context, null, null);
            float density = context.getResources().getDisplayMetrics().density;
            int height = adSlot.expressHeight > 0 ? (int) (adSlot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            TTNativeExpressAd ad = () -> view;
            MAIN.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
        }
    }

    static final class FullScreenAd implements TTFullScreenVideoAd {
        private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

        /**
         * Adds the placeholder over the activity's content view instead of opening the SDK's video
         * screen; no video plays, so only onAdShow, onAdVideoBarClick and onAdClose reach the
         * listener.
         */
        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            View view = placeholder(activity, () -> {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClose();
                }
            });
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    static final class SplashAd implements TTSplashAd {
        private View view;
        private AdInteractionListener listener;

        SplashAd(Context context) {
            view = placeholder(context, () -> {
                if (listener != null) {
                    listener.onAdClicked(this.view, 1);
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdSkip();
                }
            });
        }

        @Override
        public View getSplashView() {
            return view;
        }

        /**
         * onAdShow is posted as soon as a listener is set, even if the view is never put on
         * screen; Pangle reports it when the view shows.
         */
        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
            MAIN.post(() -> listener.onAdShow(view, 1));
        }
    }

    /** A grey box with the word "AD"; its "关闭" button removes it and runs onClose. */
    static View placeholder(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.BLACK);
        box.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 24, 24, 24);
        box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (onClick != null) {
            box.setOnClickListener(v -> onClick.run());
        }
        close.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) box.getParent();
            if (parent != null) {
                parent.removeView(box);
            }
            if (onClose != null) {
                onClose.run();
            }
        });
        return box;
    }
}
