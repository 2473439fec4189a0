/*
 * Home screen that shows CPU, memory, storage and battery figures and opens the detail screens.
 * initViews registers a receiver for battery broadcasts, reads the battery design capacity through
 * reflection, and wires the click handlers. onDestroy unregisters that receiver, so the two calls
 * must stay paired. updateSystemInfo fills the gauges from CpuStats and MemoryUtils. onClick asks
 * AdManager for an express ad before each navigation. For the clean button it either loads a
 * full-screen video ad or runs AdManager.cleanMemory at once, depending on the remote config flag
 * ad2.
 */
package com.quanefen.hardwarethree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import app.binding.ActivityMainBinding;
import app.measure.CpuStats;
import com.quanefen.hardwarethree.activity.BatteryActivity;
import com.quanefen.hardwarethree.activity.CPUActivity;
import com.quanefen.hardwarethree.activity.GadgesActivity;
import com.quanefen.hardwarethree.activity.MemoryActivity;
import com.quanefen.hardwarethree.activity.StorageActivity;
import com.system.device.info.util.MemoryUtils;

import app.ads.AdManager;
import app.ads.FullScreenVideoListener;
import framework.common.basic.base.BaseActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import jun.phhardware.util.R;

import stark.common.core.appconfig.AppConfigManager;

public class MainActivityNew extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    /**
     * Stays 0 when the reflective read in initViews fails, in which case the label shows "0.0mAh".
     */
    public double batteryCapacity = 0;
    /**
     * The PowerProfile instance created in initViews; it stays null if creation fails.
     */
    public Object powerProfile;

    /**
     * The memory ring below shows the same used-memory percentage as the memory bar, with fixed
     * colors and stroke widths set on every refresh.
     */
    @Override
    public void updateSystemInfo() {
        ( (ActivityMainBinding) this.binding).tvCpuCores.setText(CpuStats.countCpuCores() + "核");
        ( (ActivityMainBinding) this.binding).tvCpuUsage.setText(((int) CpuStats.cpuUsagePercent()) + "%");
        ( (ActivityMainBinding) this.binding).pbCpu.setProgress((int) CpuStats.cpuUsagePercent());

        ( (ActivityMainBinding) this.binding).tvMemorySize.setText(Formatter.formatFileSize(this, MemoryUtils.getUsedMemory(this)));
        // The percentage comes back as a string and is reused for the label, the bar and the ring.
        // It must be a plain integer such as "42", because Integer.parseInt throws on "42.5" or on
        // an empty string.
        String memoryUse = MemoryUtils.getPercent(MemoryUtils.getUsedMemory(this), MemoryUtils.getTotalMemory(this));
        ( (ActivityMainBinding) this.binding).tvMemoryPercent.setText(memoryUse + "%");
        ( (ActivityMainBinding) this.binding).pbMemory.setProgress(Integer.parseInt(memoryUse));

        ( (ActivityMainBinding) this.binding).tvStorageSize.setText(Formatter.formatFileSize(this, MemoryUtils.getUsedStorage(this)));
        // The storage percentage follows the same rule: it must parse as a plain integer.
        String storageUse = MemoryUtils.getPercent(MemoryUtils.getUsedStorage(this), MemoryUtils.getTotalStorage( this));
        ( (ActivityMainBinding) this.binding).tvStoragePercent.setText(storageUse + "%");
        ( (ActivityMainBinding) this.binding).pbStorage.setProgress(Integer.parseInt(storageUse));

        ( (ActivityMainBinding) this.binding).tvMemoryDetail.setText(Formatter.formatFileSize(this, MemoryUtils.getUsedMemory(this)) + "/" + Formatter.formatFileSize(this, MemoryUtils.getTotalMemory(this)));
        ( (ActivityMainBinding) this.binding).tvCirclePercent.setText(memoryUse + "%");
        ( (ActivityMainBinding) this.binding).circleProgress.setProgress(Integer.parseInt(memoryUse));
        ( (ActivityMainBinding) this.binding).circleProgress.setProgColor(R.color.text_color);
        ( (ActivityMainBinding) this.binding).circleProgress.setProgWidth(50);
        ( (ActivityMainBinding) this.binding).circleProgress.setBackColor(R.color.main_progressbar_color);
        ( (ActivityMainBinding) this.binding).circleProgress.setBackWidth(55);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initViews() {
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level right
        // after registration, not only on the next change.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        registerReceiver(batteryReceiver, filter);


        // PowerProfile is a hidden platform class, reached by reflection. Any failure, such as a
        // missing class or a blocked method, is caught and leaves batteryCapacity at 0.
        try {
            Class powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Constructor powerProfileConstructor = powerProfileClass.getConstructor(Context.class);
            powerProfile = powerProfileConstructor.newInstance(this);
            // getBatteryCapacity returns a double, which invoke boxes; hence the cast to Double.
            Method batteryCapacityMethod = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity");
            batteryCapacity = (Double) batteryCapacityMethod.invoke(powerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("MainActivity", "电池容量: " + batteryCapacity);
        (( ActivityMainBinding)binding).tvBatteryCapacity.setText(batteryCapacity + "mAh");

        (( ActivityMainBinding)binding).ivMainGadges.setOnClickListener(this);
        (( ActivityMainBinding)binding).llMainCpu.setOnClickListener(this);
        (( ActivityMainBinding)binding).llMainBattery.setOnClickListener(this);
        (( ActivityMainBinding)binding).llMainMemory.setOnClickListener(this);
        (( ActivityMainBinding)binding).llMainStorage.setOnClickListener(this);
        (( ActivityMainBinding)binding).tvMainCleanConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each navigation case first requests a 600 by 900 express ad with a null listener and
        // then starts its screen, without waiting for the ad.
        switch (v.getId()) {
            case R.id.ll_main_battery:
                AdManager.AdManagerHolder.instance.loadExpressAd(MainActivityNew.this, "YOUR_EXPRESS_CODE_ID", 600.0F, 900.0F, null);
                intent = new Intent(this, BatteryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_cpu:
                AdManager.AdManagerHolder.instance.loadExpressAd(MainActivityNew.this, "YOUR_EXPRESS_CODE_ID", 600.0F, 900.0F, null);
                intent = new Intent(this, CPUActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_memory:
                AdManager.AdManagerHolder.instance.loadExpressAd(MainActivityNew.this, "YOUR_EXPRESS_CODE_ID", 600.0F, 900.0F, null);
                intent = new Intent(this, MemoryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_storage:
                AdManager.AdManagerHolder.instance.loadExpressAd(MainActivityNew.this, "YOUR_EXPRESS_CODE_ID", 600.0F, 900.0F, null);
                intent = new Intent(this, StorageActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_main_gadges:
                AdManager.AdManagerHolder.instance.loadExpressAd(MainActivityNew.this, "YOUR_EXPRESS_CODE_ID", 600.0F, 900.0F, null);
                intent = new Intent(this, GadgesActivity.class);
                startActivity(intent);
                break;
            // The clean button runs the same clean callback on both paths; only the ad step in
            // front of it differs.
            case R.id.tv_main_clean_confirm:
                AdManager adManager = AdManager.AdManagerHolder.instance;
                // The listener carries this activity, whose ring and memory texts cleanMemory
                // refreshes.
                AdManager.CleanCallback cleanCallback = new MemoryCleanListener(this);
                AppConfigManager.AppConfig appConfig = AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
                // Only a loaded config with ad2 == 1 turns on the video path. A null config, for
                // example before the request started in App has answered, takes the direct clean
                // path.
                boolean isFullPointRewardSwitchOn = appConfig != null && appConfig.ad2 == 1;
                if (isFullPointRewardSwitchOn) {
                    Context context = getApplicationContext();
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
                    // testMode chooses between the debug and release code ids, and the listener is
                    // given the same clean callback as the direct branch.
                    TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(adManager.testMode ? "YOUR_DEBUG_FULLSCREEN_CODE_ID" : "YOUR_FULLSCREEN_CODE_ID").build(),
                            new FullScreenVideoListener(adManager, cleanCallback, this));
                } else {
                    adManager.cleanMemory(cleanCallback);
                }
                break;

            default:
                break;
        }
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The percentage is level * 100 / scale in integer division. For example, level 45 and
            // scale 100 give 45, and level 2 and scale 3 give 66. A missing scale defaults to 100,
            // while a scale of 0 would throw ArithmeticException.
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                //获取当前电量
                int level = intent.getIntExtra("level", 0);
                //电量的总刻度
                int scale = intent.getIntExtra("scale", 100);
                Log.e("BatteryReceiver", "电池电量为" + ((level * 100) / scale) + "%");
                ( (ActivityMainBinding) binding).tvBatteryLevel.setText(((level * 100) / scale) + "%");
                ( (ActivityMainBinding) binding).pbBattery.setProgress(((level * 100) / scale));
            }
        }
    };

    /**
     * Gives static callers outside the class, such as AdManager, the activity's binding.
     */
    public static ViewDataBinding getBinding(MainActivityNew activity) {
        // Returns the activity's binding field itself.
        return activity.binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; the receiver stays registered until this
        // point.
        unregisterReceiver(batteryReceiver);
    }

    /**
     * The clean-up result handler of the home screen. AdManager.cleanMemory reads the activity from
     * it and refreshes its memory ring and texts after killing the background processes.
     */
    public static class MemoryCleanListener implements AdManager.CleanCallback {
        /**
         * A fixed reference to the activity whose views the clean-up refreshes.
         */
        public final MainActivityNew activity;

        public MemoryCleanListener(MainActivityNew activity) {
            this.activity = activity;
        }
    }
}
