/*
 * Receives the result of the interstitial express ad request made by AdManager.loadExpressAd. It
 * holds the manager, the caller's clean callback and the activity, so later listeners can reach
 * them. On load it takes the first ad, attaches listeners, and posts a ShowExpressAdTask to the UI
 * thread.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.lib.util.log.LogUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ExpressAdListener implements TTAdNative.NativeExpressAdListener {

    public final AdManager adManager;
    public final AdManager.CleanCallback callback;
    public final Activity activity;

    public ExpressAdListener(AdManager adManager, AdManager.CleanCallback callback, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // A failed load only logs; cleanMemory is not called, so the callback's clean step does
        // not run on this path.
        LogUtil.log(Log.ERROR, "BDADManager:", code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty list or a null first ad also returns here without running the clean step.
        if (ads.isEmpty()) {
            return;
        }
        TTNativeExpressAd mTTAd = ads.get(0);
        if (mTTAd == null) {
            return;
        }

        // Listeners are attached before the render task is posted, so render success and dismissal
        // reach ExpressInteractionListener.
        mTTAd.setExpressInteractionListener(new ExpressInteractionListener(this, mTTAd));

        mTTAd.setDislikeCallback(activity, new DislikeListener(this));
        activity.runOnUiThread(new ShowExpressAdTask(this, mTTAd));
    }
}
