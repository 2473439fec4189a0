/*
 * Polls the microphone recorder's peak amplitude, converts it to decibels and writes the reading
 * and running statistics into the listening SoundMeterViewModel's bean. Each sampleAmplitude call
 * reposts pollTask on handler, so sampling repeats every pollIntervalMs as long as recorder is
 * non-null. Setting recorder to null ends the loop after the pending call.
 */
package app.measure;

import android.media.MediaRecorder;
import android.os.Handler;

import app.viewmodel.SoundMeterViewModel;

import com.quanefen.hardwarethree.bean.DBBean;

import java.util.Collections;

public class SoundMeter
{
  public MediaRecorder recorder;
  public final Handler handler = new Handler();
  public Listener listener;
  public Runnable pollTask = new Runnable() {
    public void run() {
      sampleAmplitude();
    }
  };
  public int referenceAmplitude = 1;
  public int pollIntervalMs = 100;
  /**
   * Recorded audio is written to /dev/null and discarded; only the amplitude readings are used.
   */
  public String outputPath = "/dev/null";
  public long startTime;
  public long stopTime;


  /**
   * 以每 100 毫秒的间隔检测手机麦克风获取的振幅，然后转化为相应分贝值。
   */
  public final void sampleAmplitude() {
    if (recorder != null) {
      double ratio = (double) recorder.getMaxAmplitude() / referenceAmplitude;
      double db = 0;
      // 0 = silence
      if (ratio > 1) {
        // With referenceAmplitude 1, a peak of 1000 gives 20*log10(1000) = 60 dB; a peak of 0 or 1
        // leaves 0.
        db = 20 * Math.log10(ratio);
      }
      if (listener != null) {
        int level = (int) db;
        // The listener is cast directly, so it must be a SoundMeterViewModel.
        SoundMeterViewModel viewModel = (SoundMeterViewModel) listener;
        //  更新画出的圆的圈
        viewModel.data.getValue().setDbValue("" + level);
        viewModel.data.getValue().setDbCircleValue(level);
        //  数值为 0 则不继续处理
        if (level != 0) {
          //  存储测量的数值，以统计平均值
          viewModel.levels.add(level);
          //  更新高、低和平均数值
          viewModel.data.getValue().setHighest("最高：" + Collections.max(viewModel.levels));
          viewModel.data.getValue().setLowest("最底：" + Collections.min(viewModel.levels));
          DBBean bean = viewModel.data.getValue();
          //  将 levels 数组内的数求和
          int sum = 0;
          for (Integer i : viewModel.levels) sum += i;
          //  求平均值
          bean.setAverage("平均值：" + (sum / viewModel.levels.size()));
          //  按最新数值进行相关判定
          String result;
          if (level > 0 && level <= 20) result = "很安静,几乎感觉不到";
          else if (level > 20 && level <= 40) result = "安静,轻声交谈";
          else if (level > 40 && level <= 60) result = "一般,普通室内说话";
          else if (level > 60 && level <= 70) result = "安吵闹:大声说话";
          else if (level > 70 && level <= 90) result = "很吵,损伤神经细泡";
          else if (level > 90 && level <= 120) result = "极吵,损伤听力";
          else result = "超出范围";
          //  获取结论
          viewModel.data.getValue().setResult(result);
          //  发送通知，更新UI
          viewModel.data.setValue(viewModel.data.getValue());
        }
      }
      handler.postDelayed(pollTask, pollIntervalMs);
    }
  }

  public interface Listener {
  }
}
