/*
 * Opens the back camera with the Camera2 API and previews it in a TextureView. onCreate picks the
 * first back-facing camera and a JPEG output size close to the screen size. It then passes this
 * activity to new PreviewSurfaceListener, CameraOpenCallback, CaptureSessionCallback and
 * CaptureCallbackListener objects, set as the texture listener and camera callbacks. The public
 * fields are the state shared with those objects. openCameraDevice opens the camera with callbacks
 * on a background thread. onDestroy tears down the session, request target, surface, texture
 * listener, device and thread, clearing each field.
 */
package com.quanefen.hardwarethree.activity;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.CaptureCallbackListener;
import app.listener.CameraOpenCallback;
import app.listener.CaptureSessionCallback;
import app.listener.PreviewSurfaceListener;

import jun.phhardware.util.R;

public class RulerActivityBack extends AppCompatActivity {
    public TextureView textureView;
    public Size previewSize;
    public CameraManager cameraManager;
    public String cameraId;
    public CameraDevice cameraDevice;
    public Surface previewSurface;
    public CaptureRequest.Builder requestBuilder;
    public CameraCaptureSession captureSession;
    public CameraDevice.StateCallback deviceStateCallback;
    /**
     * Handler on the faceCamera thread; camera callbacks given this handler run off the main
     * thread.
     */
    public Handler backgroundHandler;
    public CameraCaptureSession.StateCallback sessionStateCallback;
    public CameraCaptureSession.CaptureCallback captureCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_back);
        textureView=findViewById(R.id.textureView_g);
        HandlerThread handlerThread = new HandlerThread("faceCamera");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // 获取摄像头列表
            for (String cameraId : cameraManager.getCameraIdList()) {
                // 获取相机属性
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                // 查看是否为后置摄像头
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    this.cameraId = cameraId;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // finish() only schedules closing, so the early return is what skips the remaining setup.
        if (cameraId == null) {
            this.finish();
            Toast.makeText(this, "此设备不支持前摄像头", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            // 获取StreamConfigurationMap，它是管理摄像头支持的所有输出格式和尺寸
            StreamConfigurationMap configs = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // 获取JPEG格式支持的输出尺寸
            Size[] previewSizes = configs.getOutputSizes(ImageFormat.JPEG);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            Log.e("RulerActivity", "当前屏幕密度宽度=" + screenWidth + "高度=" + screenHeight);
            // Each pass widens the height window by 5 px, from ±5 to ±400. A size already chosen
            // is replaced only by one whose width is strictly closer to the screen height. The
            // result is therefore the closest-width size among all heights within ±400, with ties
            // going to the size admitted first. For example, on a 1080 by 2340 screen, 1920x1080
            // enters at c=1 with its width 420 off. Then 2560x1440 enters at c=73, its height 360
            // off and its width 220 off, and replaces it.
            for (int c = 1; c < 81; c++) {
                for (int i = 0; i < previewSizes.length; i++) {
                    Size itemSize = previewSizes[i];
                    if (itemSize.getHeight() < screenWidth + c * 5 && itemSize.getHeight() > screenWidth- c * 5) {
                        if (previewSize == null || Math.abs(screenHeight - itemSize.getWidth()) < Math.abs(screenHeight - previewSize.getWidth())) {
                            previewSize = itemSize;
                        }
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // previewSize stays null when no output height is within 400 px of the screen width, or the
        // query failed; with no size to preview at, the screen closes.
        if (previewSize == null) {
            this.finish();
            return;
        }
        Log.e("RulerActivity", "当前预览宽度=" + previewSize.getWidth() + "高度=" + previewSize.getHeight());
        // 设置textureView 的监听
        textureView.setSurfaceTextureListener(new PreviewSurfaceListener(RulerActivityBack.this));
        // 打开摄像头的监听
        deviceStateCallback = new CameraOpenCallback(this);
        // 创建相机捕获会话的监听
        sessionStateCallback = new CaptureSessionCallback(this);
        // 捕获请求回调的监听
        captureCallback = new CaptureCallbackListener(RulerActivityBack.this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * Takes the activity explicitly and opens its cameraId with deviceStateCallback, whose
     * callbacks run on backgroundHandler; a CameraAccessException is only printed.
     */
    public static void openCameraDevice(RulerActivityBack rulerActivity) {
        try {
            // 通过cameraManager打开摄像头
            rulerActivity.cameraManager.openCamera(rulerActivity.cameraId, rulerActivity.deviceStateCallback, rulerActivity.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each teardown step has its own try, so a failing stopRepeating does not skip
        // abortCaptures or close.
        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            try {
                captureSession.abortCaptures();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            captureSession.close();
            captureSession = null;
        }
        if (requestBuilder != null) {
            // Detaches the surface from the builder before the surface itself is released below.
            requestBuilder.removeTarget(previewSurface);
            requestBuilder = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        // Calls the texture listener's destroyed callback directly. There is none when onCreate
        // closed the screen before setting it.
        if (textureView.getSurfaceTextureListener() != null) {
            textureView.getSurfaceTextureListener().onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
        deviceStateCallback = null;
        sessionStateCallback = null;
        captureCallback = null;
        // The device is closed only after its capture session was closed above.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        cameraManager = null;
        if (backgroundHandler != null) {
            // Drops queued messages so no camera work runs after destroy, then ends the thread.
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
    }
}
