package common.helper.app.ext.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanefen.hardwarethree.bean.NetResultBean;
import com.system.device.info.util.MemoryUtils;

import app.measure.NetResultListType;

import java.util.List;

/**
 * Reads the saved speed-test history (the activity points sharedPreferences at the "url" store)
 * and the memory sizes.
 */
public class AppUtils {
    public static SharedPreferences sharedPreferences;

    /**
     * The list stored under key as Gson JSON, or null when the key holds nothing.
     */
    public static List<NetResultBean> getDataList(String key) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new NetResultListType().getType());
    }

    public static long getTotalMemory(Context context) {
        return MemoryUtils.getTotalMemory(context);
    }

    public static long getAvailableMemory(Context context) {
        return MemoryUtils.getTotalMemory(context) - MemoryUtils.getUsedMemory(context);
    }
}
