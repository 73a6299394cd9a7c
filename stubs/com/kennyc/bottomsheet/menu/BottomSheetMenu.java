// Stand-in for com.kennyc.bottomsheet.menu.BottomSheetMenu (the BottomSheet library, not served by
// any registry): a Menu that holds the items a BottomSheet lists. AppCompat's MenuBuilder does the
// work.
package com.kennyc.bottomsheet.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class BottomSheetMenu extends MenuBuilder {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
