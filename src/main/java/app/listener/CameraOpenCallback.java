/*
 * Reacts to the camera device opening for the ruler activity by building a preview pipeline stored
 * on that activity. It wraps the TextureView's surface texture in a Surface sized to the
 * activity's preview size, makes a preview capture request with continuous autofocus and
 * auto-flash exposure aimed at that surface, and asks the device for a capture session whose
 * outcome goes to the activity's session callback on its background handler. A device error or a
 * CameraAccessException finishes the activity; a disconnect does nothing.
 */
package app.listener;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

import com.quanefen.hardwarethree.activity.RulerActivityBack;

import java.util.Arrays;

public class CameraOpenCallback extends CameraDevice.StateCallback {
    public final RulerActivityBack activity;

    public CameraOpenCallback(RulerActivityBack activity) {
        this.activity = activity;
    }

    /**
     * 相机已经连接
     */
    @Override
    public void onOpened(CameraDevice cameraDevice) {
        // 相机连接已打开，此时可以创建配置会话，并实现我们的相机预览功能
        activity.cameraDevice = cameraDevice;
        try {
            // 创建预览需要的CaptureRequest.Builder
            SurfaceTexture surfaceTexture = activity.textureView.getSurfaceTexture();
            /*设置TextureView的缓冲区大小*/
            surfaceTexture.setDefaultBufferSize(activity.previewSize.getWidth(), activity.previewSize.getHeight());
            /*获取Surface显示预览数据*/
            activity.previewSurface = new Surface(surfaceTexture);
            // The builder is kept on the activity because CaptureSessionCallback builds the
            // repeating request from it once the session is configured.
            activity.requestBuilder = activity.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            /*设置自动对焦*/
            activity.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            /*设置自动曝光模式*/
            activity.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            activity.requestBuilder.addTarget(activity.previewSurface);
            //创建相机捕获会话 CameraCaptureSession.StateCallback监听句柄
            activity.cameraDevice.createCaptureSession(Arrays.asList(activity.previewSurface), activity.sessionStateCallback, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            // On failure no session is created, so there is no preview and the activity is closed.
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        // The activity is finished before the error code is logged.
        activity.finish();
        Log.e("RulerActivity", "CameraDevice.StateCallback onError : 相机异常 error code=" + error);
    }
}
