// Stand-in for the ad SDK's entry point: keeps the config it is set up with and hands out the
// manager. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /** The config given to init; null until then, and every load fails while it is null. */
    public static TTAdConfig config;

    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
