// Stand-in for the ad SDK's manager: asks for the phone-state permission the SDK uses and makes
// loaders. No network; ads are plain views.
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class TTAdManager {

    static final int PERMISSION_REQUEST_CODE = 0x7AD;

    TTAdManager() {
    }

    /** Only an activity can ask, so other contexts ask nothing. */
    public void requestPermissionIfNecessary(Context context) {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (context instanceof Activity
                && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
