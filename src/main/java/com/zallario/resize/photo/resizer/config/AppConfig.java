/*
 * Gson fills convertLimit by field name through reflection, and a missing key leaves it at 0.
 */
package com.zallario.resize.photo.resizer.config;

/**
 * The app config JSON as Gson reads it. convertLimit is the number of free conversions per day.
 */
public class AppConfig {

    private int convertLimit;

    public int getConvertLimit() {
        return convertLimit;
    }
}
