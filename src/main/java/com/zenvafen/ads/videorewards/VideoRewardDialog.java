/*
 * create puts the ad unit id in the arguments. onCreateView binds the layout to this dialog and
 * starts the load. The SDK callbacks then flip three ObservableBooleans that the layout observes.
 * Clicks arrive through onWatchVideoRewardClicked and onGoPremiumClicked, and results go out
 * through the listener taken from the host in onAttach.
 */
package com.zenvafen.ads.videorewards;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zenvafen.ads.databinding.DialogVideoRewardBinding;

/**
 * Offers a rewarded video in place of premium. The video loads as the dialog opens: the progress
 * shows until it is ready ("watch video") or has failed ("not available"). The host context must
 * implement VideoRewardDialogListener, which hears of the reward and of the premium choice.
 */
public class VideoRewardDialog extends DialogFragment implements RewardedVideoAdListener {

    public static final String TAG = "VideoRewardDialog";

    /**
     * This is the argument key for the ad unit id; onCreateView reads it back with
     * requireArguments.
     */
    private static final String AD_ID = "AD_ID";

    /**
     * The layout observes these three flags through the binding. Only the ad callbacks set them,
     * and only ever to true.
     */
    private final ObservableBoolean videoRewardLoaded = new ObservableBoolean();
    private final ObservableBoolean videoRewardFailed = new ObservableBoolean();
    private final ObservableBoolean hideProgress = new ObservableBoolean();

    private RewardedVideoAd rewardedVideoAd;
    private VideoRewardDialogListener listener;

    /**
     * Use this factory rather than the constructor: requireArguments in onCreateView throws if the
     * arguments are missing.
     */
    public static VideoRewardDialog create(String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(AD_ID, adId);

        VideoRewardDialog dialog = new VideoRewardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // VideoRewardDialogListener, so a wrong host fails on attach.
        listener = (VideoRewardDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onGoPremiumClicked and onRewarded check for null, so callbacks that arrive after detach
        // are ignored.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogVideoRewardBinding binding = DialogVideoRewardBinding.inflate(inflater, container, false);
        // The binding gets the dialog before the load starts, so the load callbacks change flags
        // the views already observe.
        binding.setAd(this);

        // A new load starts every time the view is created, and its callbacks come back to this
        // fragment.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(requireArguments().getString(AD_ID), new AdRequest.Builder().build());
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent window, so only the inflated layout is
        // visible.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDestroy() {
        // This is null when onCreateView never ran, for example if the dialog is destroyed before
        // its view exists.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(getContext());
        }
        super.onDestroy();
    }

    public ObservableBoolean isVideoRewardLoaded() {
        return videoRewardLoaded;
    }

    public ObservableBoolean isVideoRewardFailed() {
        return videoRewardFailed;
    }

    public ObservableBoolean canHideProgress() {
        return hideProgress;
    }

    /**
     * Clicks before the video has loaded do nothing; show is only called once isLoaded is true.
     */
    public void onWatchVideoRewardClicked() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    public void onGoPremiumClicked() {
        if (listener != null) {
            listener.onGoPremiumFromVideoReward();
        }
        // The dialog dismisses even when no listener is attached.
        dismiss();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        hideProgress.set(true);
        videoRewardLoaded.set(true);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is ignored: both outcomes hide the progress, and only the second flag
        // differs.
        hideProgress.set(true);
        videoRewardFailed.set(true);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (listener != null) {
            listener.onVideoRewarded();
        }
    }

    /**
     * The video was watched or left: the offer is over.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // The close can arrive after the host's state has been saved, when a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoStarted() {}

    @Override
    public void onRewardedVideoAdLeftApplication() {}

    @Override
    public void onRewardedVideoCompleted() {}

    public interface VideoRewardDialogListener {
        void onVideoRewarded();
        void onGoPremiumFromVideoReward();
    }
}
