// Stand-in for com.kennyc.bottomsheet.BottomSheetListener (the BottomSheet library, not served by
// any registry): what a BottomSheet reports to its caller.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BottomSheetListener {

    /**
     * The sheet is on screen. The object is always null here (no tag can be set).
     */
    void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object);

    /**
     * The user tapped an item; the sheet then closes.
     */
    void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object);

    /**
     * The sheet closed. dismissEvent is 1 when it closed because an item was tapped, 0 otherwise
     * (back, a tap outside, a swipe down).
     */
    void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent);
}
