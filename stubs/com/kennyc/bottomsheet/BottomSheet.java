// Stand-in for com.kennyc.bottomsheet.BottomSheet and its Builder (the BottomSheet library, not
// served by any registry): a Material BottomSheetDialog listing a menu's visible items, with an
// optional title, that reports the tapped item to its BottomSheetListener. The views are built in
// code; the sheet opens expanded.
package com.kennyc.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;

public class BottomSheet extends BottomSheetDialog {

    private boolean itemSelected;

    private BottomSheet(Context context, int styleRes, CharSequence title, Menu menu,
            BottomSheetListener listener) {
        super(context, styleRes);
        Context themed = getContext();
        float density = themed.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        TypedArray attrs = themed.obtainStyledAttributes(new int[] {
                android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary,
                android.R.attr.selectableItemBackground});

        LinearLayout list = new LinearLayout(themed);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, 0, 0, padding / 2);
        if (title != null) {
            TextView titleView = new TextView(themed);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTextColor(attrs.getColorStateList(1));
            titleView.setPadding(padding, padding, padding, padding / 2);
            list.addView(titleView);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(themed);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(attrs.getColorStateList(0));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            row.setPadding(padding, 0, padding, 0);
            row.setBackgroundResource(attrs.getResourceId(2, 0));
            row.setEnabled(item.isEnabled());
            Drawable icon = item.getIcon();
            if (icon != null) {
                int size = Math.round(24 * density);
                icon.setBounds(0, 0, size, size);
                row.setCompoundDrawablesRelative(icon, null, null, null);
                row.setCompoundDrawablePadding(2 * padding);
            }
            row.setOnClickListener(v -> {
                itemSelected = true;
                if (listener != null) {
                    listener.onSheetItemSelected(this, item, null);
                }
                dismiss();
            });
            list.addView(row);
        }
        attrs.recycle();

        NestedScrollView scroll = new NestedScrollView(themed);
        scroll.addView(list);
        setContentView(scroll);
        // Opens expanded, so every item shows without a drag.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        if (listener != null) {
            setOnShowListener(dialog -> listener.onSheetShown(this, null));
            setOnDismissListener(dialog -> listener.onSheetDismissed(this, null, itemSelected ? 1 : 0));
        }
    }

    public static class Builder {

        private final Context context;
        private final int styleRes;
        private CharSequence title;
        private Menu menu;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * styleRes is a BottomSheetDialog theme; 0 takes the app theme's bottomSheetDialogTheme.
         */
        public Builder(Context context, int styleRes) {
            this.context = context;
            this.styleRes = styleRes;
        }

        public Builder setTitle(int titleRes) {
            title = context.getString(titleRes);
            return this;
        }

        public Builder setMenu(Menu menu) {
            this.menu = menu;
            return this;
        }

        /**
         * Lists the items of a menu resource.
         */
        public Builder setSheet(int menuRes) {
            BottomSheetMenu sheetMenu = new BottomSheetMenu(context);
            new MenuInflater(context).inflate(menuRes, sheetMenu);
            menu = sheetMenu;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(context, styleRes, title, menu, listener);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
