/*
 * Turns orientation sensor readings into a heading, a Chinese direction label and degree text in a
 * CompassBean held in LiveData. It also rotates the bound compass image to match the heading. When
 * either location permission is granted, it writes the last known GPS coordinates into the bean as
 * well. Each event animates from lastAngle to the new negated azimuth and then stores that value,
 * so each animation starts where the previous one stopped.
 */
package app.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.binding.CompassBaseBinding;

import com.quanefen.hardwarethree.bean.CompassBean;

import lib.base.core.viewmodel.BaseViewModel;

/**
 * binding, sensorManager and locationManager are not assigned here. They must be set before sensor
 * events arrive or onCleared() runs.
 */
public class CompassViewModel extends BaseViewModel implements SensorEventListener
{
  public CompassBaseBinding binding;
  public SensorManager sensorManager;
  public Context context;
  public LocationManager locationManager;
  public Sensor sensor;

  public float azimuth;
  public float lastAngle = 0;

  public MutableLiveData<CompassBean> data = new MutableLiveData<>();

  public CompassViewModel(Context context) {
    // The bean is created up front because onSensorChanged writes into data.getValue() without a
    // null check.
    data.setValue(new CompassBean());
    this.context = context;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
      azimuth = event.values[0];
      azimuth = -azimuth;
      // Negating twice gives back the original azimuth truncated toward zero, so 45.8 becomes 45.
      int degree = (int) -azimuth;
      // North spans 340 to 360 and 0 to 20; for example 45 gives 东北 and 180 gives 南.
      if ((degree >= 340 && degree <= 360) || (degree >= 0 && degree <= 20)) {
        data.getValue().setDirection("北");
      }
      else if (degree > 20 && degree < 70) {
        data.getValue().setDirection("东北");
      }
      else if (degree >= 70 && degree <= 110) {
        data.getValue().setDirection("东");
      }
      else if (degree > 110 && degree < 160) {
        data.getValue().setDirection("东南");
      }
      else if (degree >= 160 && degree <= 200) {
        data.getValue().setDirection("南");
      }
      else if (degree > 200 && degree < 250) {
        data.getValue().setDirection("西南");
      }
      else if (degree >= 250 && degree <= 290) {
        data.getValue().setDirection("西");
      }
      else {
        // Reached for 291 to 339 and for any value outside 0 to 360.
        data.getValue().setDirection("西北");
      }

      data.getValue().setDegress(degree + "°");
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        // Uses only the GPS provider's cached fix, which can be null when no fix has been
        // recorded; that case is handled below.
        @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location == null) {
          data.getValue().setLatitude("该设备当前位置无法获取准确经纬度");
          Log.e("CompassViewModel", "setDegreesText: location is null");
        }
        else {
          double latitude = location.getLatitude();

          // 获取经度
          double longitude = location.getLongitude();
          data.getValue().setLatitude(latitude + "\n纬度");
          data.getValue().setLongitude(longitude + "\n经度");
          data.getValue().notifyChange();
        }
      }

      // Rotates about the image centre from the previous angle to the negated heading, so a
      // heading of 90 turns the image to -90 degrees. setFillAfter keeps the image there after the
      // 200 ms run.
      RotateAnimation rotateAnimation = new RotateAnimation(lastAngle, azimuth, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setDuration(200);
      rotateAnimation.setFillAfter(true);
      binding.compassImage.startAnimation(rotateAnimation);
      lastAngle = azimuth;
    }
  }

  @Override
  public void onCleared() {
    super.onCleared();
    sensorManager.unregisterListener(this);
  }

}
