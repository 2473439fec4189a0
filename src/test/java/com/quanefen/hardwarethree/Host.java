package com.quanefen.hardwarethree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Plays the Android host's part for the start command and the tests: the config server on this
 * machine, the device's readings, following started activities and reading what a screen shows.
 */
public final class Host {
    public static ConfigServer server;

    /** Starts the config server once and points the app's config URL at it; stopped, the URL points at a closed port. */
    public static ConfigServer configServer(int ad1, int ad2, boolean stopped) throws Exception {
        if (server == null) {
            server = ConfigServer.start("YOUR_CONFIG_APP_ID", "YOUR_CONFIG_SECRET", ad1, ad2);
            System.setProperty("config.base.url", server.baseUrl());
            if (stopped) {
                server.stop();
            }
        }
        return server;
    }

    /** Runs the main looper until the start-up config request has been answered, for at most ms milliseconds. */
    public static AppConfigManager.AppConfig awaitConfig(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (AppConfigManager.AppConfigManagerHolder.sManager.appConfig != null) {
                break;
            }
            Thread.sleep(10);
        }
        return AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
    }

    /** Feeds this machine's memory, disk and power readings to the emulated device. */
    public static void feedMachineValues() throws Exception {
        long total = 0;
        long available = 0;
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            String[] parts = line.split("\\s+");
            if (parts[0].equals("MemTotal:")) {
                total = Long.parseLong(parts[1]) * 1024;
            } else if (parts[0].equals("MemAvailable:")) {
                available = Long.parseLong(parts[1]) * 1024;
            }
        }
        memory(total, available);
        File disk = new File("/");
        storage(disk.getTotalSpace(), disk.getUsableSpace());
        int level = 100;
        boolean plugged = true;
        File[] supplies = new File("/sys/class/power_supply").listFiles();
        for (File supply : supplies == null ? new File[0] : supplies) {
            Path type = supply.toPath().resolve("type");
            if (Files.exists(type) && Files.readString(type).trim().equals("Battery")) {
                level = Integer.parseInt(Files.readString(supply.toPath().resolve("capacity")).trim());
                plugged = !Files.readString(supply.toPath().resolve("status")).trim().equals("Discharging");
            }
        }
        battery(level, plugged);
    }

    public static void memory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    public static void storage(long total, long available) {
        int blocks = (int) (total / ShadowStatFs.BLOCK_SIZE);
        int free = (int) (available / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, free, free);
    }

    /** The sticky battery broadcast and the battery service's capacity. */
    public static void battery(int level, boolean plugged) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        context.sendStickyBroadcast(intent);
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
    }

    /** Creates, starts and resumes the activity that from started last, as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** The texts the screen shows, one "view id: text" a line. */
    public static String screenTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            out.append(name).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the view with this id in the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
