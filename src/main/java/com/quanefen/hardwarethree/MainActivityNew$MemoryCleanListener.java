package com.quanefen.hardwarethree;

import app.ads.AdManager;

/**
 * The clean-up result handler of the home screen. AdManager.cleanMemory reads the activity from
 * this$0 and refreshes its memory ring and texts after killing the background processes.
 */
public class MainActivityNew$MemoryCleanListener implements AdManager.CleanCallback {
    public final MainActivityNew this$0;

    public MainActivityNew$MemoryCleanListener(MainActivityNew activity) {
        this.this$0 = activity;
    }
}
