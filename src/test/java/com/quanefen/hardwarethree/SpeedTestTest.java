/*
 * Drives the speed test, result and history screens through their real activities under
 * Robolectric. Before each test, system properties point the ping host and download URL at
 * loopback. The Traffic shadow fixes the received-byte count, so the download speed can be worked
 * out. Robolectric's DownloadManager shadow records each request. complete() ends a request by
 * setting its status and broadcasting ACTION_DOWNLOAD_COMPLETE with its id. The result screen
 * stores each result as JSON in the "url" preferences under "netRecordBean", which saved() reads
 * back and the history screen lists. msToNextSample and awaitDelay poll the main looper to time
 * sampling and wait for the ping.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanefen.hardwarethree.activity.NetRecordActivity;
import com.quanefen.hardwarethree.activity.NetResultActivity;
import com.quanefen.hardwarethree.activity.NetTestActivity;
import com.quanefen.hardwarethree.bean.NetResultBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import app.binding.FragmentNetTestBinding;
import app.viewmodel.NetTestViewModel;
import jun.phhardware.util.R;

/** Speed test, result screen and history, driven through the real screens. */
public class SpeedTestTest extends AppTest {
    /**
     * The recorded download request's URI must equal this string exactly, as checked after the
     * second click.
     */
    private static final String URL = "http://127.0.0.1:9/download?size=25000000";

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

    @Before
    public void pointAtThisMachine() {
        // Set before each test builds its first screen. awaitDelay then waits for a reply from
        // this host.
        System.setProperty("speedtest.ping.host", "127.0.0.1");
        System.setProperty("speedtest.download.url", URL);
    }

    /** This app's traffic: the bytes received that the test sets. */
    @Implements(TrafficStats.class)
    public static class Traffic extends ShadowTrafficStats {
        /**
         * Returned for every uid and stays 0 until a test sets it. It is static, so the value set
         * by one test persists in the JVM.
         */
        static long received;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return received;
        }
    }

    @Test
    @Config(shadows = Traffic.class)
    public void speedTestPingsSamplesAndOpensResultWhenDownloadCompletes() throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // redraws leave the looper clock where the test puts it
        // The default active network is kept so it can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NetTestActivity screen = Robolectric.buildActivity(NetTestActivity.class).setup().get();
        FragmentNetTestBinding view = screen.binding;
        NetTestViewModel model = screen.viewModel;
        // With no active network, the click must only show the toast: no download is enqueued and
        // the label does not change.
        view.startTestText.performClick();
        idle(0);
        assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals("开始测速", view.startTestText.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        view.startTestText.performClick();
        idle(0);
        assertEquals("测速中，请稍等...", view.startTestText.getText().toString());
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The view model's downloadId is used to look up the request the shadow recorded.
        DownloadManager.Request request = shadowOf(downloads).getRequest(model.downloadId);
        assertEquals(URL, shadowOf(request).getUri().toString());
        assertTrue(view.downloadSpeedText.getText().toString().matches("\\d+\\.\\d+MB/s"));
        assertTrue(view.uploadSpeedText.getText().toString().matches("\\d+\\.\\d+MB/s"));
        Traffic.received = 1 << 20; // 1 MB received
        Thread.sleep(200); // the speed is taken over the machine's time
        // With 1 ms idles, the next sample arrives 500 ms after marking, which is the sampling
        // period.
        assertEquals(500, msToNextSample(model));
        // The speed is 1 MB divided by elapsed seconds; if endTime - startTime is 250 ms, 1 / 0.25
        // gives 4 MB/s, matched within 0.01.
        float mbPerSecond = 1 / ((model.endTime - model.startTime) / 1000f);
        assertEquals(mbPerSecond, Float.parseFloat(view.downloadSpeedText.getText().toString().replace("MB/s", "")), 0.01f);
        String delay = awaitDelay(view.delayText);
        assertTrue(delay, delay.matches("\\d+(\\.\\d+)?ms"));

        // A click while a test runs must not enqueue a second download, so the count stays 1.
        view.startTestText.performClick();
        idle(0);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // On success the result screen is started with the three displayed texts as extras, and
        // the label returns to its idle text.
        complete(screen, request, DownloadManager.STATUS_SUCCESSFUL);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(NetResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(view.delayText.getText().toString(), result.getStringExtra("delay"));
        assertEquals(view.downloadSpeedText.getText().toString(), result.getStringExtra("downloadSpeed"));
        assertEquals(view.uploadSpeedText.getText().toString(), result.getStringExtra("uploadSpeed"));
        assertEquals("开始测速", view.startTestText.getText().toString());
    }

    @Test
    public void failedDownloadEndsTheTestWithoutResultAndDestroyingStopsSampling() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed later in the
        // middle of a test.
        ActivityController<NetTestActivity> controller = Robolectric.buildActivity(NetTestActivity.class).setup();
        NetTestActivity screen = controller.get();
        NetTestViewModel model = screen.viewModel;
        screen.binding.startTestText.performClick();
        idle(0);
        complete(screen, shadowOf(downloads).getRequest(model.downloadId), DownloadManager.STATUS_FAILED);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("开始测速", screen.binding.startTestText.getText().toString());
        // -1 means no sample came within 1 s, so a failed download stops the sampling.
        assertEquals(-1, msToNextSample(model));

        // A new test may start; destroying the screen in the middle of it stops the sampling and the receiver.
        screen.binding.startTestText.performClick();
        idle(0);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        controller.pause().stop().destroy();
        assertEquals(-1, msToNextSample(model));
        // After destroy, even a successful completion must start no result screen, because the
        // receiver is gone.
        complete(screen, shadowOf(downloads).getRequest(model.downloadId), DownloadManager.STATUS_SUCCESSFUL);
        assertNull(shadowOf(screen).getNextStartedActivity());
        model.testing = false; // clearing the view model leaves its ping reading; end it with the test
    }

    @Test
    @Config(shadows = WifiLevels.class)
    public void resultScreenShowsTheResultWithTheSignalsQualityAndAppendsItToTheHistory() {
        // -45 dBm is at the top level; with numLevels 5, (-45 + 100) × 4 / 45 = 4.
        wifi(-45);
        NetResultActivity screen = result("0.1ms", "1.5MB/s", "0.4MB/s");
        assertEquals("0.1ms", Host.text(screen, R.id.tv_net_result_delay));
        assertEquals("1.5MB/s", Host.text(screen, R.id.tv_net_result_download));
        assertEquals("0.4MB/s", Host.text(screen, R.id.tv_net_result_upload));
        assertEquals("WIFI", Host.text(screen, R.id.tv_net_result_type));
        assertEquals("优", Host.text(screen, R.id.tv_net_result_intranet_ip));
        assertEquals("100", Host.text(screen, R.id.tv_net_result_extranet_ip));
        // The result time is the date of the run, so the expected value is formatted at run time.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        assertEquals(today, Host.text(screen, R.id.tv_net_result_time));
        // Each result screen opened appends one entry to the stored list.
        assertEquals(1, saved().size());

        wifi(-70);
        screen = result("0.2ms", "2.0MB/s", "0.8MB/s");
        assertEquals("良", Host.text(screen, R.id.tv_net_result_intranet_ip));
        assertEquals("50", Host.text(screen, R.id.tv_net_result_extranet_ip));
        List<NetResultBean> saved = saved();
        assertEquals(2, saved.size());
        // Entries are kept oldest first: index 0 is the first result and index 1 the second.
        assertEquals("0.1ms", saved.get(0).getDelay());
        assertEquals("2.0MB/s", saved.get(1).getDownloadSpeed());
        assertEquals("0.8MB/s", saved.get(1).getUploadSpeed());
        assertEquals("WIFI", saved.get(1).getType());

        wifi(-88);
        screen = result("0.3ms", "0.5MB/s", "0.1MB/s");
        assertEquals("差", Host.text(screen, R.id.tv_net_result_intranet_ip));
        assertEquals("25", Host.text(screen, R.id.tv_net_result_extranet_ip));
    }

    @Test
    public void historyListsSavedResultsAndTheDeleteDialogCancelsOrClears() throws Exception {
        // This test has stored no results yet, so the history screen opened from the record link
        // must hide its list.
        NetTestActivity test = Robolectric.buildActivity(NetTestActivity.class).setup().get();
        test.findViewById(R.id.tv_net_record).performClick();
        NetRecordActivity empty = Host.follow(test);
        assertEquals(View.GONE, empty.findViewById(R.id.rv_net_record).getVisibility());

        // Opening the result screens is what saves the two entries the history screen then lists.
        result("0.1ms", "1.5MB/s", "0.4MB/s");
        result("0.2ms", "2.0MB/s", "0.8MB/s");
        NetRecordActivity screen = Robolectric.buildActivity(NetRecordActivity.class).setup().get();
        idle(0);
        RecyclerView list = screen.findViewById(R.id.rv_net_record);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        String time = saved().get(1).getResultTime();
        // Row texts are joined in view order by texts(). This test sets up no WIFI connection, so
        // the stored type is not "WIFI".
        assertEquals("移动网络|0.2ms|" + time + "|2.0MB/s|0.8MB/s|", texts(list.getChildAt(1)));

        screen.findViewById(R.id.iv_net_reocrd_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must hide the dialog and leave the list and both stored entries unchanged.
        dialog.findViewById(R.id.tv_delete_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals(2, saved().size());

        screen.findViewById(R.id.iv_net_reocrd_delete).performClick();
        // The same dialog object shows again, so the screen reuses one dialog for every delete
        // click.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_delete_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, list.getVisibility());
        // Confirm removes the stored list. Gson turns the missing (null) JSON into null, so
        // saved() returns null rather than an empty list.
        assertNull(saved());
    }

    /**
     * The device's WIFI signal levels: Robolectric's WifiManager gives one set level whatever the
     * RSSI; a device spreads the levels evenly from -100 dBm up to -55 dBm.
     */
    @Implements(WifiManager.class)
    public static class WifiLevels extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            // (rssi + 100) × (numLevels - 1) / 45 is clamped to the range 0 to numLevels - 1, with
            // integer division. With numLevels 5, -70 gives 30 × 4 / 45 = 2 and -88 gives 12 × 4 /
            // 45 = 1. Values below -100 go negative and clamp to 0.
            return Math.max(0, Math.min(numLevels - 1, (rssi + 100) * (numLevels - 1) / 45));
        }
    }

    /** Makes a WIFI connection at rssi dBm the active network. */
    private void wifi(int rssi) {
        // A connected, available WIFI network with subtype 0 becomes the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The RSSI is set on a new WifiInfo, which becomes the WifiManager's connection info.
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Marks the request with status and sends the host's download-complete broadcast. */
    private void complete(Activity screen, DownloadManager.Request request, int status) {
        shadowOf(request).setStatus(status);
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        // Idling runs the broadcast receiver before the caller checks for a started activity.
        idle(0);
    }

    /** Idles 1 ms at a time until the view model takes its next speed sample: the ms that took, -1 if none in 1 s. */
    private static int msToNextSample(NetTestViewModel model) {
        // A sample writes a real speed over the "?" marker, so the first change shows a sample was
        // taken. This needs the data value to be non-null.
        model.data.getValue().setUploadSpeed("?");
        for (int ms = 1; ms <= 1000; ms++) {
            idle(1);
            if (!"?".equals(model.data.getValue().getUploadSpeed())) {
                return ms;
            }
        }
        // No change within 1000 one-millisecond steps means sampling has stopped.
        return -1;
    }

    /** Runs the main looper until the ping's first reply replaces "--", for at most 5 s (the sleeps move the looper clock). */
    private static String awaitDelay(TextView delay) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        // The loop stops once the text leaves "--" or the wall-clock deadline passes. Either way
        // the current text is returned for the caller to check.
        while (delay.getText().toString().equals("--") && System.nanoTime() < end) {
            idle(0);
            Thread.sleep(10);
        }
        return delay.getText().toString();
    }

    private static NetResultActivity result(String delay, String download, String upload) {
        // These are the same three extra keys the test screen sends, as the asserts after the
        // successful download check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetResultActivity.class)
                .putExtra("delay", delay).putExtra("downloadSpeed", download).putExtra("uploadSpeed", upload);
        NetResultActivity screen = Robolectric.buildActivity(NetResultActivity.class, intent).setup().get();
        idle(0);
        return screen;
    }

    private List<NetResultBean> saved() {
        // Returns null when nothing has been saved yet or the history was cleared.
        String json = app.getSharedPreferences("url", Context.MODE_PRIVATE).getString("netRecordBean", null);
        // The anonymous TypeToken subclass keeps the generic List<NetResultBean> type, so Gson
        // builds NetResultBean elements.
        return new Gson().fromJson(json, new TypeToken<List<NetResultBean>>() { }.getType());
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by "|". Views that
     * are neither TextView nor ViewGroup add nothing, which gives strings like the one checked for
     * a history row.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
