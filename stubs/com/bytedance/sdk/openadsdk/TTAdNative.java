// Stand-in for the ad SDK's loader: answers each load on the main looper with a plain ad, or with
// onError when TTAdSdk.init was never called or the slot has no code id. No network; ads are plain
// views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    static final int ERROR_CODE = -1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> {
            String error = error(slot);
            if (error != null) {
                listener.onError(ERROR_CODE, error);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            String error = error(slot);
            if (error != null) {
                listener.onError(ERROR_CODE, error);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            handler.post(listener::onFullScreenVideoCached);
        });
    }

    /**
     * The plain ad is ready on the next turn of the main looper, well inside the timeout, so
     * onTimeout is never called.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            String error = error(slot);
            if (error != null) {
                listener.onError(ERROR_CODE, error);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    /** Why the slot cannot be answered, or null when it can. */
    private static String error(AdSlot slot) {
        if (TTAdSdk.config == null) {
            return "TTAdSdk.init was not called";
        }
        if (TextUtils.isEmpty(slot.codeId)) {
            return "AdSlot has no code id";
        }
        return null;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
