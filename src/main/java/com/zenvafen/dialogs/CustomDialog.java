/*
 * Builder.build resolves the message to text and packs every setting into the argument Bundle.
 * onCreate reads the cancelable flag; onCreateView reads the rest, hides each optional part whose
 * value is 0 or null, and wires the buttons. Each button leads to onButtonClicked, which picks one
 * listener, calls it and decides whether to dismiss. The listeners are plain fields, set on the
 * built dialog after build.
 */
package com.zenvafen.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The maker's general dialog: optional title icon and title, a message, an optional text input,
 * positive and negative buttons and, when an ad id is given, a native ad. Built with Builder; the
 * settings travel in the arguments, the listeners are set on the built dialog. A button press
 * goes to the button listener and then dismisses the dialog, unless a boolean listener returns
 * false. With an input field, POSITIVE goes to the input listener with the typed text instead.
 */
public class CustomDialog extends DialogFragment {

    private static final String TAG = "CustomDialog";
    /**
     * These argument keys are shared: Builder.build writes them, and onCreate and onCreateView
     * read them back.
     */
    private static final String STYLE = "STYLE";
    private static final String TITLE_ICON = "TITLE_ICON";
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String POSITIVE = "POSITIVE";
    private static final String NEGATIVE = "NEGATIVE";
    private static final String CANCELABLE = "CANCELABLE";
    private static final String AD_ID = "AD_ID";
    private static final String INPUT_HINT = "INPUT_HINT";

    /**
     * ButterKnife fills these fields in onCreateView, and they must not be used after unbind in
     * onDestroyView.
     */
    @BindView(R.id.dialog_custom_imageView_titleIcon) ImageView imageViewTitleIcon;
    @BindView(R.id.dialog_custom_textView_title) TextView textViewTitle;
    @BindView(R.id.dialog_custom_recyclerView_items) RecyclerView recyclerViewItems;
    @BindView(R.id.dialog_custom_textInputLayout) TextInputLayout textInputLayout;
    @BindView(R.id.dialog_custom_editText_inputValue) AppCompatEditText editTextInputValue;
    @BindView(R.id.dialog_custom_progressBar) ProgressBar progressBar;
    @BindView(R.id.dialog_custom_textView_message) TextView textViewMessage;
    @BindView(R.id.dialog_custom_checkbox) CheckBox checkBox;
    @BindView(R.id.dialog_custom_linearLayout_topButtons) LinearLayout linearLayoutTopButtons;
    @BindView(R.id.dialog_custom_linearLayout_positiveBackground) LinearLayout linearLayoutPositiveBackground;
    @BindView(R.id.dialog_custom_linearLayout_positive) LinearLayout linearLayoutPositive;
    @BindView(R.id.dialog_custom_textView_positive) TextView textViewPositive;
    @BindView(R.id.dialog_custom_imageView_positiveIcon) ImageView imageViewPositiveIcon;
    @BindView(R.id.dialog_custom_linearLayout_negativeBackground) LinearLayout linearLayoutNegativeBackground;
    @BindView(R.id.dialog_custom_linearLayout_negative) LinearLayout linearLayoutNegative;
    @BindView(R.id.dialog_custom_textView_negative) TextView textViewNegative;
    @BindView(R.id.dialog_custom_imageView_negativeIcon) ImageView imageViewNegativeIcon;
    @BindView(R.id.dialog_custom_linearLayout_bottomButtons) LinearLayout linearLayoutBottomButtons;
    @BindView(R.id.dialog_custom_linearLayout_neutral) LinearLayout linearLayoutNeutral;
    @BindView(R.id.dialog_custom_textView_neutral) TextView textViewNeutral;
    @BindView(R.id.dialog_custom_imageView_neutralIcon) ImageView imageViewNeutralIcon;
    @BindView(R.id.dialog_custom_relativeLayout_nativeAd) RelativeLayout relativeLayoutNativeAd;

    /**
     * This comes from ButterKnife.bind in onCreateView, and onDestroyView releases it.
     */
    private Unbinder unbinder;
    private ButtonListener buttonListener;
    private ButtonDismissListener buttonDismissListener;
    private InputValueListener inputValueListener;

    public enum CustomDialogButton {
        POSITIVE,
        NEGATIVE
    }

    public interface ButtonListener {
        void onButtonClicked(CustomDialogButton button);
    }

    /**
     * Returns true to dismiss the dialog, false to keep it open.
     */
    public interface ButtonDismissListener {
        boolean onButtonClicked(CustomDialogButton button);
    }

    public interface InputValueListener {
        void onInputValue(CustomDialogButton button, String value);
    }

    public CustomDialog() {
    }

    /**
     * The two setButtonListener overloads clear each other, so at most one of the two button
     * listeners is set, and the last call wins.
     */
    public void setButtonListener(ButtonListener listener) {
        buttonListener = listener;
        buttonDismissListener = null;
    }

    public void setButtonListener(ButtonDismissListener listener) {
        buttonDismissListener = listener;
        buttonListener = null;
    }

    /**
     * This listener is independent of the button listeners. It is used for POSITIVE only while the
     * input field is visible.
     */
    public void setInputValueListener(InputValueListener listener) {
        inputValueListener = listener;
    }

    /**
     * Always uses the fixed TAG, so every CustomDialog shown through this method carries the same
     * tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style comes from R.style.ZcoreCustomDialog, and STYLE_NO_TITLE drops the
        // frame's own title.
        setStyle(STYLE_NO_TITLE, R.style.ZcoreCustomDialog);
        // When the key is missing this defaults to true, the same default as the Builder's.
        setCancelable(requireArguments().getBoolean(CANCELABLE, true));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        // A missing STYLE makes getInt return 0, which maps to UNDEFINED, as any unknown value
        // does.
        DialogStyle style = DialogStyle.getDialogStyle(args.getInt(STYLE));

        // 0 means "not set" for every resource argument. It is the Builder's default and what
        // getInt returns for a missing key, so each optional view hides on 0.
        int titleIcon = args.getInt(TITLE_ICON);
        if (titleIcon != 0) {
            imageViewTitleIcon.setImageResource(titleIcon);
        } else {
            imageViewTitleIcon.setVisibility(View.GONE);
        }
        int title = args.getInt(TITLE);
        if (title != 0) {
            textViewTitle.setText(title);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
        // The message is already resolved to a String in build, so only null hides it here.
        String message = args.getString(MESSAGE);
        if (message != null) {
            textViewMessage.setText(message);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }
        // The input appears only when a hint is set. onButtonClicked checks this same visibility
        // to decide where POSITIVE goes.
        int inputHint = args.getInt(INPUT_HINT);
        if (inputHint != 0) {
            textInputLayout.setHint(getString(inputHint));
        } else {
            textInputLayout.setVisibility(View.GONE);
        }

        // A single style color paints two things: the positive button's background and the
        // negative button's text.
        int color = ContextCompat.getColor(view.getContext(), styleColor(style));
        // A button whose text resource is 0 is hidden together with its background wrapper.
        setUpButton(linearLayoutPositiveBackground, linearLayoutPositive, textViewPositive, args.getInt(POSITIVE), CustomDialogButton.POSITIVE);
        setUpButton(linearLayoutNegativeBackground, linearLayoutNegative, textViewNegative, args.getInt(NEGATIVE), CustomDialogButton.NEGATIVE);
        linearLayoutPositiveBackground.setBackgroundColor(color);
        textViewNegative.setTextColor(color);

        String adId = args.getString(AD_ID);
        // Both null and empty skip the ad, and relativeLayoutNativeAd keeps its inflated content.
        if (adId != null && !adId.isEmpty()) {
            // The ad is requested for the static relativeLayoutNativeAd container, with adId as
            // the key.
            UnifiedNativeAdAdvanceLoader.create(view.getContext())
                    .adType(UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(relativeLayoutNativeAd)
                    .key(adId)
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in onCreateView, which are not valid after this point.
        unbinder.unbind();
    }

    /**
     * Visibility is set on the outer background and the click listener on the inner view, so
     * hiding the background removes the whole button.
     */
    private void setUpButton(View background, View button, TextView text, int textRes, CustomDialogButton which) {
        if (textRes == 0) {
            background.setVisibility(View.GONE);
            return;
        }
        text.setText(textRes);
        button.setOnClickListener(v -> onButtonClicked(which));
    }

    private void onButtonClicked(CustomDialogButton button) {
        // The default is to dismiss; only a ButtonDismissListener that returns false keeps the
        // dialog open.
        boolean dismiss = true;
        // At most one listener is called. For example, POSITIVE with an input listener and a
        // visible field goes only to onInputValue, while NEGATIVE in the same dialog goes to the
        // button listener.
        if (button == CustomDialogButton.POSITIVE && inputValueListener != null
                && textInputLayout.getVisibility() == View.VISIBLE) {
            Editable text = editTextInputValue.getText();
            // getText can return null, in which case the listener receives "".
            inputValueListener.onInputValue(button, text == null ? "" : text.toString());
        } else if (buttonDismissListener != null) {
            dismiss = buttonDismissListener.onButtonClicked(button);
        } else if (buttonListener != null) {
            buttonListener.onButtonClicked(button);
        }
        if (dismiss) {
            // A click can arrive after the host's state is saved, when a plain dismiss would
            // throw.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Maps a style to its color resource. UNDEFINED, and any style not listed, gets
     * zcore_dialog_undefined.
     */
    private static int styleColor(DialogStyle style) {
        switch (style) {
            case PRIRIDEX:
                return R.color.zcore_dialog_priridex;
            case ZALLARIO:
                return R.color.zcore_dialog_zallario;
            case TRANSLATE_VOICE:
                return R.color.zcore_dialog_translate_voice;
            default:
                return R.color.zcore_dialog_undefined;
        }
    }

    /**
     * build needs a Context only to turn a message resource id into text, so the arguments always
     * carry the message as a String.
     */
    public static class Builder {
        private final DialogStyle style;
        private int titleIconRes;
        private int title;
        private int messageRes;
        private String message;
        private int positive;
        private int negative;
        /**
         * Cancelable defaults to true, matching the fallback in onCreate.
         */
        private boolean cancelable = true;
        private String adId;
        private int inputHint;

        public Builder(DialogStyle style) {
            this.style = style;
        }

        public Builder titleIconRes(int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        /**
         * The two message setters clear each other. For example, message(id) followed by
         * message("Hi") leaves messageRes 0 and stores "Hi".
         */
        public Builder message(int message) {
            this.messageRes = message;
            this.message = null;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            this.messageRes = 0;
            return this;
        }

        public Builder positive(int positive) {
            this.positive = positive;
            return this;
        }

        public Builder negative(int negative) {
            this.negative = negative;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Null or "" shows no ad.
         */
        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Shows the text input, with this hint.
         */
        public Builder inputHint(int inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public CustomDialog build(Context context) {
            Bundle args = new Bundle();
            // The style is stored as its int value and turned back into a DialogStyle by
            // getDialogStyle in onCreateView.
            args.putInt(STYLE, style.getValue());
            args.putInt(TITLE_ICON, titleIconRes);
            args.putInt(TITLE, title);
            // A nonzero messageRes is resolved here. Otherwise the plain message is stored, and it
            // may be null.
            args.putString(MESSAGE, messageRes != 0 ? context.getString(messageRes) : message);
            args.putInt(POSITIVE, positive);
            args.putInt(NEGATIVE, negative);
            args.putBoolean(CANCELABLE, cancelable);
            args.putString(AD_ID, adId);
            args.putInt(INPUT_HINT, inputHint);
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
