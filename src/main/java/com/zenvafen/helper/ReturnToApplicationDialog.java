/*
 * Shows a dialog that asks the user to return to a named app and can show a native ad under that
 * prompt. The create methods put the settings into the argument Bundle, and onCreate reads them
 * back into fields. onCreateView picks the layout and button background from the style, binds the
 * views, and sets the message and the ad area. The positive button calls the host listener and
 * then dismisses the dialog. The listener is held only between onAttach and onDetach, so a click
 * while detached just dismisses.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.dialogs.DialogStyle;

import javax.annotation.Nullable;

public class ReturnToApplicationDialog extends DialogFragment {

    public static final String TAG = "RETURN_DIALOG";

    /**
     * Argument keys shared by create and onCreate. A key that is missing when read gives 0, false
     * or null.
     */
    private static final String STYLE = "STYLE";
    private static final String RETURN_TO_APP = "RETURN_TO_APP";
    private static final String POSITIVE_TEXT_KEY = "POSITIVE_TEXT";
    private static final String SHOW_AD_KEY = "SHOW_AD";
    private static final String AD_ID_KEY = "AD_ID";

    private DialogStyle style;
    private String returnToApp;
    /**
     * String resource id, not text. It is passed to TextView.setText(int).
     */
    private int positiveText;
    /**
     * Stays null unless create was given a non-empty id.
     */
    private String adId;
    private boolean showAd;

    private ReturnToApplicationDialogListener listener;

    @BindView(R.id.dialog_return_textView_positive)
    TextView textViewPositive;
    @BindView(R.id.dialog_return_linearLayout_positiveBackground)
    LinearLayout linearLayoutPositiveBackground;
    @BindView(R.id.dialog_return_linearLayout_positive)
    LinearLayout linearLayoutPositive;
    @BindView(R.id.native_ad_layout)
    RelativeLayout adLayout;
    @BindView(R.id.return_content_text)
    TextView textContent;

    /**
     * Passes a null ad id, so no ad loads even when showAd is true. The ad layout is still made
     * visible.
     */
    public static ReturnToApplicationDialog create(int positiveText, boolean showAd, DialogStyle style, String returnAppName) {
        return create(positiveText, null, showAd, style, returnAppName);
    }

    public static ReturnToApplicationDialog create(int positiveText, String adId, boolean showAd, DialogStyle style, String returnAppName) {

        Bundle bundle = new Bundle();
        // The style is stored as its int value and turned back into a DialogStyle by
        // getDialogStyle in onCreate.
        bundle.putInt(STYLE, style.getValue());
        bundle.putString(RETURN_TO_APP, returnAppName);
        bundle.putInt(POSITIVE_TEXT_KEY, positiveText);
        bundle.putBoolean(SHOW_AD_KEY, showAd);
        // For adId "" nothing is stored, so getString returns null in onCreate and adId stays
        // null, the same as passing null.
        if(adId != null && adId.length() > 0)
            bundle.putString(AD_ID_KEY, adId);

        ReturnToApplicationDialog dialog = new ReturnToApplicationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // With no arguments, every field keeps its default: null, 0 or false.
        if(arguments != null) {
            style = DialogStyle.getDialogStyle(arguments.getInt(STYLE));
            positiveText = arguments.getInt(POSITIVE_TEXT_KEY);
            if(arguments.getString(AD_ID_KEY) != null)
                adId = arguments.getString(AD_ID_KEY);
            showAd = arguments.getBoolean(SHOW_AD_KEY);
            returnToApp = arguments.getString(RETURN_TO_APP);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ReturnToApplicationDialogListener, or this cast throws
        // ClassCastException.
        listener = (ReturnToApplicationDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means a click after detach skips the callback and only dismisses.
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // layoutRes and drawableRes stay 0 unless a style case sets them.
        int layoutRes = 0;
        int colorRes;
        int drawableRes = 0;

        // UNDEFINED gets the same resources as PRIRIDEX and then falls through into the empty
        // default.
        switch (style){
            case PRIRIDEX:
                layoutRes = R.layout.dialog_return_to_application_priridex;
                colorRes = R.color.blue_priridex;
                drawableRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_priridex;
                break;
            case ZALLARIO:
                layoutRes = R.layout.dialog_return_to_application_zallario;
                colorRes = R.color.blue_zallario_light;
                drawableRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_zallario;
                break;
            case UNDEFINED:
                layoutRes = R.layout.dialog_return_to_application_priridex;
                colorRes = R.color.blue_priridex;
                drawableRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_priridex;
            default:
                break;
        }

        View view = inflater.inflate(layoutRes, container, false);

        // Fills the @BindView fields from the inflated view. It must run before any of those
        // fields are used.
        ButterKnife.bind(this, view);
        textViewPositive.setText(positiveText);
        // The listener is notified before dismiss, while the fragment is still attached.
        linearLayoutPositive.setOnClickListener(v -> {
            if(listener != null){
                listener.onPositiveReturnDialog();
            }
            dismiss();
        });

        linearLayoutPositiveBackground.setBackgroundResource(drawableRes);
        // Example: showAd true with adId null makes adLayout visible but starts no loader, so the
        // area stays empty.
        adLayout.setVisibility(showAd ? View.VISIBLE : View.GONE);
        if(showAd && adId != null) {
            // Requests an app-install native ad for the key adId and places it into adLayout as a
            // static view rather than a RecyclerView item.
            UnifiedNativeAdAdvanceLoader.create(getContext())
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(adLayout)
                    .key(adId)
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
        // Inserts the app name into the return_dialog_content format string. A null name is
        // formatted as "null".
        textContent.setText(getContext().getResources().getString(R.string.return_dialog_content, returnToApp));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title-less dialog with a transparent window, so only the inflated layout is drawn. It is
        // not cancelable, so the positive button is the only way out. The fragment's own flag is
        // set, since DialogFragment applies it to the dialog after this returns.
        Dialog dialog = new Dialog(getContext());
        setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * The host activity implements this to react when the user confirms the return.
     */
    public interface ReturnToApplicationDialogListener {
        void onPositiveReturnDialog();
    }
}
