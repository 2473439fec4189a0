/*
 * Runs the compass screen. createViewModel builds a CompassViewModel from this activity. initData
 * binds that model to the layout and gives it the binding plus the location and sensor services.
 * It then registers the model as the orientation sensor's listener, so sensor events go to the
 * model. The back control finishes the activity.
 */
package com.quanefen.hardwarethree.activity;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;

import app.binding.CompassBaseBinding;

import app.viewmodel.CompassViewModel;

import lib.base.core.activity.ViewModelActivity;
import lib.base.core.viewmodel.BaseViewModel;

import jun.phhardware.util.R;

public class CompassActivity extends ViewModelActivity {


  @Override
  public void initData() {
    ((CompassBaseBinding) binding).
        setViewModel((CompassViewModel) viewModel);
    ((CompassBaseBinding) binding).setLifecycleOwner(this);
    // 绑定视图并注册方向传感器
    CompassViewModel compassModel = (CompassViewModel) viewModel;
    // All of these fields must be set before registerListener, because events can reach the model
    // as soon as it is registered.
    compassModel.binding = (CompassBaseBinding) binding;
    compassModel.locationManager = (LocationManager) compassModel.context.getSystemService(LOCATION_SERVICE);
    // sensorManager must be set first, since the next two lines read it back from the model.
    compassModel.sensorManager = (SensorManager) compassModel.context.getSystemService(SENSOR_SERVICE);
    // getDefaultSensor returns null on a device without this sensor type.
    compassModel.sensor = compassModel.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    compassModel.sensorManager.registerListener(compassModel, compassModel.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    ((CompassBaseBinding) binding).compassBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CompassActivity.this.finish();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_compass;

  }

  @Override
  public void onDataChanged(Object data) {
  }

  @Override
  public BaseViewModel createViewModel() {
    return new CompassViewModel(this);
  }


  @Override
  public void initView() {
  }

}
