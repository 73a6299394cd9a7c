/*
 * An immutable description of one listed app, filled in through a fluent Builder and read by the
 * more-apps adapter when a row is bound. Unset strings stay null and unset drawables stay 0, and
 * build() checks neither.
 */
package com.zenvafen.helper.moreapps;

import androidx.annotation.DrawableRes;

/**
 * One app of the more-apps list: its name, description, background and icon, and the package a
 * tap opens.
 */
public class MoreAppsModel {

    private final String appName;
    private final String description;
    /**
     * Handed to Helper.launchAppOrPlayStore when the row is tapped; nothing in this class
     * validates it.
     */
    private final String packageName;
    /**
     * Both drawables are passed unchanged to setImageResource by the adapter.
     */
    @DrawableRes
    private final int background;
    @DrawableRes
    private final int icon;

    private MoreAppsModel(Builder builder) {
        this.appName = builder.appName;
        this.description = builder.description;
        this.packageName = builder.packageName;
        this.background = builder.background;
        this.icon = builder.icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getBackground() {
        return background;
    }

    public int getIcon() {
        return icon;
    }

    public static class Builder {
        private String appName;
        private String description;
        private String packageName;
        private int background;
        private int icon;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder background(@DrawableRes int background) {
            this.background = background;
            return this;
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values.
         */
        public MoreAppsModel build() {
            return new MoreAppsModel(this);
        }
    }
}
