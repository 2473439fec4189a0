// Stand-in for the ad SDK's interstitial express ad: renders a plain view at the slot's size and
// shows it in a dialog that closes after a while. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    /** How long the dialog is shown before it is dismissed, in ms. */
    static final int SHOW_TIME_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final View view;
    private AdInteractionListener listener;
    /** Kept for the dislike dialog, which the plain ad never opens. */
    TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = PlainAdView.create(context);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        handler.post(() -> listener.onRenderSuccess(view, slot.expressViewAcceptedWidth,
                slot.expressViewAcceptedHeight));
    }

    /** Dismissing the dialog, on time or earlier by the user, reports onAdDismiss once. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
        handler.post(() -> listener.onAdShow(view, PlainAdView.INTERACTION_NONE));
        handler.postDelayed(dialog::dismiss, SHOW_TIME_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
