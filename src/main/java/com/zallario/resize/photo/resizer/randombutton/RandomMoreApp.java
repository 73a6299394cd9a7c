/*
 * An immutable value holding an icon resource id, a display name and a package name, built only
 * through create because the constructor is private.
 */
package com.zallario.resize.photo.resizer.randombutton;

/**
 * Defines no equals, so list lookups such as contains match by reference.
 */
public class RandomMoreApp {

    private int icon;
    private String appName;
    private String packageName;
    
    public static RandomMoreApp create(int icon, String appName, String packageName) {
        return new RandomMoreApp(icon, appName, packageName);
    }
    
    private RandomMoreApp(int icon, String appName, String packageName) {
        this.icon = icon;
        this.appName = appName;
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
