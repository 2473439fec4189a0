/*
 * Robolectric tests for the home screen and the Battery, CPU, Memory and Storage screens. Each
 * test first feeds readings through Host: memory, disk blocks or a battery broadcast. It then
 * starts an activity, idles the main looper and compares view texts with values worked out from
 * the fed numbers. Where the screen shows this machine's CPU, the expected values are read from
 * /proc and /sys the same way. The home test also clicks each tile, follows the started activity
 * and checks that its back button finishes it.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ProgressBar;

import com.quanefen.hardwarethree.activity.BatteryActivity;
import com.quanefen.hardwarethree.activity.CPUActivity;
import com.quanefen.hardwarethree.activity.GadgesActivity;
import com.quanefen.hardwarethree.activity.MemoryActivity;
import com.quanefen.hardwarethree.activity.StorageActivity;
import com.quanefen.hardwarethree.view.CircularProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import jun.phhardware.util.R;

/** The home screen's summaries, its tiles, and the Battery, CPU, Memory and Storage screens. */
public class InfoScreensTest extends AppTest {
    /**
     * A decimal gigabyte, so 8 * GB is 8,000,000,000 bytes.
     */
    private static final long GB = 1_000_000_000L;

    /**
     * setup() creates, starts and resumes the activity. The idle then runs anything posted to the
     * main looper during start-up, before the views are read.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Expected sizes go through the same Android formatter and the activity's resources, so the
     * asserts do not depend on unit wording or rounding.
     */
    private static String size(Activity activity, long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    @Test
    public void homeShowsSummariesAndTilesOpenScreensThatGoBack() throws Exception {
        Host.memory(8 * GB, 2 * GB);                 // 6 GB used, 75 %
        Host.storage(4_096_000_000L, 2_457_600_000L); // 1,000,000 blocks, 600,000 free: 40 % used
        Host.battery(45, true);
        config(0, 0);
        MainActivityNew home = start(MainActivityNew.class);

        // The regex keeps only the cpu0, cpu1 and similar entries. Entries like cpufreq or cpuidle
        // have letters after "cpu" and are not counted.
        String[] cpus = new File("/sys/devices/system/cpu").list((dir, name) -> name.matches("cpu\\d+"));
        assertEquals(cpus.length + "核", Host.text(home, R.id.tv_main_cpu_size));
        assertTrue(Host.text(home, R.id.tv_main_cpu_percentage).matches("\\d+%"));
        // Used memory is total minus available: 8 GB - 2 GB = 6 GB, and 6 of 8 is the 75 % shown
        // below.
        assertEquals(size(home, 6 * GB), Host.text(home, R.id.tv_main_memory_size));
        assertEquals("75%", Host.text(home, R.id.tv_main_memory_percentage));
        assertEquals(75, ((ProgressBar) home.findViewById(R.id.progressbar_memory)).getProgress());
        assertEquals("75%", Host.text(home, R.id.tv_main_memory_surplus));
        assertEquals(75, ((CircularProgressView) home.findViewById(R.id.cpv)).progress);
        assertEquals(size(home, 6 * GB) + "/" + size(home, 8 * GB), Host.text(home, R.id.tv_main_memory_total));
        // Used storage is (1,000,000 - 600,000) blocks × 4,096 bytes = 1,638,400,000 bytes.
        assertEquals(size(home, 1_638_400_000L), Host.text(home, R.id.tv_main_storage_size));
        assertEquals("40%", Host.text(home, R.id.tv_main_storage_percentage));
        assertEquals(40, ((ProgressBar) home.findViewById(R.id.progress_storage)).getProgress());
        assertEquals("45%", Host.text(home, R.id.tv_main_battery_percentage));
        assertEquals(45, ((ProgressBar) home.findViewById(R.id.progress_percentage)).getProgress());
        // The capacity depends on the machine, so only its number-plus-mAh shape is checked.
        assertTrue(Host.text(home, R.id.tv_main_battery_size).matches("\\d+\\.\\d+mAh"));

        // Each pair holds the home tile id and the back-button id on the screen it opens. A 0
        // means that screen's back button is not checked.
        int[][] tiles = {
                {R.id.ll_main_battery, R.id.iv_battery_back}, {R.id.ll_main_cpu, R.id.iv_cpu_back},
                {R.id.ll_main_memory, R.id.iv_memory_back}, {R.id.ll_main_storage, R.id.iv_storage_back},
                {R.id.iv_main_gadges, 0}};
        // Kept in the same order as tiles, so index i pairs a tile with the activity it must
        // start.
        Class<?>[] screens = {BatteryActivity.class, CPUActivity.class, MemoryActivity.class,
                StorageActivity.class, GadgesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i][0]).performClick();
            // peekNextStartedActivity leaves the intent in place, so Host.follow can still take
            // and start it next.
            Intent started = shadowOf(home).peekNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Activity screen = Host.follow(home);
            if (tiles[i][1] != 0) {
                // The screen must not be finishing before the back click, so the later isFinishing
                // check can only come from that click.
                assertFalse(screen.isFinishing());
                screen.findViewById(tiles[i][1]).performClick();
                assertTrue(screens[i].getSimpleName() + " back", screen.isFinishing());
            }
        }
    }

    @Test
    public void batteryShowsChargeStateAndBand() {
        Host.battery(50, true);
        BatteryActivity plugged = start(BatteryActivity.class);
        assertEquals("50%", Host.text(plugged, R.id.tv_battery_state));
        assertEquals("正在充电", Host.text(plugged, R.id.tv_battery_user_time));
        // A level of 50 falls in the 50 to 59 band of the table in batteryBandEdges.
        assertEquals("12小时15分钟", Host.text(plugged, R.id.tv_battery_electricity_quantity));

        Host.battery(50, false);
        assertEquals("没有充电", Host.text(start(BatteryActivity.class), R.id.tv_battery_user_time));
    }

    @Test
    public void batteryBandEdges() {
        // The table gives the top and bottom level of each band. From 30 up to 89 the bands are 10
        // levels wide, 90–94 is 5 wide and 95–100 is 6. Below 30 every band is 5 levels wide, down
        // to 0–4.
        Object[][] edges = {
                {100, "22小时36分钟"}, {95, "22小时36分钟"}, {94, "21小时48分钟"}, {90, "21小时48分钟"},
                {89, "19小时55分钟"}, {80, "19小时55分钟"}, {79, "18小时55分钟"}, {70, "18小时55分钟"},
                {69, "15小时22分钟"}, {60, "15小时22分钟"}, {59, "12小时15分钟"}, {50, "12小时15分钟"},
                {49, "10小时32分钟"}, {40, "10小时32分钟"}, {39, "6小时28分钟"}, {30, "6小时28分钟"},
                {29, "5小时10分钟"}, {25, "5小时10分钟"}, {24, "3小时58分钟"}, {20, "3小时58分钟"},
                {19, "1小时52分钟"}, {15, "1小时52分钟"}, {14, "1小时03分钟"}, {10, "1小时03分钟"},
                {9, "32分钟"}, {5, "32分钟"}, {4, "10分钟"}, {0, "10分钟"}};
        for (Object[] edge : edges) {
            // A new activity is started for each level, after the new sticky broadcast has been
            // sent.
            Host.battery((Integer) edge[0], false);
            assertEquals("level " + edge[0], edge[1],
                    Host.text(start(BatteryActivity.class), R.id.tv_battery_electricity_quantity));
        }
    }

    @Test
    public void cpuShowsModelCoresUsageFrequencyAbi() throws Exception {
        String first = Files.readAllLines(Paths.get("/proc/cpuinfo")).get(0);
        // The expected model is the text after the first colon of /proc/cpuinfo's first line,
        // trimmed.
        String model = first.substring(first.indexOf(':') + 1).trim();
        String cores = String.valueOf(new File("/sys/devices/system/cpu").list((d, n) -> n.matches("cpu\\d+")).length);
        String freq;
        // This file is missing on machines without cpufreq support, and then the screen is
        // expected to show "N/A".
        try {
            freq = Files.readAllLines(Paths.get("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")).get(0).trim();
        } catch (IOException e) {
            freq = "N/A";
        }
        CPUActivity cpu = start(CPUActivity.class);

        assertEquals(model, Host.text(cpu, R.id.tv_cpu_name));
        // Both views must show the same count of cpuN directories.
        for (int id : new int[] {R.id.tv_cpu_total_number, R.id.tv_cpu_logical_core_max}) {
            assertEquals(cores, Host.text(cpu, id));
        }
        int online = Integer.parseInt(Host.text(cpu, R.id.tv_cpu_physical_kernel_number));
        int offline = Integer.parseInt(Host.text(cpu, R.id.tv_cpu_logical_core));
        assertTrue(online > 0);
        // Online and offline cores must add up to the total, with at least one online.
        assertEquals(Integer.parseInt(cores), online + offline);
        // The expected text is the os.arch of the JVM the tests run on.
        assertEquals(System.getProperty("os.arch"), Host.text(cpu, R.id.tv_cpu_framework));
        assertTrue(Host.text(cpu, R.id.tv_cpu_percentage_used).matches("\\d+%"));
        assertEquals(freq, Host.text(cpu, R.id.tv_cpu_frequency));
        assertEquals(Build.CPU_ABI, Host.text(cpu, R.id.tv_cpu_processor));
    }

    @Test
    public void memoryShowsTotalPssAndAvailable() {
        Host.memory(8 * GB, 3 * GB);
        MemoryActivity memory = start(MemoryActivity.class);
        // Total and available come straight from the fed MemoryInfo. The PSS view is checked only
        // for being non-empty.
        assertEquals(size(memory, 8 * GB), Host.text(memory, R.id.tv_memory_total));
        assertFalse(Host.text(memory, R.id.tv_memory_user).isEmpty());
        assertEquals(size(memory, 3 * GB), Host.text(memory, R.id.tv_memory_current));
    }

    @Test
    public void storageShowsUsedAndTotal() {
        Host.storage(4_096_000_000L, 1_024_000_000L); // 1,000,000 blocks, 250,000 free
        StorageActivity storage = start(StorageActivity.class);
        // 1,000,000 - 250,000 = 750,000 used blocks × 4,096 bytes = 3,072,000,000 bytes.
        assertEquals(size(storage, 3_072_000_000L), Host.text(storage, R.id.tv_storage_used));
        assertEquals(size(storage, 3_072_000_000L), Host.text(storage, R.id.tv_storage_available));
        assertEquals(size(storage, 4_096_000_000L), Host.text(storage, R.id.tv_storage_total));
    }
}
