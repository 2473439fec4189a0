package app.lib.stats.cache;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Records each ad shown, by its placement tag, as an analytics event.
 */
public class NativeCache {

    public static void render(Activity activity, String adTag) {
        MobclickAgent.onEvent(activity, adTag);
    }
}
