package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanefen.hardwarethree.bean.NetResultBean;
import com.system.device.info.util.MemoryUtils;

import app.measure.NetResultListType;

import java.util.List;

/**
 * The saved speed-test history (the activity points preferences at the "url" store) and storage
 * sizes.
 */
public class AppUtils {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * The list stored under key as Gson JSON, or null when the key holds nothing.
     */
    public static List<NetResultBean> getObjectMap(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new NetResultListType().getType());
    }

    public static long getUsedStorageSize(Context context) {
        return MemoryUtils.getUsedStorage(context);
    }

    public static long getTotalStorageSize(Context context) {
        return MemoryUtils.getTotalStorage(context);
    }
}
