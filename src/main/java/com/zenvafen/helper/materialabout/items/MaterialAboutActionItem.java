/*
 * One about row as a value object, built through a fluent Builder. The Builder collects every
 * field and passes itself to the private constructor on build(). Only the string sub text can
 * change after building, through setSubText. The fragment's card holder reads the getters each
 * time it binds a card.
 */
package com.zenvafen.helper.materialabout.items;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One row of an about card: icon, text and sub text, and the action a tap runs. The sub text is
 * either a string or a string resource, resolved when the row is shown.
 */
public class MaterialAboutActionItem {

    /**
     * What a tap on the row runs.
     */
    public interface OnClickAction {
        void onClick();
    }

    private final String text;
    /**
     * Not final, unlike the other fields, so setSubText can replace it after build. The new value
     * shows the next time the card is bound.
     */
    private String subText;
    /**
     * 0 when the builder never set it; only read while subText is null.
     */
    @StringRes
    private final int subTextRes;
    /**
     * 0 when the builder never set one; passed unchanged to setImageResource when the row is
     * shown.
     */
    @DrawableRes
    private final int icon;
    /**
     * Null means the row gets no click listener.
     */
    private final OnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        this.text = builder.text;
        this.subText = builder.subText;
        this.subTextRes = builder.subTextRes;
        this.icon = builder.icon;
        this.onClickAction = builder.onClickAction;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getSubTextRes() {
        return subTextRes;
    }

    public int getIcon() {
        return icon;
    }

    public OnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private String text;
        private String subText;
        private int subTextRes;
        private int icon;
        private OnClickAction onClickAction;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        /**
         * Java picks the overload by argument type: an int comes here and a String goes to the
         * other. Both can therefore be set, and the string still wins when the row is shown.
         */
        public Builder subText(@StringRes int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(OnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several items.
         */
        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
