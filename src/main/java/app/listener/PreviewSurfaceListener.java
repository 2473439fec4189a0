/*
 * Starts the ruler camera through RulerActivityBack.openCameraDevice() once the preview
 * TextureView's surface texture exists; size changes and frame updates are ignored.
 */
package app.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.quanefen.hardwarethree.activity.RulerActivityBack;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final RulerActivityBack activity;

    public PreviewSurfaceListener(RulerActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        RulerActivityBack.openCameraDevice(activity);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the surface texture itself once it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
