/*
 * Checks what the app's startup leaves behind and what the launcher splash does. restart() clears
 * the stored config, the analytics channel and the ad SDK config, reruns the Application's
 * onCreate and returns the config it waited for; each test then reads those static results. The
 * channel test points the ApplicationInfo's sourceDir at a temporary zip whose archive comment
 * carries the channel, and restores the real path afterwards. The splash test builds
 * SplashActivity, idles, and checks whether a splash view was added and which activity starts
 * next.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stark.common.core.appconfig.AppConfigManager;

/** App.onCreate (channel, analytics, remote config, ad SDK) and the launcher's splash. */
public class StartUpTest extends AppTest {

    /** Runs the manifest Application's onCreate again and waits for its config request to be answered. */
    private static AppConfigManager.AppConfig restart() throws InterruptedException {
        // Cleared first so each assertion sees what this onCreate set, not a value left over from
        // an earlier start.
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig = null;
        UMConfigure.channel = null;
        TTAdSdk.config = null;
        RuntimeEnvironment.getApplication().onCreate();
        return Host.awaitConfig(5000);
    }

    @Test
    public void startUpStoresServedConfigAndSetsUpAnalyticsAndAds() throws Exception {
        // The values the stored config must echo back; they are reset in finally so later tests
        // start with both at 0.
        Host.server.ad1 = 1;
        Host.server.ad2 = 0;
        try {
            AppConfigManager.AppConfig config = restart();
            assertNotNull("config stored", config);
            assertEquals(1, config.ad1);
            assertEquals(0, config.ad2);
            assertEquals("huawei", UMConfigure.channel);
            assertEquals("YOUR_TT_APP_ID", TTAdSdk.config.appId);
            assertFalse(TTAdSdk.config.debug);
        } finally {
            Host.server.ad1 = 0;
            Host.server.ad2 = 0;
        }
    }

    @Test
    public void channelIsReadFromTheApkCommentElseHuawei() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        String sourceDir = info.sourceDir;
        try {
            // The comment is JSON; an extra key alongside channel does not stop the channel from
            // being picked up.
            info.sourceDir = apk("{\"channel\":\"x\",\"k\":\"v\"}").getPath();
            restart();
            assertEquals("x", UMConfigure.channel);

            // A zip with no archive comment falls back to the default channel.
            info.sourceDir = apk(null).getPath();
            restart();
            assertEquals("huawei", UMConfigure.channel);
        } finally {
            info.sourceDir = sourceDir;
        }
    }

    /**
     * Writes a minimal zip with one dummy entry and, when a comment is given, that archive
     * comment; the file is removed when the JVM exits.
     */
    private static File apk(String comment) throws Exception {
        File file = File.createTempFile("app", ".apk");
        file.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
            if (comment != null) {
                zip.setComment(comment);
            }
        }
        return file;
    }

    @Test
    public void splashShowsTheAdOnlyWhenAd1IsOnThenOpensHome() {
        // With ad1 on, a splash view is added and home is held back; only after the 3100 idle does
        // home start and the splash finish.
        config(1, 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertEquals("splash view shown", 1, splash.container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(3100);
        assertHomeStarted(splash);

        // With ad1 off, nothing is added to the container and home is started straight away.
        config(0, 0);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertEquals("no splash view", 0, splash.container.getChildCount());
        assertHomeStarted(splash);
    }

    private static void assertHomeStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("home started", next);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
