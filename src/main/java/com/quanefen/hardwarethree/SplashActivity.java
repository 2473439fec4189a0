/*
 * Splash screen that gives the splash base class its ad code id and opens MainActivityNew before
 * the base class finishes the splash.
 */
package com.quanefen.hardwarethree;

import android.content.Intent;

public class SplashActivity extends app.ads.SplashActivity {

    @Override
    public String getCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    @Override
    public void finishSplash() {
        startActivity(new Intent(SplashActivity.this, MainActivityNew.class));
        super.finishSplash();
    }
}
