/*
 * Shows a one-time battery snapshot. initData reads the charge percentage from BatteryManager and
 * the plug state from the last ACTION_BATTERY_CHANGED broadcast. It writes both into the bound
 * views and picks a remaining-time label from a fixed table keyed by the percentage. Nothing
 * refreshes afterwards.
 */
package com.quanefen.hardwarethree.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;

import app.binding.BatteryActivityBaseBinding;

import app.hardware.core.util.BatteryUtils;

import lib.base.core.activity.BindingActivity;

import jun.phhardware.util.R;

public class BatteryActivity extends BindingActivity<BatteryActivityBaseBinding> implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_battery_back) {
      this.finish();
    }
  }

  @Override
  public void initData() {
    //获取电池当前电量
    BatteryManager manager = (BatteryManager) this.getSystemService(BATTERY_SERVICE);
    // Percentage from 0 to 100. It is read once, so later changes in charge are not shown.
    int Capacity = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

    //获取充电状态
    IntentFilter intent = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // With a null receiver nothing is registered. The call only returns the intent of the current
    // sticky broadcast, so there is nothing to unregister later.
    Intent batteryStatus = this.registerReceiver(null, intent);
    int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    // EXTRA_PLUGGED is 0 on battery and nonzero for AC, USB or wireless, so any power source
    // counts as charging.
    boolean isCharging = plugged != 0;
    Log.d(BatteryUtils.class.getSimpleName(), "isCharging = " + isCharging);
    if (isCharging) {
      binding.batteryUserTime.setText("正在充电");
    } else {
      binding.batteryUserTime.setText("没有充电");
    }
    binding.batteryState.setText(Capacity + "%");
    //极其懒散的估算续命时长
    if (Capacity >= 95) {
      binding.batteryElectricityQuantity.setText("22小时36分钟");
    } else if (Capacity >= 90 && Capacity < 95) {
      binding.batteryElectricityQuantity.setText("21小时48分钟");
    } else if (Capacity >= 80 && Capacity < 90) {
      binding.batteryElectricityQuantity.setText("19小时55分钟");
    } else if (Capacity >= 70 && Capacity < 80) {
      binding.batteryElectricityQuantity.setText("18小时55分钟");
    } else if (Capacity >= 60 && Capacity < 70) {
      binding.batteryElectricityQuantity.setText("15小时22分钟");
    } else if (Capacity >= 50 && Capacity < 60) {
      binding.batteryElectricityQuantity.setText("12小时15分钟");
    } else if (Capacity >= 40 && Capacity < 50) {
      binding.batteryElectricityQuantity.setText("10小时32分钟");
    } else if (Capacity >= 30 && Capacity < 40) {
      binding.batteryElectricityQuantity.setText("6小时28分钟");
    } else if (Capacity >= 25 && Capacity < 30) {
      binding.batteryElectricityQuantity.setText("5小时10分钟");
    } else if (Capacity >= 20 && Capacity < 25) {
      binding.batteryElectricityQuantity.setText("3小时58分钟");
    } else if (Capacity >= 15 && Capacity < 20) {
      binding.batteryElectricityQuantity.setText("1小时52分钟");
    } else if (Capacity >= 10 && Capacity < 15) {
      binding.batteryElectricityQuantity.setText("1小时03分钟");
    } else if (Capacity >= 5 && Capacity < 10) {
      binding.batteryElectricityQuantity.setText("32分钟");
    } else {
      binding.batteryElectricityQuantity.setText("10分钟");
    }
  }

  @Override
  public void initView() {
    // Routes presses to onClick, which closes the screen only for the view whose id is
    // iv_battery_back.
    binding.batteryBack.setOnClickListener(this);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_battery;
  }
}
