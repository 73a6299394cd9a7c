/*
 * Asks the user to confirm connecting the dictionary with a named app. create stores the app name
 * and style as arguments, and onCreate reads them back. onCreateView picks the layout from the
 * style, fills in the message and wires the two buttons. The negative button only dismisses; the
 * positive one notifies the host listener and then dismisses. The dialog cannot be cancelled: it
 * is set non-cancelable in onCreateDialog and again through the fragment flag in
 * onActivityCreated, so only the buttons close it.
 */
package com.zenvafen.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.DialogStyle;

public class UnlockDictionaryDialog extends DialogFragment {

    public static final String TAG = "UnlockDictionaryDialog";

    private static final String DIALOG_STYLE = "DIALOG_STYLE";
    private static final String CONNECTED_WITH_APP_NAME = "CONNECTED_WITH_APP_NAME";

    private String connectedWithAppName;
    private DialogStyle style;

    private UnlockDictionaryDialogListener listener;

    @BindView(R.id.dialog_unlockDictionary_textView_message)
    TextView textViewMessage;
    @BindView(R.id.dialog_unlockDictionary_linearLayout_negative)
    LinearLayout linearLayoutNegative;
    @BindView(R.id.dialog_unlockDictionary_linearLayout_positive)
    LinearLayout linearLayoutPositive;

    public static UnlockDictionaryDialog create(String connectedWithAppName, DialogStyle style){

        Bundle bundle = new Bundle();
        bundle.putString(CONNECTED_WITH_APP_NAME, connectedWithAppName);
        // The style is stored as its int value and turned back by getDialogStyle in onCreate.
        bundle.putInt(DIALOG_STYLE, style.getValue());

        UnlockDictionaryDialog dialog = new UnlockDictionaryDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments, the name and style stay null.
        if(arguments != null) {
            connectedWithAppName = arguments.getString(CONNECTED_WITH_APP_NAME);
            style = DialogStyle.getDialogStyle(arguments.getInt(DIALOG_STYLE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the fragment's own cancelable flag once the dialog exists, which adds to the flag
        // set on the dialog in onCreateDialog.
        setCancelable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement UnlockDictionaryDialogListener, or this cast throws
        // ClassCastException.
        listener = (UnlockDictionaryDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, a positive click only dismisses.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stays 0 unless a style case sets it.
        int layoutRes = 0;

        // UNDEFINED uses the PRIRIDEX layout and then falls through into the empty default.
        switch (style){
            case PRIRIDEX:
                layoutRes = R.layout.dialog_unlock_dictionary_priridex;
                break;
            case ZALLARIO:
                layoutRes = R.layout.dialog_unlock_dictionary_zallario;
                break;
            case UNDEFINED:
                layoutRes = R.layout.dialog_unlock_dictionary_priridex;
            default:
                break;
        }

        View view = inflater.inflate(layoutRes, container, false);

        ButterKnife.bind(this, view);

        // Inserts the app name into the connect_dictionary_with format string.
        textViewMessage.setText(getString(R.string.connect_dictionary_with, connectedWithAppName));
        // The negative button closes the dialog without calling the listener.
        linearLayoutNegative.setOnClickListener(v-> dismiss());
        linearLayoutPositive.setOnClickListener(v -> {
            if(listener != null)
                listener.onPositiveUnlockDictionaryDialog();
            dismiss();
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * The host activity implements this to act when the user confirms unlocking.
     */
    public interface UnlockDictionaryDialogListener {
        void onPositiveUnlockDictionaryDialog();
    }
}
