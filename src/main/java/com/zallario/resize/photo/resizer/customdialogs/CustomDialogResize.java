/*
 * show attaches the dialog by tag and passes the presenter in directly. onCreateView fills the
 * title and icon from the arguments, links the width field to the height through the ratio, and
 * checks both values when OK is pressed. Cancel only dismisses. When allowed, a native app-install
 * ad is loaded into the ad layout. The watcher works one way only: editing the height never
 * changes the width, and setting the height programmatically does not trigger it again.
 */
package com.zallario.resize.photo.resizer.customdialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.home.HomeContract;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;

/**
 * Asks the new width and height in pixels and hands them to the presenter as
 * setSize(height, width), the order HomePresenter reads. Typing a width fills the height from
 * the image's aspect (CONTENT, height over width). Arguments: TITLE, ICON, CONTENT, AD_ID and
 * SHOW_AD.
 */
public class CustomDialogResize extends DialogFragment {

    private static final String TAG = "CUSTOM_DIALOG_RESIZE";

    private HomeContract.Presenter presenter;

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state.
     * The presenter is not in the Bundle, so only a dialog shown through this method has one. The
     * view argument is never read.
     */
    public static void show(FragmentManager fragmentManager, Bundle args, HomeContract.Presenter presenter, HomeContract.View view) {
        CustomDialogResize dialog = new CustomDialogResize();
        dialog.setArguments(args);
        dialog.presenter = presenter;
        fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with no title bar and a transparent window background, so only the
        // inflated layout is visible.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_resize, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.custom_dialog_resize_title)).setText(args.getString("TITLE"));
        ((ImageView) view.findViewById(R.id.custom_dialog_resize_icon)).setImageResource(args.getInt("ICON"));
        // getDouble returns 0.0 when CONTENT is absent, and the watcher's ratio > 0 test then
        // turns off auto-fill. An image 1000 wide and 500 tall gives a ratio of 0.5.
        double ratio = args.getDouble("CONTENT");
        EditText width = view.findViewById(R.id.custom_dialog_resize_width);
        EditText height = view.findViewById(R.id.custom_dialog_resize_height);
        width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With ratio 0.5, typing 300 sets the height to 150. With ratio 0.3, typing 1
                // rounds 0.3 down to 0, and max raises it to 1. Empty or non-numeric width text
                // parses to 0 and leaves the height alone. A NaN ratio fails ratio > 0, and an
                // infinite ratio is skipped.
                double w = parse(s.toString());
                if (w > 0 && ratio > 0 && !Double.isInfinite(ratio))
                    height.setText(String.valueOf(Math.max(1, Math.round(w * ratio))));
            }
        });
        view.findViewById(R.id.custom_dialog_resize_negative).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.custom_dialog_resize_positive).setOnClickListener(v -> {
            // Both fields accept decimals such as 12.5. Only the first invalid field, width before
            // height, gets an error, and the dialog stays open.
            double w = parse(width.getText().toString());
            double h = parse(height.getText().toString());
            if (w <= 0) {
                width.setError(getString(R.string.convert_size_invalid));
            } else if (h <= 0) {
                height.setError(getString(R.string.convert_size_invalid));
            } else {
                dismissAllowingStateLoss();
                // Without a presenter, OK only closes the dialog.
                if (presenter != null)
                    presenter.setSize(h, w);
            }
        });
        RelativeLayout adLayout = view.findViewById(R.id.custom_dialog_resize_ad_layout);
        // The ad layout is shown and filled only when SHOW_AD is true and AD_ID is present.
        // Otherwise it keeps the visibility it was inflated with.
        if (args.getBoolean("SHOW_AD") && args.getString("AD_ID") != null) {
            adLayout.setVisibility(View.VISIBLE);
            UnifiedNativeAdAdvanceLoader.create(getContext())
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(adLayout)
                    .key(args.getString("AD_ID"))
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
        return view;
    }

    /**
     * Text that parseDouble rejects, including empty or blank text, becomes 0, which both callers
     * treat as invalid.
     */
    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
