/*
 * Holds one card's title, title colour and rows. The card is assembled with a Builder whose
 * addItem calls append rows in call order.
 */
package com.zenvafen.helper.materialabout.model;

import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled card holding its rows in the order they were added. A title colour of 0 keeps the
 * layout's colour.
 */
public class MaterialAboutCard {

    private final String title;
    private final int titleColor;
    private final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        // The card keeps the builder's own list, not a copy. Items added through the same builder
        // after build() also appear in this card, and getItems exposes that same mutable list.
        this.items = builder.items;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutActionItem> getItems() {
        return items;
    }

    public static class Builder {
        private String title;
        private int titleColor;
        /**
         * Created once per builder and handed as is to every card that builder builds.
         */
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
