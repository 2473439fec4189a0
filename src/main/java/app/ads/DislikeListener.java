/*
 * Answers the user's dislike choices on an interstitial ad with toasts, shown on the activity held
 * by the wrapped ExpressAdListener; onShow does nothing.
 */
package app.ads;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdListener listener;

    public DislikeListener(ExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value) {
        // The tabs and newline lay out the thank-you text on two lines in a long toast.
        Toast.makeText(listener.activity, "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(listener.activity, "点击取消 ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefuse() {
        Toast.makeText(listener.activity, "您已成功提交反馈，请勿重复提交哦！", Toast.LENGTH_LONG).show();
    }
}
