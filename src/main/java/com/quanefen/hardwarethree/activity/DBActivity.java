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
   * 1 means idle and 2 means recording; each press toggles recording and flips this flag and the
   * button label together.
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

    ((ActivityDbBinding) binding).setViewModel((SoundMeterViewModel) viewModel);
    ((ActivityDbBinding) binding).setLifecycleOwner(this);
    ((ActivityDbBinding) binding).series2Text.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (testState == 1) {
          ((SoundMeterViewModel) viewModel).toggleRecording();
          ((ActivityDbBinding) binding).series2Text.setText("停止测试");
          testState = 2;
        } else {
          ((ActivityDbBinding) binding).series2Text.setText("开始测试");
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
  public void onDataChanged(Object v) {

  }

  @Override
  public void initView() {

  }

}
