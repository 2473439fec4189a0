/*
 * Shows a tilt indicator over a live camera preview. Accelerometer events, registered in initView,
 * drive onSensorChanged. It turns the x-axis reading into an angle, rotates two indicator images
 * to it, and reports whether the angle is within tolerance. The camera follows the surface
 * lifecycle: surfaceCreated opens it and attaches the holder, and surfaceChanged configures it and
 * starts the preview. surfaceDestroyed and onDestroy release it through releaseCamera. The camera
 * field is the state these callbacks share, and it is null whenever no camera is held.
 */
package com.quanefen.hardwarethree.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.ActivityPendantBinding;
import com.quanefen.hardwarethree.util.SizeHelper;

import base.activity.BaseActivity;

import java.util.List;

import jun.phhardware.util.R;

/**
 * 挂件校正，根据加速度传感器数据旋转指示图片
 */
public class PendantActivity extends BaseActivity<ActivityPendantBinding> implements SensorEventListener,SurfaceHolder.Callback,
        android.hardware.Camera.AutoFocusCallback{

    public TextView statusText;
    public ImageView imageLeft;
    public ImageView imageRight;
    /**
     * Angle the indicators were last rotated to, so each new animation starts where the previous
     * one ended.
     */
    public float lastAngle = 0;
    public Sensor sensor;
    /**
     * Offset added to both ends of every rotation and used as the centre of the tolerance window.
     */
    public int baseAngle=0;
    public float pitch;
    public SensorManager sensorManager;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public Camera camera;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_NORMAL);
        imageLeft = binding.upButton;
        imageRight = binding.downButton;
        statusText = binding.upText;
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        surfaceView=binding.previewSurface;

        surfaceHolder=surfaceView.getHolder();
        // Deprecated and ignored on newer Android, where the type is set automatically; older
        // versions need push buffers for camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pendant;
    }



    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType()== Sensor.TYPE_ACCELEROMETER){
            float x = sensorEvent.values[0];
            // Scales acceleration along x, in m/s², by 10 and negates it to get degrees; a device
            // lying on its side at 9.81 m/s² gives about -98.
            pitch = -x*10;
            int angle = (int)-pitch;
            // The window is strict, with angle truncated toward zero, so with baseAngle 0 only |x|
            // below 0.2 passes. For example, x=0.15 gives angle 1 (corrected), x=0.25 gives 2 (not
            // corrected), and x=-0.19 gives -1 (corrected).
            if (angle>baseAngle-2 && angle<baseAngle+2){
                statusText.setText("挂件已矫正，请保持噢");
                statusText.setTextColor(Color.BLUE);
            }else{
                statusText.setText("挂件未矫正，请继续调整");
                statusText.setTextColor(Color.RED);
            }

            // Pivots on each image's centre; the same animation object drives both images, so they
            // stay in step, and fillAfter holds the end angle afterwards.
            RotateAnimation rotate = new RotateAnimation(lastAngle+baseAngle,pitch+baseAngle,
                    Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF,0.5f);
            rotate.setDuration(200);
            rotate.setFillAfter(true);
            imageLeft.startAnimation(rotate);
            imageRight.startAnimation(rotate);

            // 保存最后的角度
            lastAngle = pitch;

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(this);
        releaseCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        try {
            if (camera != null){
                // Parameters are read, changed and written back in one setParameters call; a
                // failure at any step is only logged, and the preview is then not started.
                Camera.Parameters parameters = camera.getParameters();
                //闪光灯设置
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                //照片格式
                parameters.setPictureFormat(PixelFormat.JPEG);
                parameters.set("jpeg-quality",90);
                parameters.setPreviewFormat(ImageFormat.NV21);
                //支持视频快照时设置录像提示
                if (parameters.isVideoSnapshotSupported()) {
                    parameters.setRecordingHint(true);
                }
                //照片分辨率
                List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
                float screenRatio = getScreenRatio();
                // The screen's height/width ratio and 480 are passed to SizeHelper, which picks
                // from the supported lists.
                Camera.Size bestPictureSize = SizeHelper.getInstance().getPictureSize(supportedPictureSizes,screenRatio,480);
                parameters.setPictureSize(bestPictureSize.width,bestPictureSize.height);
                //预览分辨率
                List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
                Camera.Size bestPreviewSize = SizeHelper.getInstance().getPreviewSize(previewSizes,screenRatio,480);
                parameters.setPreviewSize(bestPreviewSize.width,bestPreviewSize.height);

                //设置相机参数
                parameters.set("orientation", "portrait");
                // Rotates the preview output 90 degrees to suit a portrait screen.
                camera.setDisplayOrientation(90);
                camera.setParameters(parameters);

                //打开预览
                camera.startPreview();
                //自动聚焦
                camera.autoFocus(this);

            }
        }catch (Exception e){
            Log.e("PendantActivity", e.getMessage(),e);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // Drops any camera still held, so Camera.open is not called while this activity already
        // owns one.
        this.releaseCamera();
        try {
            if (camera == null) {
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none, which makes the next line throw and lands in the catch.
                camera = Camera.open();
                camera.setPreviewDisplay(this.surfaceHolder);
            }
        } catch (Exception e) {
            Log.e("PendantActivity", e.getMessage(),e);
            this.releaseCamera();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        this.releaseCamera();
    }

    /**
     * Stops autofocus and preview before release and then nulls the field, so repeat calls do
     * nothing; if a step throws, the error is logged and the field keeps its value.
     */
    public final void releaseCamera() {
        try {
            if (this.camera != null) {
                this.camera.cancelAutoFocus();
                this.camera.stopPreview();
                this.camera.release();
                this.camera = null;
            }
        } catch (Exception e) {
            Log.e("PendantActivity", e.getMessage(),e);
        }
    }

    /**
     * 获取屏幕比例
     */
    public final float getScreenRatio() {
        // Height over width in the current orientation; a 1080 by 2340 screen gives about 2.17.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        Point point = new Point(width, height);
        return (float)point.y / (float)point.x;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

}
