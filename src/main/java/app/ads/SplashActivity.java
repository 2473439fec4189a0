/*
 * Shows a splash ad in a bare FrameLayout and closes itself when the ad flow ends. onCreate builds
 * the container, then requests a splash ad with a 3000 ms timeout and passes this activity to
 * SplashAdListener. That listener adds the ad view to container or calls finishSplash. The stopped
 * flag closes the splash when the user returns after leaving it.
 */
package app.ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set in onStop and never cleared, so once the activity has stopped, the next onResume
     * finishes it.
     */
    public boolean stopped;
    public FrameLayout container;
    public TTAdNative adNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setPadding(0,0,0,0);
        setContentView(container);
        String codeId = getCodeId();
        // 获取 TTAdNative
        adNative = TTAdSdk.getAdManager().createAdNative(SplashActivity.this);
        // 创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdManager.AdManagerHolder.instance.testMode ? "YOUR_SPLASH_CODE_ID" : codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 加载开屏广告，超时 3000 毫秒
        adNative.loadSplashAd(adSlot, new SplashAdListener(this), 3000);
    }

    @Override
    public void onResume() {
        if (stopped) {
            finishSplash();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public String getCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    public void finishSplash() {
        // Empties the container before finishing, so the ad view is detached; the listener may
        // call this from several paths.
        container.removeAllViews();
        finish();
    }

}
