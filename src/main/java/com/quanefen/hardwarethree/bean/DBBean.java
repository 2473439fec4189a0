/*
 * Plain holder with no change notification: the five texts come from the constructor, while the
 * result text and the circle level are set later. Each getter returns whatever was last stored.
 */
package com.quanefen.hardwarethree.bean;

/**
 * The sound meter texts. Changes reach the screen when the view model sets the bean on its
 * LiveData again.
 */
public class DBBean {
    private String dbValue;
    private String lowest;
    private String highest;
    private String average;
    private String startTest;
    /**
     * The constructor does not set this, so it stays null until setResult is called.
     */
    private String result;
    /** The level the meter's circle is drawn for. */
    private int dbCircleValue;

    /**
     * result and dbCircleValue are not taken here, so they start at null and 0.
     */
    public DBBean(String dbValue, String lowest, String highest, String average, String startTest) {
        this.dbValue = dbValue;
        this.lowest = lowest;
        this.highest = highest;
        this.average = average;
        this.startTest = startTest;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public void setDbCircleValue(int dbCircleValue) {
        this.dbCircleValue = dbCircleValue;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getStartTest() {
        return startTest;
    }

    /**
     * The text for the start/stop button, which ActivityDbBinding shows in startTestText.
     */
    public void setStartTest(String startTest) {
        this.startTest = startTest;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
