/*
 * Finds the dialog's five views by id in the inflated layout and assigns them to its fields;
 * unbind sets them back to null.
 */
package com.zenvafen.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReturnToApplicationDialog_ViewBinding implements Unbinder {

    private ReturnToApplicationDialog target;

    public ReturnToApplicationDialog_ViewBinding(ReturnToApplicationDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        // So both style layouts must contain all five ids.
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_layout, "field 'adLayout'", RelativeLayout.class);
        target.linearLayoutPositiveBackground = Utils.findRequiredViewAsType(source, R.id.dialog_return_linearLayout_positiveBackground, "field 'linearLayoutPositiveBackground'", LinearLayout.class);
        target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.dialog_return_linearLayout_positive, "field 'linearLayoutPositive'", LinearLayout.class);
        target.textViewPositive = Utils.findRequiredViewAsType(source, R.id.dialog_return_textView_positive, "field 'textViewPositive'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.return_content_text, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnToApplicationDialog target = this.target;
        // Unbind can run only once: the target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adLayout = null;
        target.linearLayoutPositiveBackground = null;
        target.linearLayoutPositive = null;
        target.textViewPositive = null;
        target.textContent = null;
    }
}
