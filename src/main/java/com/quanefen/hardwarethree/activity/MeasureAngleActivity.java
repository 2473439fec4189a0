/*
 * Overlays a pitch angle on a live camera preview. Sensor callbacks, registered in onResume and
 * removed in onPause, store the newest accelerometer and magnetometer readings and recompute a
 * rotation matrix, orientation and angle on every event, passing the signed angle to AngleView.
 * The camera follows the surface: surfaceCreated opens it and binds it to the holder,
 * surfaceChanged sets formats and sizes and starts the preview, and surfaceDestroyed or onDestroy
 * frees it through releaseCamera.
 */
package com.quanefen.hardwarethree.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.listener.FinishClickListener;
import com.quanefen.hardwarethree.util.SizeHelper;

import com.quanefen.hardwarethree.view.AngleView;

import jun.phhardware.util.R;

public class MeasureAngleActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback, Camera.AutoFocusCallback {

    public SurfaceHolder surfaceHolder;
    public SurfaceView previewSurface;
    public Camera camera;
    public AngleView angleView;

    public SensorManager sensorManager;

    /**
     * Subtracted from the pitch before the degree conversion, so it is in radians.
     */
    public float baseAngle = 0f;
    public float angle = 0f;
    /**
     * These start as zeros, so until both sensors have reported, getRotationMatrix fails and
     * leaves rotationMatrix all zeros. getOrientation turns that matrix into a pitch of 0, so the
     * angle stays 0.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] orientation = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    /**
     * Flipped on each touch-down by onTouch.
     */
    public boolean touchToggle = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_measure_angle);

        angleView = this.findViewById(R.id.angleview);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        previewSurface = this.findViewById(R.id.preview_surface);
        surfaceHolder = previewSurface.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        final ImageView back = this.findViewById(R.id.iv_measure_angle_back);
        back.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // An event from either sensor triggers the full recompute, using the stored reading
            // from the other.
            gravity = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values;
        }

        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);

        // orientation[1] is the pitch in radians, between -π/2 and π/2; e.g. 0.5236 rad gives 30
        // degrees.
        angle = (float) (Math.toDegrees(orientation[1] - baseAngle));
        angleView.setAngle(angle);
        // AngleView gets the signed angle, while the field keeps only its size, so -30 and 30 both
        // store 30.
        angle = Math.abs(angle);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press toggles, so one tap flips the flag once; returning false leaves the event
        // unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchToggle) {
                touchToggle = false;
            } else {
                touchToggle = true;
            }
        }
        return false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                //关闭闪光灯
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                //相片的原始数据格式
                params.setPictureFormat(ImageFormat.JPEG);
                //设置JPEG图像质量
                params.set("jpeg-quality", 90);
                //预览使用的图片格式
                params.setPreviewFormat(PixelFormat.YCbCr_420_SP);
                //使用快照视频
                if (params.isVideoSnapshotSupported()) {
                    params.setRecordingHint(true);
                }
                //设置图片分辨率
                Camera.Size pictureSize = SizeHelper.getInstance().getPictureSize(params.getSupportedPictureSizes(), getScreenRatio(), 480);
                params.setPictureSize(pictureSize.width, pictureSize.height);
                //设置预览分辨率
                Camera.Size previewSize = SizeHelper.getInstance().getPreviewSize(params.getSupportedPreviewSizes(), getScreenRatio(), 480);
                params.setPreviewSize(previewSize.width, previewSize.height);
                //指定图像按何种方式压缩,这里设为横屏
                params.set("orientation", "landscape");

                camera.setDisplayOrientation(0);
                // The parameters are applied before startPreview, so the preview starts with these
                // formats and sizes.
                camera.setParameters(params);
                camera.startPreview();
                // Starts a single autofocus run; onAutoFocus ignores the result.
                camera.autoFocus(this);
            }
        } catch (final Exception ex) {
            // A failure in any step is only logged, and the steps after it are skipped.
            Log.e("AngleActivity", ex.getMessage(), ex);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Frees any camera still held from an earlier surface before opening, so only one is open
        // at a time.
        releaseCamera();
        try {
            if (camera == null) {
                camera = Camera.open();
                camera.setPreviewDisplay(surfaceHolder);
            }
        } catch (final Exception ex) {
            Log.e("AngleActivity", ex.getMessage(), ex);
            // A failed open or bind leaves camera null, so surfaceChanged skips its setup.
            releaseCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * Stops autofocus and the preview before release, then clears the field so later calls do
     * nothing; an exception is logged and skips the remaining steps.
     */
    public final void releaseCamera() {
        try {
            if (camera != null) {
                camera.cancelAutoFocus();
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            Log.e("AngleActivity", e.getMessage(), e);
        }

    }

    public final float getScreenRatio() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Point point = new Point(dm.widthPixels, dm.heightPixels);
        // Width over height in pixels, e.g. a 1080x2340 portrait screen gives about 0.46.
        return (float) point.x / (float) point.y;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After surfaceDestroyed has run, camera is already null and this call does nothing.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer reports at game rate and the magnetometer at UI rate; each event from
        // either recomputes the angle.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this listener from both sensors.
        sensorManager.unregisterListener(this);
    }

}
