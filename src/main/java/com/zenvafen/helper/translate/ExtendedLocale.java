/*
 * A value type for a selectable translation language, whose identity is its code alone.
 */
package com.zenvafen.helper.translate;

import androidx.annotation.DrawableRes;

/**
 * A language offered for translation: its code, the name shown to the user and its flag. The code
 * AUTO stands for "detect the language automatically". Two locales are equal when their codes are.
 */
public class ExtendedLocale {

    public static final String AUTO = "auto";

    private final String code;
    private final String displayLanguage;
    @DrawableRes
    private final int flagId;

    public ExtendedLocale(String code, String displayLanguage, @DrawableRes int flagId) {
        this.code = code;
        this.displayLanguage = displayLanguage;
        this.flagId = flagId;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public int getFlagId() {
        return flagId;
    }

    /**
     * Compares starting from the constant, so a null code gives false instead of throwing.
     */
    public boolean isAuto() {
        return AUTO.equals(code);
    }

    @Override
    public boolean equals(Object o) {
        // Name and flag are ignored, so two entries with code "en" but different names are equal.
        // The comparison is case-sensitive, and a null code throws here.
        return o instanceof ExtendedLocale && code.equals(((ExtendedLocale) o).code);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so locales can be keys in a HashMap or HashSet. A null code also
        // throws here.
        return code.hashCode();
    }
}
