/*
 * A SurfaceView that shows a live preview from the Camera passed to its constructor. It registers
 * itself as its holder's callback: surfaceCreated attaches the camera and starts the preview, and
 * surfaceChanged stops and restarts it on the same holder. The camera is neither stopped nor
 * released when the surface is destroyed.
 */
package app.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 摄像头预览类
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
  public SurfaceHolder holder = null;
  public Camera camera = null;

  public CameraPreview(Context context, Camera mCamera) {
    super(context);
    camera = mCamera;
    holder = getHolder();
    holder.addCallback(this);
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    if (this.holder.getSurface() == null) {
      // 预览 surface 不存在
      return;
    }
    // 先停止预览
    try {
      // Stopping first lets the preview be reattached after a size or format change; failures,
      // such as no preview running, are only printed.
      camera.stopPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 重设后即可启动预览
    try {
      camera.setPreviewDisplay(this.holder);
      camera.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      camera.setPreviewDisplay(this.holder);
      camera.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
  }
}
