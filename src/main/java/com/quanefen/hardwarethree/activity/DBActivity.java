package com.quanefen.hardwarethree.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityDbBinding;

import app.viewmodel.SoundMeterViewModel;

import lib.base.core.activity.ViewModelActivity;
import lib.base.core.viewmodel.BaseViewModel;

import jun.phhardware.util.R;

public class DBActivity extends ViewModelActivity {

  /**
   * 1 means idle and 2 means recording; each press toggles recording, then this flag and the
   * button label follow the view model's state.
   */
  public int testState = 1;

  @Override
  public BaseViewModel createViewModel() {

    // ViewModelProvider returns the same SoundMeterViewModel for this activity across
    // configuration changes instead of a new one.
    return new ViewModelProvider(this).get(SoundMeterViewModel.class);
  }


  @Override
  public void initData() {

    // A view model kept across a configuration change may still be recording.
    testState = ((SoundMeterViewModel) viewModel).recording ? 2 : 1;
    ((ActivityDbBinding) binding).setViewModel((SoundMeterViewModel) viewModel);
    ((ActivityDbBinding) binding).setLifecycleOwner(this);
    ((ActivityDbBinding) binding).startTestText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (testState == 1) {
          ((SoundMeterViewModel) viewModel).toggleRecording();
          // A start that failed leaves the view model idle, and the label with it.
          ((ActivityDbBinding) binding).startTestText.setText(((SoundMeterViewModel) viewModel).data.getValue().getStartTest());
          testState = ((SoundMeterViewModel) viewModel).recording ? 2 : 1;
        } else {
          ((ActivityDbBinding) binding).startTestText.setText("开始测试");
          ((SoundMeterViewModel) viewModel).toggleRecording();
          testState =1;
        }
      }
    });
    ((ActivityDbBinding) binding).dbBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DBActivity.this.finish();
      }
    });
  }

  @Override
  public int getLayoutId() {

    return R.layout.activity_d_b;
  }

  @Override
  public void onDataChanged(Object data) {

  }

  @Override
  public void initView() {

  }

}
