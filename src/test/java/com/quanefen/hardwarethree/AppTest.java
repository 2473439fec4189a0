package com.quanefen.hardwarethree;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Base of the app's tests: the config server runs on this machine, each test starts once the
 * start-up config request of its Application has been answered, and the config is cleared after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        Host.configServer(0, 0, false);
    }

    @Before
    public void awaitStartUpConfig() throws Exception {
        assertNotNull("start-up config", Host.awaitConfig(5000));
    }

    @After
    public void clearConfig() {
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig = null;
    }

    /** Sets the ad switches as if the config server had served them. */
    public static void config(int ad1, int ad2) {
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig.ad1 = ad1;
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig.ad2 = ad2;
    }

    /** Lets the main looper's clock run on by ms milliseconds, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
