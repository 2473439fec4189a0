/*
 * Static helpers over android.util.Log, with no state.
 */
package app.lib.util.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs the given parts joined by spaces.
 */
public class LogUtil {

    public static final String TAG = "LogUtil";

    public static void log(int priority, String tag, Object... msg) {
        Log.println(priority, tag, TextUtils.join(" ", msg));
    }

    /**
     * Always logs at debug level under TAG; debug("a", 1) logs "a 1".
     */
    public static void debug(Object... msg) {
        Log.d(TAG, TextUtils.join(" ", msg));
    }
}
