/*
 * Fills a CPU information screen once, in initData. The model name comes from the first line of
 * /proc/cpuinfo, core counts and usage from CpuStats, cpu0's current frequency from sysfs, and
 * architecture and ABI from system properties and Build. Read failures are printed, and the screen
 * then shows null or "N/A" instead of a value.
 */
package com.quanefen.hardwarethree.activity;

import android.os.Build;
import android.view.View;

import app.binding.ActivityCpuBinding;

import app.measure.CpuStats;

import lib.base.core.activity.BindingActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import jun.phhardware.util.R;

public class CPUActivity extends BindingActivity<ActivityCpuBinding> implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_cpu_back) {
      this.finish();
    }
  }


  @Override
  public void initData() {
// 读取型号
    String name = null;
    try {
      FileReader fr = new FileReader("/proc/cpuinfo");
      BufferedReader br = new BufferedReader(fr);
      // Only the first line is read. A split limit of 2 stops at the first colon plus whitespace,
      // so "x : a: b" gives "a: b".
      String text = br.readLine();
      br.close();
      String[] array = text.split(":\\s+", 2);
      name = array[1];
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // If reading failed, name is still null here.
    binding.modelText.setText(name);

    // 核心数量
    binding.coreText.setText(CpuStats.countCpuCores() + "");

    // 读取使用率
    binding.usageText.setText((int) CpuStats.cpuUsagePercent() + "%");

    // 读取频率
    String freq;
    try {
      FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
      BufferedReader br = new BufferedReader(fr);
      // The kernel reports this value in kHz. It is shown as read, with no unit.
      freq = br.readLine().trim();
      br.close();
    } catch (FileNotFoundException e) {
      freq = "N/A";
      e.printStackTrace();
    } catch (IOException e) {
      freq = "N/A";
      e.printStackTrace();
    }
    binding.freqText.setText(freq);

    // 架构
    binding.archText.setText(System.getProperty("os.arch"));

    // ABI
    binding.abiText.setText(Build.CPU_ABI);

    // 在线核心
    int online = CpuStats.countOnlineCores();
    binding.onlineCoreText.setText(online + "");

    // 离线核心
    binding.offlineCoreText.setText((CpuStats.countCpuCores() - online) + "");

    // 可用核心
    binding.totalCoreText.setText(CpuStats.countCpuCores() + "");
  }


  @Override
  public void initView() {
    binding.cpuBack.setOnClickListener(this);

  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_cpu;
  }
}
