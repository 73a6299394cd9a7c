/*
 * Shows an alert whose message is the two spanned body parts joined by a blank line, with every
 * value read back from the fragment arguments so it survives recreation. The positive button sends
 * onResubscription with the product id; the negative button and any cancel send
 * onCancelResubscription. The host Listener is looked up only at that moment, so a host that does
 * not implement it fails then, not when the dialog is shown.
 */
package com.priridex.premium.view.subscriptionExpiration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.premium.zallario.R;

/**
 * Reminds the user that a subscription is about to expire or has expired, with the texts the host
 * hands it, and offers to subscribe again. The host activity is the Listener; declining or
 * dismissing the dialog counts as cancel.
 */
public class ReminderExpiredSubscriptionDialog extends DialogFragment {

    public interface Listener {
        void onResubscription(String productId);

        void onCancelResubscription(String productId);
    }

    /**
     * Argument keys shared by newInstance and the readers below; renaming one side breaks the
     * lookup.
     */
    private static final String K_PRODUCT_ID = "product_id";
    private static final String K_TITLE = "title";
    private static final String K_BODY_PART_1 = "body_part_1";
    private static final String K_BODY_PART_2 = "body_part_2";

    /**
     * The only way to get the arguments set; onCreateDialog's requireArguments throws
     * IllegalStateException on an instance made with the constructor alone.
     */
    public static ReminderExpiredSubscriptionDialog newInstance(String productId, String title,
                                                                CharSequence bodyPart1, CharSequence bodyPart2) {
        Bundle args = new Bundle();
        args.putString(K_PRODUCT_ID, productId);
        args.putString(K_TITLE, title);
        // putCharSequence keeps the spans of the HTML bodies.
        args.putCharSequence(K_BODY_PART_1, bodyPart1);
        args.putCharSequence(K_BODY_PART_2, bodyPart2);
        ReminderExpiredSubscriptionDialog dialog = new ReminderExpiredSubscriptionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Read once and captured by both button lambdas, which fire after this method returns.
        String productId = args.getString(K_PRODUCT_ID);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(K_TITLE))
                .setMessage(TextUtils.concat(args.getCharSequence(K_BODY_PART_1), "\n\n",
                        args.getCharSequence(K_BODY_PART_2)))
                .setPositiveButton(R.string.lib_premium_priridex_reminder_resubscribe,
                        (dialog, which) -> getListener().onResubscription(productId))
                .setNegativeButton(R.string.lib_premium_priridex_reminder_cancel,
                        (dialog, which) -> getListener().onCancelResubscription(productId))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A button press dismisses without cancelling, so a close is reported either here or by
        // the negative button, never both.
        getListener().onCancelResubscription(requireArguments().getString(K_PRODUCT_ID));
    }

    private Listener getListener() {
        if (!(getActivity() instanceof Listener)) {
            throw new IllegalStateException("The host activity must implement ReminderExpiredSubscriptionDialog.Listener");
        }
        return (Listener) getActivity();
    }
}
