/*
 * Finds the unlock dialog's message text and two button layouts by id and assigns them to its
 * fields; unbind sets them back to null.
 */
package com.zenvafen.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnlockDictionaryDialog_ViewBinding implements Unbinder {

    private UnlockDictionaryDialog target;

    public UnlockDictionaryDialog_ViewBinding(UnlockDictionaryDialog target, View source) {
        this.target = target;

        // Throws, naming the field, if either style layout lacks one of these ids or the view has
        // another type.
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.dialog_unlockDictionary_textView_message, "field 'textViewMessage'", TextView.class);
        target.linearLayoutNegative = Utils.findRequiredViewAsType(source, R.id.dialog_unlockDictionary_linearLayout_negative, "field 'linearLayoutNegative'", LinearLayout.class);
        target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.dialog_unlockDictionary_linearLayout_positive, "field 'linearLayoutPositive'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnlockDictionaryDialog target = this.target;
        // A second unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMessage = null;
        target.linearLayoutNegative = null;
        target.linearLayoutPositive = null;
    }
}
