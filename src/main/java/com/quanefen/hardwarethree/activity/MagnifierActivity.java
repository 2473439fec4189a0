/*
 * Shows a live camera preview that the user can zoom, brighten and photograph. The camera lives in
 * the camera field: onResume wraps it in a fresh CameraPreview inside the camera_preview frame
 * and, once the surface exists, sets the focus mode and picks a preview size, while onPause
 * removes that view and releases the camera. initData scales the zoom bar to the camera's maximum
 * zoom. Button taps in onClick move the camera and then the bars, and each bar's listener applies
 * its own value last. A photo tap sends JPEG bytes to pictureCallback, which writes a timestamped
 * file and restarts the preview, and RotationListener keeps the picture rotation in step with the
 * device while the surface exists.
 */
package com.quanefen.hardwarethree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.binding.ActivityMagnifierBinding;
import app.widget.CameraPreview;

import lib.common.basic.activity.BaseNoModelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jun.phhardware.util.R;

public class MagnifierActivity extends BaseNoModelActivity<ActivityMagnifierBinding> implements View.OnClickListener {
    /**
     * The camera is opened when the instance is constructed. onPause releases it and sets it to
     * null, and onResume opens it again only when it is null, closing the screen if that fails.
     */
    public Camera camera = Camera.open();
    /**
     * Replaced with a new view on every onResume; onPause removes the current one from the frame.
     */
    public CameraPreview previewView = null;
    /**
     * Level handed to applyBrightness, which reads it on a 0-255 scale; only the brightness
     * buttons change it, in steps of 10.
     */
    public int brightnessLevel = 0;
    public int zoomLevel;
    /**
     * Copy of brightnessLevel used for the button guards and the bar position; dragging the
     * brightness bar changes neither value.
     */
    public int brightness;
    /**
     * Copy of the bytes of the last picture taken, which the callback writes to disk.
     */
    public byte[] pictureData = null;
    // Saves the taken picture to Pictures/MyPictures and lets the media scanner pick it up
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        // Runs after takePicture with the JPEG data; the camera stops its preview for the capture,
        // so both exits of this method call startPreview again.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // clone gives this class its own array, separate from the buffer the camera passed in.
            pictureData = data.clone();
            File file = null;
            // "removed" equals Environment.MEDIA_REMOVED; any other state, such as unmounted or
            // read-only, goes on to the directory step.
            if ("removed".equals(Environment.getExternalStorageState())) {
                Toast.makeText(getApplicationContext(), "oh,no, SD\u5361\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
            } else {
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File mediaStorageDir = new File(picturesDir, "MyPictures");
                // The directory is created only when missing; if creating it fails, file stays
                // null and the failure message is shown.
                if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                    Log.e("MyPictures", "\u521b\u5efa\u56fe\u7247\u5b58\u50a8\u8def\u5f84\u76ee\u5f55\u5931\u8d25");
                    Log.e("MyPictures", "mediaStorageDir : " + mediaStorageDir.getPath());
                } else {
                    // Names are precise to the second, as in IMG_yyyyMMdd_HHmmss.jpg, so a second
                    // picture in the same second gets the same name and FileOutputStream
                    // overwrites the first file.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String dirPath = mediaStorageDir.getPath() + File.separator;
                    String filePath = dirPath + "IMG_" + timeStamp + ".jpg";
                    file = new File(filePath);
                }
            }
            // Both branches below fill these, so a single toast at the end reports the outcome.
            Context context;
            String message;
            if (file == null) {
                context = getApplicationContext();
                message = "\u6587\u4ef6\u521b\u5efa\u5931\u8d25,\u8bf7\u68c0\u67e5SD\u5361\u8bfb\u5199\u6743\u9650";
            } else {
                Log.e("MyPicture", "\u81ea\u5b9a\u4e49\u76f8\u673a\u56fe\u7247\u8def\u5f84:" + file.getPath());
                if (pictureData == null) {
                    Log.e("MyPicture", "\u81ea\u5b9a\u4e49\u76f8\u673aBuffer: null");
                } else {
                    // A failed write closes the stream, shows the failure message and skips the
                    // scanner broadcast and the success message below.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        stream.write(pictureData);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "\u6587\u4ef6\u521b\u5efa\u5931\u8d25,\u8bf7\u68c0\u67e5SD\u5361\u8bfb\u5199\u6743\u9650", Toast.LENGTH_SHORT).show();
                        camera.startPreview();
                        return;
                    }
                }
                String path = file.getPath();
                Uri uri = Uri.fromFile(new File(path));
                // The scan broadcast asks the media scanner to index the new file so gallery apps
                // can list it.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                context = getApplicationContext();
                message = "\u56fe\u7247\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u524d\u5f80\u76f8\u518c\u67e5\u770b";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            camera.startPreview();
        }
    };
    /**
     * Zoom position in seek-bar units, 100 per camera zoom index; the zoom buttons move it by 300
     * and the bar listener resets it to the bar's progress.
     */
    public int zoomProgress = 0;

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_magnifier_back:
                finish();
                break;
            // Dims one step. The guard checks brightness before the step, so from 10 a tap gives
            // 0, and a further tap returns early.
            case R.id.iv_jianruo:
                if (brightness >= 1) {
                    brightness = brightnessLevel = brightnessLevel - 10;
                } else {
                    return;
                }
                // Sets the window from the 0-255 level, e.g. 10 gives 10/255, about 0.04.
                // setProgress then fires the bar listener when the progress changes, which sets
                // the window again to 10/100 = 0.1, so the bar's scale has the last word.
                applyBrightness(this, brightnessLevel);
                ((ActivityMagnifierBinding) dataBinding).brightnessSeekBar.setProgress(brightness);
                break;
            // Brightens one step, the mirror of the dim case.
            case R.id.iv_jiaqiang:
                if (brightness <= 100) {
                    brightness = brightnessLevel = brightnessLevel + 10;
                } else {
                    return;
                }
                applyBrightness(this, brightnessLevel);
                ((ActivityMagnifierBinding) dataBinding).brightnessSeekBar.setProgress(brightness);
                break;
            // adjustZoom moves the camera one index before the guard, so a tap with zoomLevel at 0
            // can still change the camera and then returns without touching the bar.
            case R.id.iv_suoxiao:
                adjustZoom(false, camera);
                if (zoomLevel >= 1) {
                    // setProgress clamps to the bar's range, and the listener then sets the camera
                    // zoom from the clamped value; e.g. from 100 the step to -200 lands the bar on
                    // 0, and the listener sets zoomProgress back to 0.
                    zoomProgress -= 300;
                    zoomLevel = zoomProgress;
                    ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.setProgress(zoomProgress);
                } else {
                    return;
                }
                break;
            case R.id.iv_fangda:
                // As with zooming out, the camera steps one index first and the bar listener then
                // overrides it; e.g. from progress 0 the bar goes to 300 and the camera to roughly
                // index 3.
                adjustZoom(true, camera);
                // At the bar's maximum a tap changes nothing, so zoomProgress never runs past it.
                if (zoomLevel < ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.getMax()) {
                    zoomProgress += 300;
                    zoomLevel = zoomProgress;
                    ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.setProgress(zoomProgress);
                } else {
                    return;
                }
                break;
            case R.id.iv_take_photo:
                // Only the JPEG callback is passed; the shutter and raw callbacks are null.
                camera.takePicture(null, null, pictureCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null camera here is the one opened at construction, so the first resume reuses it,
        // and later resumes reopen it after onPause has released it.
        if (camera == null) {
            Log.e("MagnifierActivity", "\u8fdb\u6765\u4e86\u5417");
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
                camera = null;
            }
            // Held by another app, or no camera: the screen closes instead of previewing nothing.
            if (camera == null) {
                finish();
                return;
            }
        }
        // A new preview is built on the current camera each time, because onPause removes the old
        // view when it releases the camera.
        previewView = new CameraPreview(getApplicationContext(), camera);
        FrameLayout preview = findViewById(R.id.camera_preview);
        preview.addView(previewView);

        // Any orientation other than landscape, including portrait, turns the preview by 90
        // degrees.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            camera.setDisplayOrientation(90);
        } else {
            camera.setDisplayOrientation(0);
        }
        // Enabled when the surface is created and disabled when it is destroyed, so rotation
        // updates run only while the preview is shown.
        final RotationListener rotationListener = new RotationListener(this);
        previewView.getHolder().setKeepScreenOn(true);
        previewView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                rotationListener.enable();

                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
                // The view's size when its surface is created; the ratio below divides the view's
                // height by its width because camera sizes are listed in landscape.
                int targetHeight = previewView.getHeight();
                int width = previewView.getWidth();
                // Try to find an size match aspect ratio and size
                Camera.Size optimalSize = null;
                double minDiff = Double.MAX_VALUE;

                double ASPECT_TOLERANCE = 0.1;
                // Example: a 1080x1920 view gives 1920/1080, about 1.78, which a 1920x1080 size
                // matches exactly, a difference of 0 within the 0.1 tolerance.
                double targetRatio = (double) targetHeight / width;

                if (previewSizes != null) {
                    for (Camera.Size size : previewSizes) {
                        double ratio = (double) size.width / size.height;
                        if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                            continue;
                        // Among sizes with a matching ratio, prefers the one whose height is
                        // closest to the view width; in the example 1080 against 1080 gives a
                        // difference of 0.
                        if (Math.abs(size.height - width) < minDiff) {
                            optimalSize = size;
                            minDiff = Math.abs(size.height - width);
                        }
                    }
                    // Cannot find the one match the aspect ratio, ignore the requirement
                    if (optimalSize == null) {
                        minDiff = Double.MAX_VALUE;
                        for (Camera.Size size : previewSizes) {
                            if (Math.abs(size.height - width) < minDiff) {
                                optimalSize = size;
                                minDiff = Math.abs(size.height - width);
                            }
                        }
                    }
                }
                // Set the camera preview size
                parameters.setPreviewSize(optimalSize.width, optimalSize.height);
                // If the chosen size is rejected, 1920x1080 is tried as the preview size; if that
                // is also rejected, the same parameters, still holding that preview size, are
                // retried with a 1920x1080 picture size, and a last failure is ignored.
                try {
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    try {
                        parameters.setPreviewSize(1920, 1080);
                        camera.setParameters(parameters);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            parameters.setPictureSize(1920, 1080);
                            camera.setParameters(parameters);
                        } catch (Exception ignored) {

                        }
                    }
                }
                // Stops any autofocus run still pending on the camera.
                camera.cancelAutoFocus();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops orientation callbacks while no surface exists.
                rotationListener.disable();
            }
        });
    }

    @Override
    public void initData() {
        // Read from the camera opened at construction; a bar max of maxZoom * 100 gives 100 bar
        // units per zoom index, e.g. maxZoom 30 makes the max 3000.
        final int maxZoom = camera.getParameters().getMaxZoom();
        ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.setProgress(0);
        ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.setMax(maxZoom * 100);
        ((ActivityMagnifierBinding) dataBinding).zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires for drags and for the setProgress calls made by the buttons, so both paths end
            // in this camera update.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The zoom buttons step on from here, also after the bar was dragged.
                zoomProgress = zoomLevel = progress;
                Camera.Parameters params = camera.getParameters();
                // The expression reduces to about progress / 100 before the int cast truncates it,
                // which maps bar units back onto zoom indices.
                params.setZoom((int) (1.0f / (maxZoom * 100) * progress * maxZoom));
                camera.setParameters(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((ActivityMagnifierBinding) dataBinding).brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 sets the window brightness to 0.5; this listener changes neither
                // brightness nor brightnessLevel.
                setWindowBrightness(MagnifierActivity.this, seekBar.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sends every button tap to onClick, which tells the buttons apart by view id.
     */
    @Override
    public void initView() {
        ((ActivityMagnifierBinding) dataBinding).ivMagnifierBack.setOnClickListener(this);
        ((ActivityMagnifierBinding) dataBinding).ivSuoxiao.setOnClickListener(this);
        ((ActivityMagnifierBinding) dataBinding).ivFangda.setOnClickListener(this);
        ((ActivityMagnifierBinding) dataBinding).ivJianruo.setOnClickListener(this);
        ((ActivityMagnifierBinding) dataBinding).ivJiaqiang.setOnClickListener(this);
        ((ActivityMagnifierBinding) dataBinding).ivTakePhoto.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_magnifier;
    }

    /**
     * Steps the camera zoom one level in or out.
     */
    public final void adjustZoom(boolean closeUp, Camera camera) {
        Log.e("Camera", "\u8fdb\u5165\u7f29\u5c0f\u653e\u5927\u65b9\u6cd5");
        Camera.Parameters params = camera.getParameters();
        // Without zoom support the camera is left unchanged.
        if (params.isZoomSupported()) {
            // The highest zoom index, and the current one from getZoom.
            int maxZoom = params.getMaxZoom();
            int v = params.getZoom();
            if (closeUp && v < maxZoom) {
                Log.e("Camera", "\u8fdb\u5165\u653e\u5927\u65b9\u6cd5zoom=" + v);
                v++;
            } else if (v > 0) {
                Log.e("Camera", "\u8fdb\u5165\u7f29\u5c0f\u65b9\u6cd5zoom=" + v);
                v--;
            }
            // Example with maxZoom 30 and current index 5: zooming in sets 6 and zooming out sets
            // 4; zooming out at index 0 keeps 0.
            params.setZoom(v);
            camera.setParameters(params);
        } else {
            Log.e("AngleActivity", "zoom not supported");
        }
    }

    /**
     * Sets the window brightness from a 0-255 level.
     */
    public final void applyBrightness(Activity activity, int brightnessLevel) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Example: 255 gives 1.0, 128 about 0.5 and 0 gives 0.
        layoutParams.screenBrightness = brightnessLevel * (1f / 255f);
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sets the window brightness from a 0-1 value.
     */
    public static void setWindowBrightness(MagnifierActivity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview of the released camera goes with it; onResume adds a new one.
        ((FrameLayout) findViewById(R.id.camera_preview)).removeView(previewView);
        // Releasing frees the camera for other apps. The null makes onResume reopen it and makes
        // RotationListener skip its update. It is already null when onResume could not open it.
        if (camera != null) {
            camera.release();
            camera = null;
        }

    }

    /**
     * Turns the device orientation reported by the sensor into the rotation the camera applies to
     * pictures.
     */
    public class RotationListener extends OrientationEventListener {
        public RotationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The listener reports ORIENTATION_UNKNOWN when the device lies close to flat, so no
            // rotation is set then.
            if (ORIENTATION_UNKNOWN == orientation) {
                return;
            }
            android.hardware.Camera.CameraInfo info =
                    new android.hardware.Camera.CameraInfo();
            // Reads the facing and mounting angle of camera id 0.
            Camera.getCameraInfo(0, info);
            // Rounds to the nearest quarter turn: 44 becomes 0, 50 becomes 90 and 350 becomes 360,
            // which the modulo below treats the same as 0.
            orientation = (orientation + 45) / 90 * 90;
            int rotation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {  // back-facing camera
                // Example: a back camera mounted at 90 with the device at 90 gives 180; a front
                // camera mounted at 270 with the device at 90 gives (270 - 90 + 360) % 360 = 180.
                rotation = (info.orientation + orientation) % 360;
            }
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                params.setRotation(rotation);
                camera.setParameters(params);
            }
        }
    }

}
