/*
 * Drives each hardware tool activity under Robolectric with emulated devices and checks what it
 * shows. Two shadows registered through @Config replace the recorder's amplitude and the camera
 * open, so a test sets loudness, or makes the microphone or camera busy, through static fields.
 * Helpers register a sensor with the shadow SensorManager, send it an event and idle. The menu
 * tests check which activity each entry starts and how PermissionFragment answers a denial; the
 * rest compare the sound meter, pendant, angle, magnifier, compass and ruler readings with values
 * traced from their inputs.
 */
package com.quanefen.hardwarethree;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.provider.Settings;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.ActivityDbBinding;
import app.binding.ActivityMagnifierBinding;
import app.binding.CompassBaseBinding;
import app.measure.PermissionFragment;

import com.quanefen.hardwarethree.activity.CompassActivity;
import com.quanefen.hardwarethree.activity.DBActivity;
import com.quanefen.hardwarethree.activity.GadgesActivity;
import com.quanefen.hardwarethree.activity.MagnifierActivity;
import com.quanefen.hardwarethree.activity.MeasureAngleActivity;
import com.quanefen.hardwarethree.activity.NetTestActivity;
import com.quanefen.hardwarethree.activity.PendantActivity;
import com.quanefen.hardwarethree.activity.RulerActivityBack;
import com.quanefen.hardwarethree.view.AngleView;

import java.io.File;

import jun.phhardware.util.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import stark.common.basic.base.BaseWebviewActivity;

/** The tools menu and its tools, fed by the emulated sensors, cameras, microphone and GPS. */
@Config(shadows = {ToolsTest.Microphone.class, ToolsTest.Cameras.class})
public class ToolsTest extends AppTest {

    /** The recorder reports the amplitude the test sets, and fails to prepare while another app holds the microphone. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Read back on every getMaxAmplitude call, so a test changes the measured level between
         * samples just by assigning it.
         */
        static int amplitude;
        /**
         * Static and shared by every recorder, so the test that sets it clears it right after the
         * failed start.
         */
        static boolean busy;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Implementation
        protected void prepare() {
            // Throwing here makes the meter's start fail, which is how
            // soundMeterThatCannotStartStaysIdle gets a meter that cannot start.
            if (busy) {
                throw new IllegalStateException("microphone in use");
            }
            super.prepare();
        }
    }

    /** The camera service refuses to open a camera while another app holds it. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        /**
         * Checked on every open(), so only the opens made while a test holds it true fail.
         */
        static boolean busy;

        @Implementation
        protected static Camera open() {
            if (busy) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            // Otherwise defers to ShadowCamera, so preview state stays queryable through
            // shadowOf(camera).
            return ShadowCamera.open();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Sensor sensor(int type) {
        // Registered before the activity is built, so the activity can find this sensor and listen
        // to it when it starts.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        // Idles before returning so callers can assert on the listeners' effect right away.
        idle(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void toolsMenuOpensEachToolOnceGranted() {
        GadgesActivity menu = Robolectric.buildActivity(GadgesActivity.class).setup().get();
        // These two entries are clicked before any permission is granted, so they open without a
        // permission check.
        menu.findViewById(R.id.tv_gadges_velocity_measurement).performClick();
        assertEquals(NetTestActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.tv_privacy).performClick();
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://privacy.example/docs/policy", web.getStringExtra(BaseWebviewActivity.EXTRA_URL));

        // Granted first so each click below starts its tool directly instead of a permission
        // request.
        shadowOf(app()).grantPermissions(RECORD_AUDIO, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // entries and tools are parallel arrays: the i-th menu id must start the i-th activity.
        int[] entries = {R.id.tv_gadges_db, R.id.tv_gadges_pendant_inspection, R.id.tv_gadges_angle,
                R.id.tv_gadges_magnifier, R.id.tv_gadges_compass, R.id.tv_gadges_ruler};
        Class<?>[] tools = {DBActivity.class, PendantActivity.class, MeasureAngleActivity.class,
                MagnifierActivity.class, CompassActivity.class, RulerActivityBack.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(tools[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deniedPermissionOffersSettingsOrCancel() {
        shadowOf(app()).denyPermissions(RECORD_AUDIO);
        GadgesActivity menu = Robolectric.buildActivity(GadgesActivity.class).setup().get();
        menu.findViewById(R.id.tv_gadges_db).performClick();
        // The fragment under this tag handles the request; its result callback is called by hand
        // below to play each user answer.
        PermissionFragment fragment = (PermissionFragment) menu.getFragmentManager().findFragmentByTag("XPermission");
        String[] asked = {RECORD_AUDIO};
        Intent request = shadowOf(menu).getNextStartedActivity(); // the system's permission screen, not the tool
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(asked, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // Nothing else was started, so the tool does not open while its permission is denied.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // A denial brings up the dialog whose positive button leads to the settings page.
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, asked, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限被拒绝", shadowOf(dialog).getTitle().toString());
        assertEquals("去打开", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens this app's details page in system settings and dismisses the
        // dialog.
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.quanefen.hardwarethree", settings.getDataString());
        assertFalse(dialog.isShowing());

        // A second denial shows a fresh dialog; its negative button only dismisses it and starts
        // nothing.
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, asked, new int[] {PackageManager.PERMISSION_DENIED});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(app()).grantPermissions(RECORD_AUDIO);
        // Once granted, the same callback starts the sound meter tool directly.
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(DBActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Back from the settings page where the user turned the permission on: the tool opens.
        shadowOf(app()).denyPermissions(RECORD_AUDIO);
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, asked, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        settings = shadowOf(menu).getNextStartedActivity();
        shadowOf(app()).grantPermissions(RECORD_AUDIO);
        // The settings page returns RESULT_CANCELED, yet the tool opens, so the return is handled
        // by checking the permission again rather than by trusting the result code.
        shadowOf(menu).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(DBActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onePermissionGrantedAndOneStillAskableRequestsNoSettings() {
        shadowOf(app()).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        GadgesActivity menu = Robolectric.buildActivity(GadgesActivity.class).setup().get();
        menu.findViewById(R.id.tv_gadges_compass).performClick();
        PermissionFragment fragment = (PermissionFragment) menu.getFragmentManager().findFragmentByTag("XPermission");
        // Coarse is now granted and fine can still be asked because the rationale flag is true, so
        // neither permission is denied for good.
        shadowOf(app()).grantPermissions(ACCESS_COARSE_LOCATION);
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        fragment.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE,
                new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // With one grant and one request still askable, no settings dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static ActivityDbBinding startSoundMeter(int amplitude) {
        // The amplitude is set after the activity is built but before Start is clicked, so the
        // first sample uses it.
        ActivityDbBinding meter = (ActivityDbBinding) Robolectric.buildActivity(DBActivity.class).setup().get().binding;
        Microphone.amplitude = amplitude;
        meter.startTestText.performClick();
        idle(0);
        return meter;
    }

    @Test
    public void soundMeterShowsLevelsUntilStopped() {
        ActivityDbBinding meter = startSoundMeter(100); // 20*log10(100) = 40 dB
        assertEquals("停止测试", text(meter.startTestText));
        Microphone.amplitude = 1000; // 60 dB
        // Each idle(100) lets sampling pick up the amplitude just assigned.
        idle(100);
        Microphone.amplitude = 5000; // 73.98 dB
        idle(100);
        // Levels are shown truncated, so 73.98 dB appears as 73 in both the current and highest
        // readings.
        assertEquals("73", text(meter.dbValueText));
        assertEquals("最高：73", text(meter.highestText));
        assertEquals("最底：40", text(meter.lowestText));
        assertEquals("平均值：57", text(meter.averageText)); // (40 + 60 + 73) / 3
        assertEquals("很吵,损伤神经细泡", text(meter.resultText));

        // A second click stops sampling; the later amplitude of 100000 (100 dB) must not reach the
        // display.
        meter.startTestText.performClick();
        assertEquals("开始测试", text(meter.startTestText));
        Microphone.amplitude = 100000;
        idle(500);
        assertEquals("sampling stopped", "73", text(meter.dbValueText));
    }

    @Test
    public void soundMeterThatCannotStartStaysIdle() {
        Microphone.busy = true;
        // prepare throws while busy, so the click inside startSoundMeter leaves the button on its
        // start label.
        ActivityDbBinding meter = startSoundMeter(100);
        Microphone.busy = false;
        assertEquals("开始测试", text(meter.startTestText));
        // With the microphone free the same button starts the meter; the amplitude of 100 set
        // earlier reads as 40.
        meter.startTestText.performClick();
        idle(100);
        assertEquals("停止测试", text(meter.startTestText));
        assertEquals("40", text(meter.dbValueText));
    }

    @Test
    public void soundVerdictBandEdges() {
        // Each pair straddles a band edge: the first value stays in one band and the next enters
        // the following band, so the bands end at 20, 40, 60, 70, 90 and 120 inclusive and
        // anything above 120 is out of range.
        int[] levels = {20, 21, 40, 41, 60, 61, 70, 71, 90, 91, 120, 121};
        String[] verdicts = {"很安静,几乎感觉不到", "安静,轻声交谈", "安静,轻声交谈", "一般,普通室内说话",
                "一般,普通室内说话", "安吵闹:大声说话", "安吵闹:大声说话", "很吵,损伤神经细泡",
                "很吵,损伤神经细泡", "极吵,损伤听力", "极吵,损伤听力", "超出范围"};
        // Amplitude 1 is 0 dB, so the meter starts below every tested level.
        ActivityDbBinding meter = startSoundMeter(1);
        for (int i = 0; i < levels.length; i++) {
            // Rounding the amplitude up keeps the level at or just above the target: 21 dB needs
            // 10^1.05 = 11.22, ceiled to 12, which is 21.58 dB and still shows as 21.
            Microphone.amplitude = (int) Math.ceil(Math.pow(10, levels[i] / 20.0));
            idle(100);
            assertEquals(String.valueOf(levels[i]), text(meter.dbValueText));
            assertEquals("level " + levels[i], verdicts[i], text(meter.resultText));
        }
    }

    @Test
    public void pendantTurnsImagesAndTellsWhenLevel() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        // A camera info entry for id 0 lets the pendant open a camera for its preview.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        PendantActivity pendant = Robolectric.buildActivity(PendantActivity.class).setup().get();
        // An x of 0.19 either way counts as level and 0.2 either way does not, so the limit lies
        // between them and ignores the sign; z carries gravity.
        float[] xs = {0.19f, 0.2f, -0.19f, -0.2f};
        boolean[] level = {true, false, true, false};
        for (int i = 0; i < xs.length; i++) {
            send(accelerometer, xs[i], 0f, 9.8f);
            TextView status = pendant.findViewById(R.id.tvUp);
            assertEquals("x=" + xs[i], level[i] ? "挂件已矫正，请保持噢" : "挂件未矫正，请继续调整", text(status));
            // Level is shown in blue, not level in red.
            assertEquals(level[i] ? Color.BLUE : Color.RED, status.getCurrentTextColor());
        }
        // The up and down images each carry an animation after the sensor updates.
        assertNotNull(pendant.findViewById(R.id.ivUp).getAnimation());
        assertNotNull(pendant.findViewById(R.id.ivDown).getAnimation());

        SurfaceView preview = pendant.findViewById(R.id.preview_surface);
        // The fake holder does not raise its callbacks itself, so surfaceCreated and then
        // surfaceChanged are fired by hand to let the activity start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        assertTrue(shadowOf(pendant.camera).isPreviewing());
    }

    @Test
    public void angleMeterShowsPitchOfBothSensors() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        MeasureAngleActivity meter = Robolectric.buildActivity(MeasureAngleActivity.class).setup().get();
        // Gravity split equally between y and z is a 45-degree tilt about the x axis; the field is
        // chosen so the rotation matrix can be built.
        float[] gravity = {0f, 6.9f, 6.9f};
        float[] field = {0f, 30f, -30f};
        send(accelerometer, gravity);
        send(magnetometer, field);
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        // getRotationMatrix returns false for unusable vectors, so this proves the sample gives a
        // real rotation to compare against.
        assertTrue(SensorManager.getRotationMatrix(rotation, null, gravity, field));
        SensorManager.getOrientation(rotation, orientation);
        // The view's angle must equal the pitch, orientation[1], in degrees within 1e-4.
        assertEquals((float) Math.toDegrees(orientation[1]), ((AngleView) meter.findViewById(R.id.angleview)).angle, 1e-4f);
    }

    @Test
    public void magnifierStepsZoomAndBrightnessAndSavesPhoto() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.Parameters device = Camera.open().getParameters(); // the parameters camera 0 opens with
        // Zoom support and a max zoom of 30 are set on these parameters before the activity opens
        // the camera.
        device.set("zoom-supported", "true");
        device.set("max-zoom", 30);
        // Storage reported as mounted so the photo can be written under the public Pictures
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MagnifierActivity> controller = Robolectric.buildActivity(MagnifierActivity.class).setup();
        MagnifierActivity magnifier = controller.get();
        SeekBar zoom = ((ActivityMagnifierBinding) magnifier.dataBinding).zoomSeekBar;
        SeekBar brightness = ((ActivityMagnifierBinding) magnifier.dataBinding).brightnessSeekBar;

        // Each zoom-in adds 300 to the seek bar and each zoom-out takes 300 away, starting from 0.
        magnifier.findViewById(R.id.iv_fangda).performClick();
        magnifier.findViewById(R.id.iv_fangda).performClick();
        assertEquals(600, zoom.getProgress());
        magnifier.findViewById(R.id.iv_suoxiao).performClick();
        assertEquals(300, zoom.getProgress());
        // Steps apply to the bar's current progress, so after a drag to 1500 one zoom-in gives
        // 1800.
        zoom.setProgress(1500); // dragged
        magnifier.findViewById(R.id.iv_fangda).performClick();
        assertEquals(1800, zoom.getProgress());
        // Brightness moves by 10 per click; progress 10 sets the window's screenBrightness to 0.1,
        // that is progress divided by 100.
        magnifier.findViewById(R.id.iv_jiaqiang).performClick();
        magnifier.findViewById(R.id.iv_jiaqiang).performClick();
        assertEquals(20, brightness.getProgress());
        magnifier.findViewById(R.id.iv_jianruo).performClick();
        assertEquals(10, brightness.getProgress());
        assertEquals(0.1f, magnifier.getWindow().getAttributes().screenBrightness, 1e-6f);

        // Taking a photo writes one file under Pictures/MyPictures named IMG_, 8 digits, an
        // underscore, 6 digits and .jpg.
        magnifier.findViewById(R.id.iv_take_photo).performClick();
        assertEquals("图片保存成功，请前往相册查看", ShadowToast.getTextOfLatestToast());
        File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPictures").listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName(), photos[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

        FrameLayout preview = magnifier.findViewById(R.id.camera_preview);
        // A pause and resume must leave exactly one preview in the frame rather than adding a
        // second.
        controller.pause().resume();
        assertEquals(1, preview.getChildCount());
        controller.pause();
        // The camera open fails on this resume and the magnifier finishes; busy is cleared right
        // after so later opens succeed.
        Cameras.busy = true;
        controller.resume();
        Cameras.busy = false;
        assertTrue(magnifier.isFinishing());
        controller.pause().stop().destroy();
    }

    private static ActivityController<CompassActivity> compass() {
        // Fine location is granted so the compass starts without the permission flow.
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(CompassActivity.class).setup();
    }

    @Test
    public void compassShowsHeadingAndGpsFix() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        // This last known GPS fix feeds the latitude and longitude lines.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityController<CompassActivity> controller = compass();
        CompassActivity compass = controller.get();
        CompassBaseBinding views = (CompassBaseBinding) compass.binding;

        // 345.7 degrees shows as 345, truncated, and lies in the sector that starts at 340.
        send(orientation, 345.7f, 0f, 0f);
        assertEquals("北", text(views.compassDirection));
        assertEquals("345°", text(views.compassDegree));
        assertEquals("30.5\n纬度", text(views.compassLatitude));
        assertEquals("114.25\n经度", text(views.compassLongitude));
        assertNotNull("dial turns", compass.findViewById(R.id.ivCompass).getAnimation());

        compass.findViewById(R.id.iv_compass_back).performClick();
        assertTrue(compass.isFinishing());
        controller.pause().stop().destroy();
        // After destroy, the view model is no longer registered as a sensor listener.
        assertFalse(shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).hasListener(views.mViewModel));
    }

    @Test
    public void compassSectorEdgesAndNoFix() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        CompassBaseBinding views = (CompassBaseBinding) compass().get().binding;
        // Values sit on each side of every boundary: the sector label changes between 20 and 21,
        // 69 and 70, 110 and 111, 159 and 160, 200 and 201, 249 and 250, 290 and 291, and 339 and
        // 340, and 340 up to 359.9 wraps back to the label of 0.
        float[] degrees = {0, 20, 21, 69, 70, 110, 111, 159, 160, 200, 201, 249, 250, 290, 291, 339, 340, 359.9f};
        String[] sectors = {"北", "北", "东北", "东北", "东", "东", "东南", "东南", "南", "南", "西南", "西南", "西", "西",
                "西北", "西北", "北", "北"};
        for (int i = 0; i < degrees.length; i++) {
            send(orientation, degrees[i], 0f, 0f);
            assertEquals(degrees[i] + "°", sectors[i], text(views.compassDirection));
        }
        // No last known location was set here, so the latitude line shows the no-fix message.
        assertEquals("该设备当前位置无法获取准确经纬度", text(views.compassLatitude));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rulerPreviewsBackCameraAtSizeNearestScreen() throws Exception {
        // The front camera is listed under id 0, so the search has to skip it to reach the back
        // one.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Camera metadata lists JPEG streams under the HAL format BLOB (0x21), which
        // StreamConfigurationMap.getOutputSizes(ImageFormat.JPEG) reads; the builder takes that code.
        int jpeg = 0x21;
        // Screen 1080x1920: 1600x1200 is the size whose height is within 400 px of 1080 and whose
        // width is nearest 1920; 2048x1536 has a nearer width but too tall a height.
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(jpeg, new Size(4032, 3024))
                .addOutputSize(jpeg, new Size(2048, 1536))
                .addOutputSize(jpeg, new Size(1600, 1200))
                .addOutputSize(jpeg, new Size(1280, 720))
                .addOutputSize(jpeg, new Size(640, 480))
                .build());
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", front);
        shadowOf(cameras).addCamera("1", back);

        RulerActivityBack ruler = Robolectric.buildActivity(RulerActivityBack.class).setup().get();
        // Camera 1, the back-facing one, is chosen.
        assertEquals("1", ruler.cameraId);
        assertEquals(new Size(1600, 1200), ruler.previewSize);
        ruler.findViewById(R.id.iv_back).performClick();
        assertTrue(ruler.isFinishing());
    }

    @Test
    public void rulerClosesWithoutBackCameraOrFittingSize() {
        // With only a front camera the ruler finishes at once.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", front);
        ActivityController<RulerActivityBack> controller = Robolectric.buildActivity(RulerActivityBack.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(4000, 3000)).build()); // far taller than the screen is wide
        shadowOf(cameras).addCamera("1", back);
        controller = Robolectric.buildActivity(RulerActivityBack.class).setup();
        // A back camera whose only size does not fit leaves previewSize null, and the ruler also
        // finishes.
        assertNull(controller.get().previewSize);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
