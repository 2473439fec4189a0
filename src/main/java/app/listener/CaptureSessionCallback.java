/*
 * Second step of the ruler preview: once the capture session is configured it is stored on the
 * activity and started as a repeating request, built from the builder CameraOpenCallback prepared,
 * with results going to the activity's capture callback on its background handler. Either failure
 * finishes the activity.
 */
package app.listener;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import com.quanefen.hardwarethree.activity.RulerActivityBack;

public class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final RulerActivityBack activity;

    public CaptureSessionCallback(RulerActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        /*一般，创建CameraCaptureSession成功后，
                 * 调用CameraCaptureSession.setRepeatingRequest()或者capture方法，获取图像数据。*/
        activity.captureSession = cameraCaptureSession;
        try {
            // build() takes a snapshot of activity.requestBuilder, so settings changed on the
            // builder later do not reach the running request until it is submitted again.
            cameraCaptureSession.setRepeatingRequest(activity.requestBuilder.build(), activity.captureCallback, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            // No frames arrive without the repeating request, so the activity is closed.
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        activity.finish();
        Log.e("RulerActivity", "CameraCaptureSession.StateCallback onConfigureFailed : CameraCaptureSession会话通道创建失败");
    }
}
