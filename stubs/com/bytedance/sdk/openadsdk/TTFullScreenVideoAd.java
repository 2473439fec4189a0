// Stand-in for the ad SDK's full-screen video ad: a plain full-screen view that "plays" for a
// while, then reports complete and close. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    /** How long the video plays before it completes and closes, in ms. */
    static final int PLAY_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Dismissing the dialog, on time or earlier by the user, reports onAdClose once. */
    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(PlainAdView.create(activity));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        handler.post(listener::onAdShow);
        handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                listener.onVideoComplete();
                dialog.dismiss();
            }
        }, PLAY_TIME_MS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
