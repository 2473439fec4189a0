/*
 * Robolectric tests of the home screen's clean-up and ad flows. Each test first sets the ad
 * switches with config(ad1, ad2), then builds the screen with home(), which feeds memory, storage
 * and battery values and registers two running processes. idle() moves the main looper's clock
 * forward so delayed ads and posted work fall due. assertCleaned() is the shared check of a
 * finished clean-up: the toast, the killed package and the refreshed memory readout.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;

import com.quanefen.hardwarethree.activity.CPUActivity;
import com.quanefen.hardwarethree.view.CircularProgressView;

import java.util.ArrayList;
import java.util.Arrays;

import jun.phhardware.util.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home clean-up (directly or through the full-screen video), the tiles' express ad, dislike toasts. */
public class AdFlowsTest extends AppTest {
    /**
     * 2^30 = 1073741824 bytes, as a long, so products such as 8 * GB are computed in 64 bits.
     */
    private static final long GB = 1L << 30;
    private static final String OWN = "com.quanefen.hardwarethree";

    private MainActivityNew home;
    private ActivityManager activityManager;

    /** The home screen on a device with 8 GB of memory, half of it used, and another app's process running. */
    private MainActivityNew home() {
        Host.memory(8 * GB, 4 * GB);
        Host.storage(64 * GB, 32 * GB);
        Host.battery(80, false);
        home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        activityManager = (ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE);
        // The app's own process last: were it killed, it would be the package recorded last.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                new RunningAppProcessInfo("com.other", 2, new String[]{"com.other.a", "com.other.b"}),
                new RunningAppProcessInfo(OWN, 1, new String[]{OWN})));
        // Runs the tasks already due, so the screen's start-up work finishes before a test reads
        // it.
        idle(0);
        return home;
    }

    private void assertCleaned() {
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
        // Robolectric records the last package passed to killBackgroundProcesses, and com.other.b
        // is the other process's last package.
        assertEquals("com.other.b", shadowOf(activityManager).getBackgroundPackage());
        // The readout is available over total: with 6 of 8 GB used before the click, 8 − 6 = 2 GB
        // are available, and 2 / 8 gives the 25%.
        assertEquals(Formatter.formatFileSize(home, 2 * GB) + "/" + Formatter.formatFileSize(home, 8 * GB),
                Host.text(home, R.id.tv_main_memory_total));
        assertEquals("25%", Host.text(home, R.id.tv_main_memory_surplus));
    }

    @Test
    public void cleanUpKillsOtherAppsAndRefreshesTheMemoryReadout() {
        config(0, 0);
        home();
        CircularProgressView ring = home.findViewById(R.id.cpv);
        assertEquals(50, ring.progress);
        // Raising the used memory after the screen has shown 50 means the values checked after the
        // click can only come from a fresh read.
        Host.memory(8 * GB, 6 * GB);
        home.findViewById(R.id.tv_main_clean_confirm).performClick();
        assertCleaned();
        // The ring still reads 50 right after the click and reaches 25 only once the clock has run
        // 1100 ms.
        idle(1100);
        assertEquals(25, ring.progress);
    }

    @Test
    public void cleanUpWaitsForTheFullScreenVideoWhenAd2IsOn() {
        // With ad2 on, the click goes through the full-screen video, so no toast appears until the
        // video closes.
        config(0, 1);
        home();
        Host.memory(8 * GB, 6 * GB);
        home.findViewById(R.id.tv_main_clean_confirm).performClick();
        idle(0);
        assertTrue("video shown", ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The first call lets the video's 5000 ms pass; the second runs anything that falls due at
        // that moment.
        idle(5000);
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertCleaned();
    }

    @Test
    public void tileShowsTheExpressAdOnlyWhenAd2IsOnAndOpensItsScreen() throws Exception {
        config(0, 0);
        home();
        home.findViewById(R.id.ll_main_cpu).performClick();
        idle(0);
        assertNull("no ad", ShadowDialog.getLatestDialog());
        assertEquals(CPUActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The switch is changed on the live screen without rebuilding it, so it is read when the
        // tile is clicked.
        config(0, 1);
        home.findViewById(R.id.ll_main_cpu).performClick();
        // The CPU screen is started at once, before the looper runs, and the ad dialog only
        // appears afterwards.
        assertEquals(CPUActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("express ad shown", ad.isShowing());
        idle(3000);
        idle(0);
        assertFalse("express ad dismissed", ad.isShowing());
        assertNull("dismissing cleans nothing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dislikeFeedbackToasts() {
        config(0, 1);
        home();
        home.findViewById(R.id.ll_main_cpu).performClick();
        idle(0);
        View mark = dislikeMark(ShadowDialog.getLatestDialog());
        // Each click on the mark opens a new choice dialog, and each choice leads to a different
        // toast.
        mark.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验", ShadowToast.getTextOfLatestToast());
        mark.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("您已成功提交反馈，请勿重复提交哦！", ShadowToast.getTextOfLatestToast());
        mark.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("点击取消 ", ShadowToast.getTextOfLatestToast());
    }

    /** The "不感兴趣" mark on the shown express ad. */
    private static View dislikeMark(Dialog ad) {
        ArrayList<View> found = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(found, "不感兴趣", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so the click cannot land on another view whose text
        // contains the same words.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
