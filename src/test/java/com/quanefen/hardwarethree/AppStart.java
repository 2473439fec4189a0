package com.quanefen.hardwarethree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stark.common.core.appconfig.AppConfigManager;

/**
 * The start command: Robolectric as the Android host starts the manifest's Application, then the
 * launcher activity, follows the activities it starts and prints the texts of the screen it lands on.
 * -Dad1=N -Dad2=N set what the config server serves; -Dconfig.server=stopped starts without it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        Host.configServer(Integer.getInteger("ad1", 0), Integer.getInteger("ad2", 0),
                "stopped".equals(System.getProperty("config.server")));
    }

    @Test
    public void start() throws Exception {
        Host.feedMachineValues();
        AppConfigManager.AppConfig config = Host.awaitConfig(3000);
        System.out.println("config: " + (config == null ? "none" : "ad1=" + config.ad1 + " ad2=" + config.ad2));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.print(Host.screenTexts(screen));
        // The splash ad shows for its time, then the splash opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (Activity next = Host.follow(screen); next != null; next = Host.follow(screen)) {
            screen = next;
            System.out.println("screen: " + screen.getClass().getSimpleName());
            System.out.print(Host.screenTexts(screen));
        }
    }
}
