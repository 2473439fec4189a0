package com.quanefen.hardwarethree.bean;

import androidx.databinding.BaseObservable;

/**
 * The compass texts. Each setter tells the bound views, so direction and degrees refresh on every
 * sensor reading, with or without a GPS fix.
 */
public class CompassBean extends BaseObservable {
    private String direction;
    private String degress;
    private String latitude;
    private String longitude;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
        notifyChange();
    }

    public String getDegress() {
        return degress;
    }

    public void setDegress(String degress) {
        this.degress = degress;
        notifyChange();
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyChange();
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyChange();
    }
}
