/*
 * show removes any dialog already showing before it adds a new one, and remembers the new one in a
 * static field; close dismisses that one. The dialog cannot be cancelled by the user, so the code
 * that showed it must call close when the work ends. When allowed, a native app-install ad fills
 * its ad layout.
 */
package com.zallario.resize.photo.resizer.customdialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zallario.resize.photo.resizer.R;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;

/**
 * Progress dialog shown while an image is decoded or written. Only one is shown at a time:
 * close() dismisses it, and does nothing when none is showing. Arguments: AD_ID (String) and
 * SHOW_AD (boolean).
 */
public class CustomDialogWait extends DialogFragment {

    private static final String TAG = "CUSTOM_DIALOG_WAIT";
    private static final String AD_ID = "AD_ID";
    private static final String SHOW_AD = "SHOW_AD";

    /**
     * Static, so it is shared across every activity and FragmentManager. It holds the last dialog
     * shown until close clears it.
     */
    private static CustomDialogWait current;

    public static void show(FragmentManager fragmentManager, Bundle args) {
        // Closing first means two show calls in a row never stack two dialogs.
        close();
        CustomDialogWait dialog = new CustomDialogWait();
        dialog.setArguments(args);
        // The state may already be saved when a conversion starts from a result callback.
        fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        current = dialog;
    }

    public static void close() {
        if (current != null) {
            // dismissAllowingStateLoss still works after the host has saved its state. Clearing
            // the field afterwards turns a second close into a no-op.
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Back presses and touches outside the dialog are ignored, so only close removes it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_wait, container, false);
        RelativeLayout adLayout = view.findViewById(R.id.custom_dialog_wait_ad_layout);
        Bundle args = getArguments();
        // Unlike the resize dialog, missing arguments are tolerated here: no arguments means no
        // ad.
        if (args != null && args.getBoolean(SHOW_AD) && args.getString(AD_ID) != null) {
            adLayout.setVisibility(View.VISIBLE);
            UnifiedNativeAdAdvanceLoader.create(getContext())
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(adLayout)
                    .key(args.getString(AD_ID))
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
        return view;
    }
}
