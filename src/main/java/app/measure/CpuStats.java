/*
 * Reads Linux kernel files to report CPU time counters, core counts and a usage percentage.
 * totalCpuTime parses the first line of /proc/stat into the shared static times record and returns
 * the sum of its fields. cpuUsagePercent calls totalCpuTime twice around a short sleep and
 * compares the two snapshots. Every method is static and all of them share the one times instance,
 * so concurrent callers overwrite each other's snapshot.
 */
package app.measure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CpuStats
{
  /**
   * Last snapshot written by totalCpuTime; each successful call overwrites it, and it keeps its
   * old values when /proc/stat cannot be opened.
   */
  public static CpuTimes times = new CpuTimes();

  public static class CpuTimes
  {
    public long user;
    public long nice;
    public long system;
    public long idle;
    public long iowait;
    public long irq;
    public long softirq;
  }

  /**
   * Accepts names made of "cpu" followed only by digits, such as cpu0 or cpu12, and rejects
   * cpufreq or cpuidle; a bare "cpu" also passes because the digit loop never runs.
   */
  public static final FileFilter cpuDirFilter = new FileFilter() {
    public boolean accept(File f) {
      String s = f.getName();
      if (s.startsWith("cpu")) {
        for (int i = 3; i < s.length(); i++) {
          char c = s.charAt(i);
          if (c < '0' || c > '9')
            return false;
        }
        return true;
      }
      return false;
    }
  };

  /**
   * 读取信息并计算 CPU 的所有内核的运行总时间/
   */
  public static long totalCpuTime() {
    String[] cpuInfos = null;
    try {
      // 获取系统的CPU总时间。
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
      String load = reader.readLine();
      reader.close();

      // Splitting on single spaces keeps an empty token for each repeated space; fields are read
      // from index 2 onward, so tokens 0 and 1 are never used.
      cpuInfos = load.split(" ");
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    if (cpuInfos == null) {
      return 0;
    }
    // 获取系统各项CPU时间，并相加。
    times.user = Long.parseLong(cpuInfos[2]);
    times.nice = Long.parseLong(cpuInfos[3]);
    times.system = Long.parseLong(cpuInfos[4]);
    times.idle = Long.parseLong(cpuInfos[5]);
    times.iowait = Long.parseLong(cpuInfos[6]);
    times.irq = Long.parseLong(cpuInfos[7]);
    times.softirq = Long.parseLong(cpuInfos[8]);

    return times.user +
        times.nice +
        times.system +
        times.idle +
        times.iowait +
        times.irq +
        times.softirq;
  }

  /**
   * 读取 CPU 的核心数。
   */
  public static int countCpuCores()
  {
    try
    {
      File dir = new File("/sys/devices/system/cpu/");
      // listFiles returns null when the path is not a readable directory; the resulting
      // NullPointerException is caught and 0 is returned.
      return dir.listFiles(cpuDirFilter).length;
    } catch (SecurityException se) {
    } catch (NullPointerException npe) {
    }
    return 0;
  }

  /**
   * 读取在线 CPU 的核心数：/sys/devices/system/cpu/online 列出在线核心的编号区间，如 "0-3,6" 为 5 个。
   */
  public static int countOnlineCores()
  {
    int count = 0;
    try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/online"))) {
      for (String range : reader.readLine().trim().split(",")) {
        String[] ends = range.split("-");
        // A single number counts as one core and a range a-b counts b-a+1, so "4-7" adds 4.
        count += ends.length == 1 ? 1 : Integer.parseInt(ends[1]) - Integer.parseInt(ends[0]) + 1;
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    // 0 when the file cannot be read.
    return count;
  }

  /**
   * 读取 CPU 的占用率。
   * 计算的公式为：
   * 得到两个时间间隔内：
   * 1. CPU 的总时间
   * 2. CPU 的空闲时间
   * 求出运行时间。
   * 使用((运行时间-上次运行时间)/(总时间-上次总时间))表示 CPU 的占用率。
   */
  public static float cpuUsagePercent() {

    float previousTotal = totalCpuTime();
    // Work is computed at once because the next totalCpuTime call overwrites the shared
    // times.idle.
    float previousWorkDone = previousTotal - times.idle;

    try
    {
      Thread.sleep(360);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    float currentTotal = totalCpuTime();
    float currentWorkDone = currentTotal - times.idle;

    // Example: totals 1000 then 1100 with idle 800 then 860 give work 200 then 240, so
    // (240-200)*100/100 = 40 percent.
    return (currentWorkDone - previousWorkDone) * 100 / (currentTotal - previousTotal);
  }
}
