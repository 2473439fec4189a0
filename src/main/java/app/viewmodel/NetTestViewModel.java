/*
 * Runs a network speed test with three parts that share the data bean. PingThread parses
 * round-trip times from a ping process. speedTask recomputes the download speed and an estimated
 * upload speed every 500 ms from the bytes this app has received. downloadReceiver watches a
 * DownloadManager job and ends the test when the job succeeds or fails, by clearing testing (which
 * stops the ping loop) and removing speedTask from handler. onCleared unregisters the receiver and
 * removes speedTask.
 */
package app.viewmodel;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.TrafficStats;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quanefen.hardwarethree.activity.NetResultActivity;
import com.quanefen.hardwarethree.bean.NetTestBean;

import lib.base.core.viewmodel.BaseViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

/**
 * context, downloadManager, downloadId, startTime and startRxBytes are not assigned here. They
 * must be set before speedTask or the receiver runs.
 */
public class NetTestViewModel extends BaseViewModel
{
  public MutableLiveData<NetTestBean> data;
  public DownloadManager downloadManager;
  public DownloadManager.Request request;
  public long startTime;
  public long endTime;
  public long downloadId;
  /**
   * Created on the constructing thread's looper; ping results and speed updates are posted through
   * it, so the bean is changed on that thread.
   */
  public Handler handler = new Handler();
  public Random random = new Random();
  public long startRxBytes;
  public Context context;
  public boolean testing = false;


  public NetTestViewModel() {
    data = new MutableLiveData<>();
    //  初始化测速数据
    data.setValue(new NetTestBean("--", "--", "0", "--", "开始测速"));
  }

  @Override
  public void onCleared() {
    super.onCleared();
    //  清除注册的广播
    context.unregisterReceiver(downloadReceiver);
    handler.removeCallbacks(speedTask);
  }

  /**
   * Ping 线程
   */
  public class PingThread extends Thread
  {
    public void run() {
      super.run();
      try {
        Process process = Runtime.getRuntime().exec("ping " + System.getProperty("speedtest.ping.host", "www.baidu.com"));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String ping;
        // testing is checked only after each line arrives, so the loop ends on the first line read
        // after it turns false, or when output ends.
        while ((ping = reader.readLine()) != null && testing) {
          if (ping.contains("time=")) {
            int index = ping.indexOf("time=");
            // For a line ending in "time=23.4 ms" this extracts "23.4"; a line with "time=" but no
            // " ms" makes substring throw StringIndexOutOfBoundsException.
            String finalPing = ping.substring(index + "time=".length(), ping.indexOf(" ms"));
            // finalPing is effectively final, which lets the posted Runnable capture it.
            handler.post(new Runnable() {
              @Override
              public void run() {
                data.getValue().setDelay(finalPing + "ms");
                data.getValue().notifyChange();
              }
            });
          }
        }
        reader.close();
        process.destroy();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 定期计算网络速度并进行 UI 更新
   */
  public Runnable speedTask = new Runnable() {
    public void run() {
      //  记录结束时间
      endTime = System.currentTimeMillis();
      //  计算当前流量（本应用收到的字节数）
      long totalRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
      //  计算网络下载速度：字节/秒换算为 MB/s
      float speed_download = (((totalRxBytes - startRxBytes) * 1000f) / 1024 / 1024) / (endTime - startTime);
      //  更新下载速度，保留两位小数
      data.getValue().setDownloadSpeed(Math.round(speed_download * 100) / 100f + "MB/s");
      //  去除 MB/s 更新 downloadSpeed2 的值以方便绘制仪表盘的圆圈
      data.getValue().setDownloadSpeed2(Math.round(speed_download * 100) / 100f + "");
      //  根据下载速度估算得到上传速度并更新，保留两位小数
      data.getValue().setUploadSpeed(Math.round((speed_download * (random.nextInt(11) + 50) / 200) * 100) / 100f + "MB/s");
      //  发送通知更新 UI
      data.getValue().notifyChange();
      //  延时启动一个定时器
      handler.postDelayed(speedTask, 500);
    }
  };

  /**
   * 监听下载状态
   */
  public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Log.e("NetTestViewModel", "广播");
      NetTestViewModel testViewModel = NetTestViewModel.this;
      Log.e("NetTestViewModel", "进来了吗");
      //  查询下载任务
      DownloadManager.Query query = new DownloadManager.Query();
      //  设置对应下载内容的ID
      query.setFilterById(testViewModel.downloadId);
      //  获取下载对象，DownloadManager 返回的游标
      Cursor cursor = testViewModel.downloadManager.query(query);
      Log.e("NetTestViewModel", "c:" + cursor);
      // An empty cursor, such as for an unknown downloadId, skips all handling; the cursor is
      // still closed below.
      if (cursor.moveToFirst()) {
        //  获取下载对象对应的下载状态
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        Log.e("NetTestViewModel", "status:" + status);
        // Pending and paused statuses match no case and only trigger the notifyChange below.
        switch (status) {
          case DownloadManager.STATUS_RUNNING:
            Log.e("NetTestViewModel", "开始了");
            Log.e("NetTestViewModel", ">>>正在下载");
            //  测试进行中，更新 UI 按钮状态
            testViewModel.data.getValue().setStartTest("测速中……");
            break;
          case DownloadManager.STATUS_SUCCESSFUL:
            Log.e("NetTestViewModel", ">>>下载完成");
            //  停止测试，恢复 UI 按钮状态
            testViewModel.handler.removeCallbacks(speedTask);
            // Clearing testing also ends the PingThread loop at its next output line.
            testViewModel.testing = false;
            testViewModel.data.getValue().setStartTest("开始测速");
            //  启动 NetResultActivity 来展示测试结果
            Intent intent1 = new Intent(testViewModel.context, NetResultActivity.class);
            intent1.putExtra("delay", testViewModel.data.getValue().getDelay());
            intent1.putExtra("downloadSpeed", testViewModel.data.getValue().getDownloadSpeed());
            intent1.putExtra("uploadSpeed", testViewModel.data.getValue().getUploadSpeed());
            testViewModel.context.startActivity(intent1);
            break;
          case DownloadManager.STATUS_FAILED:
            Log.e("NetTestViewModel", ">>>下载失败");
            //  停止测试，恢复 UI 按钮状态
            testViewModel.handler.removeCallbacks(speedTask);
            testViewModel.testing = false;
            testViewModel.data.getValue().setStartTest("开始测速");
            break;
        }
        testViewModel.data.getValue().notifyChange();
      }
      cursor.close();
    }
  };
}
