/*
 * Runs a memory-clean step, first showing an interstitial express ad when the remote config allows
 * it. loadExpressAd reads the shared app config. When the ad2 flag is not 1, it calls cleanMemory
 * at once. Otherwise it requests one ad and passes an ExpressAdListener that carries the callback,
 * so cleanMemory runs after that ad is dismissed. cleanMemory kills other packages' background
 * processes, writes used/total memory and a percentage to the main screen, and animates the
 * progress ring to that percentage.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import app.binding.ActivityMainBinding;
import app.widget.ProgressAnimatorListener;
import com.quanefen.hardwarethree.MainActivityNew;
import com.quanefen.hardwarethree.view.CircularProgressView;
import com.system.device.info.util.MemoryUtils;

import java.util.List;

import stark.common.core.appconfig.AppConfigManager;

public final class AdManager {

    /**
     * When true, both interstitial and splash requests replace the given code id with a fixed
     * literal one; SplashActivity reads this through the shared instance.
     */
    public boolean testMode = false;

    public static class AdManagerHolder {
        /**
         * Created once, when the holder class is first initialized, and shared by every caller.
         */
        public static AdManager instance = new AdManager();
    }

    /**
     * Returns at once, and the ad result arrives later on ExpressAdListener; imageWidth and
     * imageHeight go to the slot as the express view's accepted size.
     */
    public void loadExpressAd(Activity activity, String codeId,
                              float imageWidth, float imageHeight,
                              CleanCallback callback) {

        AppConfigManager.AppConfig appConfig = AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
        // Ads are on only when the config exists and ad2 is exactly 1; a null config or any other
        // value counts as off.
        boolean ad2Valid = appConfig != null && appConfig.ad2 == 1;

        if (!ad2Valid) {
            // No ad loads; the caller's clean step runs at once (nothing, for a null callback).
            cleanMemory(callback);
            return;
        }

        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(testMode ? "YOUR_INTERSTITIAL_CODE_ID" : codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imageWidth, imageHeight)
                .build();

        // The listener keeps the caller's callback, so dismissing the ad runs its clean step
        mTTAdNative.loadInteractionExpressAd(adSlot, new ExpressAdListener(this, callback, activity));
    }

    /**
     * A non-null callback must be a MainActivityNew.MemoryCleanListener, or the cast throws
     * ClassCastException. This method updates views, so it must run on the main thread.
     */
    public void cleanMemory(CleanCallback callback) {
        // With a null callback nothing happens: no process is killed, no view changes and no toast
        // appears.
        if (callback != null) {
            MainActivityNew.MemoryCleanListener listener = (MainActivityNew.MemoryCleanListener) callback;
            ((ActivityMainBinding) MainActivityNew.getBinding(listener.activity)).circleProgress.setProgress(0);
            MainActivityNew activity = listener.activity;
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager
                    .getRunningAppProcesses();
            // getRunningAppProcesses can return null; the kill loop is then skipped, but the
            // memory figures are still refreshed.
            if (processes != null) {
                int count = 0;
                for (int i = 0; i < processes.size(); i++) {
                    ActivityManager.RunningAppProcessInfo procInfo = processes.get(i);
                    // Processes named after this app's own package are skipped. Each package
                    // hosted by any other process gets a kill request and adds one to count, so a
                    // package listed in two processes counts twice.
                    if (!procInfo.processName.equals("com.quanefen.hardwarethree")) {
                        String[] pkgNameList = procInfo.pkgList;
                        for (int j = 0; j < pkgNameList.length; j++) {
                            Log.e(MainActivityNew.class.getSimpleName(), "It will be killed, package name : ----------" + pkgNameList[j]);
                            activityManager.killBackgroundProcesses(pkgNameList[j]);
                            count++;
                            Log.e(MainActivityNew.class.getSimpleName(), "count : ----------" + count);
                        }
                    }
                }
            }
            // 获取内存的大小
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            //内存 MB 数 1024KB=1MB
            long availMb = memInfo.availMem / 1024 / 1024;
            ((ActivityMainBinding) activity.binding).tvMemoryDetail.setText(Formatter.formatFileSize(activity, MemoryUtils.getUsedMemory(activity)) + "/" + Formatter.formatFileSize(activity, MemoryUtils.getTotalMemory(activity)));
            // The percent text is parsed as an int below, so getPercent must return a whole
            // number; text such as "62.5" would throw NumberFormatException.
            String percent = MemoryUtils.getPercent(MemoryUtils.getUsedMemory(activity), MemoryUtils.getTotalMemory(activity));
            ((ActivityMainBinding) activity.binding).tvCirclePercent.setText(percent + "%");
            Log.e("MainActivityNew", "数据：" + percent);
            CircularProgressView progressView = ((ActivityMainBinding) activity.binding).circleProgress;
            int target = Integer.parseInt(percent);
            // Runs from the view's current field to the target over 1000 ms; the overshoot
            // interpolator goes a little past the target, e.g. above 62 for a target of 62, then
            // settles back on it.
            ValueAnimator animator = ValueAnimator.ofInt(progressView.current, target);
            animator.addUpdateListener(new ProgressAnimatorListener(progressView));
            animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(1000);
            animator.start();

            Toast.makeText(activity, "清理完毕", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Has no methods; it only carries the caller's object through the ad listeners to cleanMemory.
     */
    public interface CleanCallback {

    }

}
