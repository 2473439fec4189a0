/*
 * Starts and stops microphone sampling for the SoundMeter it owns, and keeps the collected levels
 * and the DBBean shown by the view. Each toggleRecording call flips recording. Starting configures
 * and starts a MediaRecorder and triggers the first sample, which then reposts itself. Stopping
 * stops and releases the recorder and sets it to null, which ends the sampling loop.
 */
package app.viewmodel;

import android.media.MediaRecorder;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.measure.SoundMeter;

import com.quanefen.hardwarethree.bean.DBBean;

import lib.base.core.viewmodel.BaseViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundMeterViewModel extends BaseViewModel implements SoundMeter.Listener
{
  public SoundMeter soundMeter;
  public MutableLiveData<DBBean> data;
  /**
   * Filled by SoundMeter for the highest, lowest and average values; it is never cleared here, so
   * the statistics span every recording session.
   */
  public List<Integer> levels = new ArrayList<>();
  public boolean recording;

  public SoundMeterViewModel() {
    data = new MutableLiveData<>();
    data.setValue(new DBBean("0", "最低：0", "最高：0", "平均：0", "开始测试"));
    soundMeter = new SoundMeter();
    soundMeter.listener = this;
  }

  public void toggleRecording() {
    // Assigns the flipped value and tests it, so true means this call starts recording.
    if (recording = !recording) {
      //  开始录音并定时采样
      if (soundMeter.recorder == null) {
        soundMeter.recorder = new MediaRecorder();
      }
      try {
        // MediaRecorder requires this order: source, format, encoder, output file, prepare, start.
        soundMeter.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        soundMeter.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        soundMeter.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        soundMeter.recorder.setOutputFile(soundMeter.outputPath);
        // 600000 ms is a ten-minute limit.
        soundMeter.recorder.setMaxDuration(600000);
        soundMeter.recorder.prepare();
        soundMeter.recorder.start();
        soundMeter.startTime = System.currentTimeMillis();
        soundMeter.sampleAmplitude();
        Log.e("ACTION_START", "startTime" + soundMeter.startTime);
      } catch (IllegalStateException e) {
        Log.e("MediaRecord", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        // Not recording: the next toggle starts again instead of stopping a recorder that never
        // started.
        recording = false;
        // reset returns the recorder to its initial state so the next start can configure it
        // again.
        soundMeter.recorder.reset();
      } catch (IOException e) {
        Log.e("MediaRecord", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        recording = false;
        soundMeter.recorder.reset();
      }
      data.getValue().setStartTest(recording ? "停止测试" : "开始测试");
    }
    else {
      //  停止并释放录音
      if (soundMeter.recorder != null) {
        soundMeter.stopTime = System.currentTimeMillis();
        Log.e("ACTION_END", "endTime" + soundMeter.stopTime);
        soundMeter.recorder.stop();
        soundMeter.recorder.reset();
        soundMeter.recorder.release();
        // With recorder null, the pending sampleAmplitude call does nothing and stops reposting.
        soundMeter.recorder = null;
        Log.e("ACTION_LENGTH", "Time" + (soundMeter.stopTime - soundMeter.startTime));
      }
      data.getValue().setStartTest("开始测试");
    }
  }

}
