/*
 * Runs on the UI thread to start rendering an interstitial express ad and call NativeCache.render
 * with a fixed id; ExpressInteractionListener shows the ad later, on render success.
 */
package app.ads;

import app.lib.stats.cache.NativeCache;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ShowExpressAdTask implements Runnable {
    public final ExpressAdListener listener;
    public final TTNativeExpressAd ad;

    public ShowExpressAdTask(ExpressAdListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.render();
        NativeCache.render(listener.activity, "ID_AD_Interstitial");
    }
}
