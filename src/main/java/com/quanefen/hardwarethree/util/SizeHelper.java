package com.quanefen.hardwarethree.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the camera picture and preview sizes whose shape is nearest the screen's.
 */
public class SizeHelper {
    private static final SizeHelper instance = new SizeHelper();

    public static SizeHelper getInstance() {
        return instance;
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, float screenRatio, int minWidth) {
        return chooseSize(sizes, screenRatio, minWidth);
    }

    public Camera.Size getPreviewSize(List<Camera.Size> sizes, float screenRatio, int minWidth) {
        return chooseSize(sizes, screenRatio, minWidth);
    }

    /**
     * Among the sizes at least minWidth wide, the one whose width/height is nearest the screen's
     * long/short ratio (the larger one on a tie); the largest size when none is wide enough.
     * Camera sizes are listed landscape, so a portrait ratio such as 0.46 is compared as 2.17.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes, float screenRatio, int minWidth) {
        float target = Math.max(screenRatio, 1f / screenRatio);
        Camera.Size best = null;
        Camera.Size largest = null;
        float bestDiff = 0f;
        for (Camera.Size size : sizes) {
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
            if (size.width < minWidth) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - target);
            if (best == null || diff < bestDiff
                    || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null ? best : largest;
    }
}
