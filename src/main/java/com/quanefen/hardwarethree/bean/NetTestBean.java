/*
 * Mutable texts for the speed-test screen. All five values are given at construction and then
 * changed one field at a time. The setters store values without notifying, so bound views refresh
 * only when notifyChange() is next called.
 */
package com.quanefen.hardwarethree.bean;

import androidx.databinding.BaseObservable;

/**
 * The speed-test texts. The view model calls notifyChange() after a round of changes.
 */
public class NetTestBean extends BaseObservable {
    private String delay;
    private String downloadSpeed;
    /** The download speed without its unit, for the gauge. */
    private String downloadSpeed2;
    private String uploadSpeed;
    private String startTest;

    /**
     * Argument order is delay, downloadSpeed, downloadSpeed2, uploadSpeed, startTest; all are
     * strings, so swapped arguments compile without a warning.
     */
    public NetTestBean(String delay, String downloadSpeed, String downloadSpeed2, String uploadSpeed, String startTest) {
        this.delay = delay;
        this.downloadSpeed = downloadSpeed;
        this.downloadSpeed2 = downloadSpeed2;
        this.uploadSpeed = uploadSpeed;
        this.startTest = startTest;
    }

    public String getDelay() {
        return delay;
    }

    /**
     * Like every setter here, this does not call notifyChange(), unlike CompassBean's setters.
     */
    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getDownloadSpeed2() {
        return downloadSpeed2;
    }

    public void setDownloadSpeed2(String downloadSpeed2) {
        this.downloadSpeed2 = downloadSpeed2;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getStartTest() {
        return startTest;
    }

    public void setStartTest(String startTest) {
        this.startTest = startTest;
    }
}
