/*
 * Each constant carries a fixed int. getDialogStyle finds a constant by scanning values() in
 * declaration order.
 */
package com.zenvafen.dialogs;

/**
 * The look of the maker's dialogs. getValue() and getDialogStyle(int) round-trip, so a style can
 * travel in a Bundle.
 */
public enum DialogStyle {
    /**
     * 0 is also what Bundle.getInt returns for a missing key, so a style that was never stored
     * reads as UNDEFINED.
     */
    UNDEFINED(0),
    PRIRIDEX(1),
    ZALLARIO(2),
    TRANSLATE_VOICE(3);

    private final int value;

    DialogStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives UNDEFINED.
     */
    public static DialogStyle getDialogStyle(int value) {
        for (DialogStyle style : values()) {
            if (style.value == value) {
                return style;
            }
        }
        return UNDEFINED;
    }
}
