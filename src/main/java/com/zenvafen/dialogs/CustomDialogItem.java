/*
 * Immutable holder for one title, set once in the constructor.
 */
package com.zenvafen.dialogs;

/**
 * One row of a CustomDialog's single-choice list.
 */
public class CustomDialogItem {

    private final String title;

    public CustomDialogItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
