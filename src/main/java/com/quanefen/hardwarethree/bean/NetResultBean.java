/*
 * Five string fields with plain getters and setters. Every field is null until its setter runs,
 * and the implicit no-argument constructor lets Gson create the object when it reads the history
 * back.
 */
package com.quanefen.hardwarethree.bean;

/**
 * One speed-test result, kept in the saved history as Gson JSON.
 */
public class NetResultBean {
    /**
     * Gson uses the field names as JSON keys, so renaming a field stops that value loading from
     * history saved before the rename.
     */
    private String delay;
    private String downloadSpeed;
    private String uploadSpeed;
    private String resultTime;
    private String type;

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
