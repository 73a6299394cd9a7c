/*
 * Binds the video-reward dialog layout to a VideoRewardDialog, so that three observable booleans
 * drive the visibility of the watch-video label, the not-available label and the loading spinner,
 * and two labels send clicks back to the dialog. A long bit mask records what changed: bits 0x1,
 * 0x2 and 0x4 come from the observables through onFieldChange, 0x8 comes from setAd and 0x10 from
 * invalidateAll. executeBindings takes and clears the mask under the object lock, re-reads and
 * re-registers only the observables whose bits (or 0x8/0x10) are set, and applies the matching
 * setVisibility calls. Clicks arrive through _internalCallbackOnClick, keyed by source id.
 */
package com.zenvafen.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.ads.BR;
import com.zenvafen.ads.R;

public class DialogVideoRewardBindingImpl extends DialogVideoRewardBinding implements com.zenvafen.ads.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 5–16 in the array that
        // mapBindings fills, and the constructor reads them back by these same indices, so the two
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTitleBackground, 5);
        sViewsWithIds.put(R.id.imageViewPremiumIcon, 6);
        sViewsWithIds.put(R.id.viewCrownBottomPadding, 7);
        sViewsWithIds.put(R.id.textViewTitle, 8);
        sViewsWithIds.put(R.id.constraintLayoutCountDown, 9);
        sViewsWithIds.put(R.id.viewCountDownFrame, 10);
        sViewsWithIds.put(R.id.textViewCountDownInfo, 11);
        sViewsWithIds.put(R.id.textViewCountDown, 12);
        sViewsWithIds.put(R.id.viewBodyFrame, 13);
        sViewsWithIds.put(R.id.textViewBody1, 14);
        sViewsWithIds.put(R.id.textViewBody2, 15);
        sViewsWithIds.put(R.id.viewAcceptVerticalCenter, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogVideoRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slot 0 is the root layout, slots 1–4 are the views
        // with binding expressions and slots 5–16 are the entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogVideoRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register, ids 0, 1 and 2, as passed
        // to updateRegistration and dispatched in onFieldChange. Each cast must match the view
        // type at its index or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on these views serve only to let mapBindings find them, and are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewPremium.setTag(null);
        this.textViewVideoNotAvailable.setTag(null);
        this.textViewWatchVideo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenvafen.ads.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zenvafen.ads.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the views get their click listeners only then, because
        // only bit 0x10 leads to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone makes every mask test in executeBindings
                // pass, since 0x1f, 0x19, 0x1a and 0x1c all include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that a running executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.ad is known; for any other id nothing is stored and false tells the caller this
        // binding has no such variable.
        boolean variableSet = true;
        if (BR.ad == variableId) {
            setAd((com.zenvafen.ads.videorewards.VideoRewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable com.zenvafen.ads.videorewards.VideoRewardDialog Ad) {
        this.mAd = Ad;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new dialog, or null, makes
            // all three observables be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loaded, 1 is failed and 2 is
        // canHideProgress. A true return makes the superclass request a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdIsVideoRewardLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdIsVideoRewardFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAdCanHideProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdIsVideoRewardLoaded(androidx.databinding.ObservableBoolean AdIsVideoRewardLoaded, int fieldId) {
        // ObservableBoolean reports a change to its value with BR._all, so only that id sets bit
        // 0x1; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdIsVideoRewardFailed(androidx.databinding.ObservableBoolean AdIsVideoRewardFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdCanHideProgress(androidx.databinding.ObservableBoolean AdCanHideProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that lands while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean AdIsVideoRewardLoaded = null;
        boolean AdIsVideoRewardLoadedGet = false;
        int AdIsVideoRewardLoadeddialogvideorewardtextViewWatchVideoAndroidVisibleGone = 0;
        androidx.databinding.ObservableBoolean AdIsVideoRewardFailed = null;
        boolean AdIsVideoRewardFailedGet = false;
        com.zenvafen.ads.videorewards.VideoRewardDialog Ad = mAd;
        int AdIsVideoRewardFaileddialogvideorewardtextViewVideoNotAvailableAndroidVisibleGone = 0;
        androidx.databinding.ObservableBoolean AdCanHideProgress = null;
        boolean AdCanHideProgressGet = false;
        int AdCanHideProgressdialogvideorewardprogressBarLoadingAndroidVisibleGone = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only isVideoRewardFailed changed, dirtyFlags is 0x2. The 0x1f test
            // passes, 0x19 & 0x2 and 0x1c & 0x2 are 0 and 0x1a & 0x2 is 0x2, so only the failed
            // observable is read and only textViewVideoNotAvailable gets a new visibility below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Ad != null) {
                        // read Ad.isVideoRewardLoaded()
                        AdIsVideoRewardLoaded = Ad.isVideoRewardLoaded();
                    }
                    // Points slot 0's listener at the current observable so its later changes
                    // reach onFieldChange; with a null Ad it is passed null and the slot tracks
                    // nothing.
                    updateRegistration(0, AdIsVideoRewardLoaded);


                    // With no Ad or no observable the value stays false, so the watch-video label
                    // becomes GONE.
                    if (AdIsVideoRewardLoaded != null) {
                        // read Ad.isVideoRewardLoaded().get()
                        AdIsVideoRewardLoadedGet = AdIsVideoRewardLoaded.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(AdIsVideoRewardLoadedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Ad.isVideoRewardLoaded().get() ? View.VISIBLE : View.GONE
                    AdIsVideoRewardLoadeddialogvideorewardtextViewWatchVideoAndroidVisibleGone = ((AdIsVideoRewardLoadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Ad != null) {
                        // read Ad.isVideoRewardFailed()
                        AdIsVideoRewardFailed = Ad.isVideoRewardFailed();
                    }
                    updateRegistration(1, AdIsVideoRewardFailed);


                    if (AdIsVideoRewardFailed != null) {
                        // read Ad.isVideoRewardFailed().get()
                        AdIsVideoRewardFailedGet = AdIsVideoRewardFailed.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(AdIsVideoRewardFailedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Ad.isVideoRewardFailed().get() ? View.VISIBLE : View.GONE
                    AdIsVideoRewardFaileddialogvideorewardtextViewVideoNotAvailableAndroidVisibleGone = ((AdIsVideoRewardFailedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Ad != null) {
                        // read Ad.canHideProgress()
                        AdCanHideProgress = Ad.canHideProgress();
                    }
                    updateRegistration(2, AdCanHideProgress);


                    // The mapping is inverted here: a true value hides the spinner, and a null Ad
                    // or observable leaves it false, so the spinner shows.
                    if (AdCanHideProgress != null) {
                        // read Ad.canHideProgress().get()
                        AdCanHideProgressGet = AdCanHideProgress.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(AdCanHideProgressGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read Ad.canHideProgress().get() ? View.GONE : View.VISIBLE
                    AdCanHideProgressdialogvideorewardprogressBarLoadingAndroidVisibleGone = ((AdCanHideProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view update below is guarded by the same mask as its read above, so a view whose
        // inputs did not change is left untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBarLoading.setVisibility(AdCanHideProgressdialogvideorewardprogressBarLoadingAndroidVisibleGone);
        }
        // The click listeners depend on no variable and are set only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.textViewPremium.setOnClickListener(mCallback2);
            this.textViewWatchVideo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textViewVideoNotAvailable.setVisibility(AdIsVideoRewardFaileddialogvideorewardtextViewVideoNotAvailableAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.textViewWatchVideo.setVisibility(AdIsVideoRewardLoadeddialogvideorewardtextViewWatchVideoAndroidVisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Ad != null
        boolean AdJavaLangObjectNull = false;
        // Ad != null
        boolean AdJavaLangObjectNull1 = false;
        // Ad
        com.zenvafen.ads.videorewards.VideoRewardDialog Ad = mAd;



        // mAd is read once into Ad, so the null check and the call use the same reference even if
        // setAd runs in between. A click while no dialog is set does nothing.
        switch(sourceId) {
            case 1: {
                // Ad != null
                AdJavaLangObjectNull1 = (Ad) != (null);
                if (AdJavaLangObjectNull1) {




                    Ad.onWatchVideoRewardClicked();
                }
                break;
            }
            case 2: {
                // Ad != null
                AdJavaLangObjectNull = (Ad) != (null);
                if (AdJavaLangObjectNull) {




                    Ad.onGoPremiumClicked();
                }
                break;
            }
        }
    }
}
