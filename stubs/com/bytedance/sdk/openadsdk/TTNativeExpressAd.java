// Stand-in for the ad SDK's interstitial express ad: renders a plain view at the slot's size and
// shows it in a dialog that closes after a while. The view carries a "不感兴趣" mark that opens a
// plain dislike dialog of reasons for the app's dislike callback. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    /** How long the dialog is shown before it is dismissed, in ms. */
    static final int SHOW_TIME_MS = 3000;

    /** The reasons the dislike dialog offers. */
    static final String[] DISLIKE_REASONS = {"不感兴趣", "内容重复", "广告过多"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final View view;
    private AdInteractionListener listener;
    /** Whether a reason was already chosen; a second choice is refused. */
    private boolean disliked;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = PlainAdView.create(context);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Puts the dislike mark on the ad; tapping it opens the dislike dialog for callback. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        TextView mark = new TextView(activity);
        mark.setText("不感兴趣");
        mark.setOnClickListener(v -> {
            new AlertDialog.Builder(activity)
                    .setItems(DISLIKE_REASONS, (dialog, which) -> {
                        if (disliked) {
                            callback.onRefuse();
                        } else {
                            disliked = true;
                            callback.onSelected(which, DISLIKE_REASONS[which]);
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> callback.onCancel())
                    .show();
            callback.onShow();
        });
        ((ViewGroup) view).addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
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
