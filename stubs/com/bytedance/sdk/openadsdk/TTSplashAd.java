// Stand-in for the ad SDK's splash ad: a plain view that reports its show, then its time-over
// while it is still on screen. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    /** How long the splash is shown before time-over, in ms. */
    static final int SHOW_TIME_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;

    TTSplashAd(Context context) {
        view = PlainAdView.create(context);
    }

    public View getSplashView() {
        return view;
    }

    /** A view taken off screen before its time is up ends without time-over. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        handler.post(() -> listener.onAdShow(view, PlainAdView.INTERACTION_NONE));
        handler.postDelayed(() -> {
            if (view.getParent() != null) {
                listener.onAdTimeOver();
            }
        }, SHOW_TIME_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
