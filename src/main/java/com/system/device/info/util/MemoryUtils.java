package com.system.device.info.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Memory sizes from ActivityManager.MemoryInfo and storage sizes of the data partition, in bytes.
 */
public class MemoryUtils {

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static long getUsedMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = memoryInfo(context);
        return memoryInfo.totalMem - memoryInfo.availMem;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getUsedStorage(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getTotalBytes() - statFs.getAvailableBytes();
    }

    public static long getTotalStorage(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /**
     * used as a whole-number percentage of total, digits only ("37"), because callers parse it
     * with Integer.parseInt; "0" when total is 0.
     */
    public static String getPercent(long used, long total) {
        if (total == 0) {
            return "0";
        }
        return String.valueOf(Math.round(used * 100.0 / total));
    }
}
