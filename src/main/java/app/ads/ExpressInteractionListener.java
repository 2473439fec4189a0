/*
 * Follows one rendered interstitial express ad. Most events only log. A successful render shows
 * the ad over the activity, and dismissing it calls AdManager.cleanMemory with the callback kept
 * by ExpressAdListener, which is where the clean step finally runs.
 */
package app.ads;

import android.view.View;

import app.lib.util.log.LogUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final ExpressAdListener listener;
    public final TTNativeExpressAd ad;

    public ExpressInteractionListener(ExpressAdListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtil.debug("AdInteractionListener --> onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtil.debug("AdInteractionListener --> onAdShow");
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // A render failure only logs; nothing here shows the ad or runs the clean step.
        LogUtil.debug("AdInteractionListener --> onRenderFail: " + message + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtil.debug("AdInteractionListener --> onRenderSuccess", width, height);
        // The ad is shown only after render success, because ShowExpressAdTask only starts
        // rendering.
        ad.showInteractionExpressAd(listener.activity);
    }

    @Override
    public void onAdDismiss() {
        LogUtil.debug("AdInteractionListener --> onAdDismiss");
        listener.adManager.cleanMemory(listener.callback);
    }
}
