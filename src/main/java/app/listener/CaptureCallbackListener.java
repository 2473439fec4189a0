package app.listener;

import android.hardware.camera2.CameraCaptureSession;

import com.quanefen.hardwarethree.activity.RulerActivityBack;

/**
 * Capture callback for the ruler's repeating preview request; the preview needs nothing from the
 * results, so the platform's default callbacks are kept.
 */
public class CaptureCallbackListener extends CameraCaptureSession.CaptureCallback {
    public final RulerActivityBack activity;

    public CaptureCallbackListener(RulerActivityBack activity) {
        this.activity = activity;
    }
}
