/*
 * A static helper that builds a tooltip popup around a TextView and places it below or above an
 * anchor view.
 */
package com.zenvafen.helper.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zenvafen.helper.R;

public final class ViewUtils {

    /**
     * Private so the class cannot be instantiated; it only holds static helpers.
     */
    private ViewUtils() {}

    /**
     * Shows a short text in a popup below the anchor (Gravity.BOTTOM) or above it (Gravity.TOP). A
     * tap on the text closes it; onDismiss, if given, is told when it closes.
     */
    public static PopupWindow showTooltip(Context context, View anchor, @StringRes int text, int gravity,
                                          @Nullable PopupWindow.OnDismissListener onDismiss) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.zlib_tooltip_text));
        textView.setBackgroundResource(R.drawable.zlib_tooltip_background);
        // Converts 8dp to pixels; at density 2.0 that is 16 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(onDismiss);
        // The popup is also returned, so callers can dismiss it themselves. Both ways of closing
        // it reach onDismiss.
        textView.setOnClickListener(v -> popup.dismiss());

        int yOffset = 0;
        // Any gravity other than Gravity.TOP leaves the offset at 0, so the popup shows below the
        // anchor.
        if (gravity == Gravity.TOP) {
            // The text view has not been laid out yet, so it is measured here to learn its height.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // showAsDropDown puts the popup under the anchor's bottom edge, so moving it up by the
            // anchor's height plus its own places it just above. Example: an anchor of 48 px and
            // text of 40 px give -88. An anchor not yet laid out reports height 0, so only the
            // text height is subtracted.
            yOffset = -(anchor.getHeight() + textView.getMeasuredHeight());
        }
        popup.showAsDropDown(anchor, 0, yOffset);
        return popup;
    }
}
