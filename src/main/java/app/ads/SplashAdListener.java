/*
 * Receives the splash ad result for SplashActivity and decides whether the ad shows. Error,
 * timeout, a null ad, an ad1 flag other than 1, a null splash view and a finishing activity each
 * lead to finishSplash. Otherwise it calls NativeCache.render, places the splash view in the
 * container, and ends the splash on skip or time-over.
 */
package app.ads;

import android.view.View;

import app.lib.stats.cache.NativeCache;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import stark.common.core.appconfig.AppConfigManager;

public class SplashAdListener implements TTAdNative.SplashAdListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.finishSplash();
    }

    @Override
    public void onTimeout() {
        activity.finishSplash();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            activity.finishSplash();
            return;
        }
        AppConfigManager.AppConfig appConfig = AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
        // The config is checked only after the ad has loaded, so the request is still made when
        // ad1 is off; a null config counts as off.
        boolean ad1Disabled = appConfig == null || appConfig.ad1 != 1;

        if (ad1Disabled) {
            activity.finishSplash();
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // The view is not added once the activity is finishing, and a null view ends the splash
        // instead.
        if (view != null && !activity.isFinishing()) {
            NativeCache.render(activity, "ID_AD_Launch");
            activity.container.removeAllViews();
            //把SplashView 添加到ViewGroup中
            activity.container.addView(view);
        } else {
            activity.finishSplash();
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {
                activity.finishSplash();
            }

            @Override
            public void onAdTimeOver() {
                activity.finishSplash();
            }
        });
    }
}
