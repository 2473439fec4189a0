/*
 * Handles a full-screen video ad result. It holds the manager, the caller's clean callback and the
 * activity. On load it sets an interaction listener and shows the ad on the UI thread, and closing
 * the video calls AdManager.cleanMemory with that callback. Errors and caching only log, so a
 * failed load never reaches cleanMemory.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.lib.stats.cache.NativeCache;
import app.lib.util.log.LogUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdManager manager;
    public final AdManager.CleanCallback callback;
    public final Activity activity;

    public FullScreenVideoListener(AdManager manager, AdManager.CleanCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.log(Log.ERROR, "BDADManager:", "FullScreenVideoAdListener --> onError: " + code + ", " + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Log.e("BDADManager:", "FullScreenVideoAdListener --> onFullScreenVideoAdLoad");
        // Set before the ad is shown, so that onAdClose is caught.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("BDADManager:", "FullScreenVideoAdListener --> onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("BDADManager:", "FullScreenVideoAdListener --> onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("BDADManager:", "FullScreenVideoAdListener --> onAdClose");
                // The only event here that runs the clean step; skipping or completing the video
                // only logs.
                manager.cleanMemory(callback);
            }

            @Override
            public void onVideoComplete() {
                Log.d("BDADManager:", "FullScreenVideoAdListener --> onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("BDADManager:", "FullScreenVideoAdListener --> onSkippedVideo");
            }
        });
        // Showing is posted to the activity's UI thread; the anonymous Runnable can use
        // ttFullScreenVideoAd because the parameter is effectively final.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                // Called with the activity and a fixed id string each time the video is shown.
                NativeCache.render(activity, "ID_AD_FullVideo");
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        // Only logs, at error level like onError; showing has already started in
        // onFullScreenVideoAdLoad without waiting for this.
        LogUtil.log(Log.ERROR, "BDADManager:", "FullScreenVideoAdListener --> onFullScreenVideoCached: ");
    }
}
