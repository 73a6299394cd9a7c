/*
 * Binds five PremiumDetailBinding objects and one PremiumOptionBinding to the views of a panel
 * layout, and routes a tap on the free-trial card to the option's onClick. All pending work is
 * kept in one long bitmask, mDirtyFlags. The variable setters, onFieldChange for the eight watched
 * observable fields, and invalidateAll each set bits and then request a rebind. executeBindings
 * later takes and clears those bits under the object lock, recomputes only the detail or option
 * groups whose bits are set, re-registers the observables it reads, and writes text and visibility
 * into the views. The constructor ends with invalidateAll, so the first pass fills every view and
 * attaches the click listener.
 */
package com.zenvafen.premium.zallario.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;
import com.zenvafen.premium.zallario.BR;
import com.zenvafen.premium.zallario.R;
import com.zenvafen.premium.zallario.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the shared mCallback1 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class LibPremiumZallarioLimitReachedPanelBindingImpl extends LibPremiumZallarioLimitReachedPanelBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and hasPendingBindings
     * has only this object's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 20 to 39 of the bindings array. Slots 0 to 19 are the twenty
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One click listener for the free-trial card. Id 1 comes back as sourceId, and the listener is
     * attached only in a pass where flag 0x4000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change bitmask guarded by this object's lock; the flag mapping at the end names each
     * bit. It starts at all ones, but the constructor's invalidateAll overwrites it with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each mboundView field holds the view at the bindings-array slot of the same number; for
     * example, mboundView13 is slot 13 and mboundView0 is the root.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ProgressBar mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final FrameLayout mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineBackground, 20);
        sViewsWithIds.put(R.id.appCompatImageViewClose, 21);
        sViewsWithIds.put(R.id.appCompatImageViewLogo, 22);
        sViewsWithIds.put(R.id.relativeLayoutInfo, 23);
        sViewsWithIds.put(R.id.imageViewInfo, 24);
        sViewsWithIds.put(R.id.linearLayoutInfoMessage, 25);
        sViewsWithIds.put(R.id.relativeLayoutCountdown, 26);
        sViewsWithIds.put(R.id.limit_reached_count_down_hours, 27);
        sViewsWithIds.put(R.id.limit_reached_count_down_minutes, 28);
        sViewsWithIds.put(R.id.limit_reached_count_down_seconds, 29);
        sViewsWithIds.put(R.id.limit_reached_restore_text, 30);
        sViewsWithIds.put(R.id.scrollViewDetails, 31);
        sViewsWithIds.put(R.id.linearLayoutDetails, 32);
        sViewsWithIds.put(R.id.relativeLayoutPurchaseItems, 33);
        sViewsWithIds.put(R.id.imageViewMedal, 34);
        sViewsWithIds.put(R.id.constraintLayoutFreeTrial, 35);
        sViewsWithIds.put(R.id.textViewThen, 36);
        sViewsWithIds.put(R.id.textViewCancelAnytime, 37);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 38);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 39);
    }

    /**
     * mapBindings walks the root view tree into a 40-slot array (indices 0 to 39) using
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public LibPremiumZallarioLimitReachedPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LibPremiumZallarioLimitReachedPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can watch, matching local field ids 0
        // to 7 in updateRegistration and onFieldChange. Each cast assumes the view type found at
        // that slot and throws ClassCastException if the layout differs.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ScrollView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag each bound view carried so it could be found during mapping.
        this.cardViewFreeTrial.setTag(null);
        this.frameLayoutDetailConvert.setTag(null);
        this.frameLayoutDetailLimits.setTag(null);
        this.frameLayoutDetailPremium.setTag(null);
        this.frameLayoutDetailScan.setTag(null);
        this.frameLayoutFreeTrial.setTag(null);
        // The views that only this class keeps are taken from their slots here, with their tags
        // cleared in the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewFreeTime.setTag(null);
        this.textViewFreeUnitTime.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        this.textViewUnitTime.setTag(null);
        // Tags the root view with this binding object so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must stay last, after every field is assigned. It sets flag 0x4000 and schedules the
        // first executeBindings, which fills every view and attaches mCallback1.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them. Any pending bits are replaced by 0x4000, which
     * every group mask in executeBindings includes, so the next pass recomputes and rewrites every
     * group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value means a pass is due, including a lone 0x4000 from invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. An unknown id returns false and changes nothing,
     * while a value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the new object, ORs in its variable bit under the lock, notifies
     * observers of this binding, and asks for a rebind. Here the bit is 0x100, inside detail1's
     * group mask 0x4180. The old description field is unregistered later, by updateRegistration in
     * executeBindings.
     */
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the detail4 group (mask 0x4208): frameLayoutDetailPremium visibility and
     * mboundView8 text.
     */
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives the detail5 group (mask 0x4404): mboundView9 visibility and mboundView10
     * text.
     */
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the detail3 group (mask 0x4810): frameLayoutDetailLimits visibility and
     * mboundView6 text.
     */
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of all three option masks (0x5001, 0x5020, 0x5040). A new option
     * therefore refreshes the period texts, the enabled visibilities and the prices together.
     */
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 drives the detail2 group (mask 0x6002): frameLayoutDetailScan visibility and
     * mboundView4 text.
     */
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    /**
     * Called when a watched observable changes. localFieldId is the slot given to
     * updateRegistration in executeBindings: slot 0 is the option period, 5 the enabled flag, 6
     * the price, and 1 to 4 and 7 are the detail descriptions. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 1 :
                return onChangeDetail2Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetail5Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetail4Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetail3Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 7 :
                return onChangeDetail1Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id that ObservableField and
     * ObservableBoolean report when their value is set. Any other property id returns false, so no
     * rebind follows.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only in mask 0x5001, so a period change updates just the three
                    // period texts and leaves the price and visibility views alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail2Description(androidx.databinding.ObservableField<java.lang.String> Detail2Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0x6002, the detail2 group.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail5Description(androidx.databinding.ObservableField<java.lang.String> Detail5Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Description(androidx.databinding.ObservableField<java.lang.String> Detail4Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(androidx.databinding.ObservableField<java.lang.String> Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 falls only in mask 0x5020, so a change to the enabled flag touches
                    // just the three visibilities that depend on it.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Description(androidx.databinding.ObservableField<java.lang.String> Detail1Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 falls only in mask 0x4180, the detail1 group.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each pass runs in two phases. The first phase computes values and re-registers
        // observables for each dirty group. The second phase writes to the views.
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter or field change
        // that arrives while this pass runs sets fresh bits and triggers another pass, so it is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Members are read once into locals, so a setter running on another thread cannot swap an
        // object between its null check and its use.
        PremiumDetailBinding detail1 = mDetail1;
        PremiumDetailBinding detail4 = mDetail4;
        PremiumDetailBinding detail5 = mDetail5;
        PremiumDetailBinding detail3 = mDetail3;
        PremiumOptionBinding option = mOption;
        PremiumDetailBinding detail2 = mDetail2;
        ObservableField<String> detail1Description = null;
        String detail1DescriptionGet = null;
        int detail1Visibility = 0;
        ObservableField<String> detail4Description = null;
        String detail4DescriptionGet = null;
        int detail4Visibility = 0;
        ObservableField<String> detail5Description = null;
        String detail5DescriptionGet = null;
        int detail5Visibility = 0;
        ObservableField<String> detail3Description = null;
        String detail3DescriptionGet = null;
        int detail3Visibility = 0;
        ObservableField<String> detail2Description = null;
        String detail2DescriptionGet = null;
        int detail2Visibility = 0;
        ObservableField<Period> optionDetailedPeriod = null;
        Period optionDetailedPeriodGet = null;
        String optionDetailedPeriodPromotionalTimeUnit = null;
        String optionDetailedPeriodRegularTimeUnit = null;
        String optionDetailedPeriodPromotionalDuration = null;
        ObservableBoolean optionEnabled = null;
        boolean optionEnabledGet = false;
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        int optionEnabledViewGONEViewVISIBLE = 0;
        int optionEnabledViewVISIBLEViewGONE = 0;
        ObservableField<Price> optionDetailedPrice = null;
        Price optionDetailedPriceGet = null;
        String optionDetailedPricePromotional = null;
        String optionDetailedPriceRegular = null;

        // 0x4180 is invalidate-all 0x4000 plus variable bit 0x100 plus description field bit 0x80;
        // any one of them recomputes detail1.
        if ((dirtyFlags & 0x4180L) != 0) {
            if (detail1 != null) {
                detail1Description = detail1.getDescription();
            }
            // Called even when detail1Description is null, so a listener on a previous detail's
            // field is dropped and slot 7 always tracks the current one.
            updateRegistration(7, detail1Description);
            if (detail1Description != null) {
                detail1DescriptionGet = detail1Description.get();
            }
            // A null detail, a null field and a null or zero-length value all count as length 0
            // and give GONE. A 5-character description gives 5 > 0, so VISIBLE.
            boolean detail1HasDescription = (detail1DescriptionGet != null ? detail1DescriptionGet.length() : 0) > 0;
            if ((dirtyFlags & 0x4180L) != 0) {
                if (detail1HasDescription) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            detail1Visibility = detail1HasDescription ? View.VISIBLE : View.GONE;
        }
        // Same pattern for detail4, watched in slot 3 and recomputed under mask 0x4208.
        if ((dirtyFlags & 0x4208L) != 0) {
            if (detail4 != null) {
                detail4Description = detail4.getDescription();
            }
            updateRegistration(3, detail4Description);
            if (detail4Description != null) {
                detail4DescriptionGet = detail4Description.get();
            }
            boolean detail4HasDescription = (detail4DescriptionGet != null ? detail4DescriptionGet.length() : 0) > 0;
            if ((dirtyFlags & 0x4208L) != 0) {
                if (detail4HasDescription) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            detail4Visibility = detail4HasDescription ? View.VISIBLE : View.GONE;
        }
        // detail5 is watched in slot 2 under mask 0x4404. Its frame is mboundView9, a view this
        // class holds directly.
        if ((dirtyFlags & 0x4404L) != 0) {
            if (detail5 != null) {
                detail5Description = detail5.getDescription();
            }
            updateRegistration(2, detail5Description);
            if (detail5Description != null) {
                detail5DescriptionGet = detail5Description.get();
            }
            boolean detail5HasDescription = (detail5DescriptionGet != null ? detail5DescriptionGet.length() : 0) > 0;
            if ((dirtyFlags & 0x4404L) != 0) {
                if (detail5HasDescription) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            detail5Visibility = detail5HasDescription ? View.VISIBLE : View.GONE;
        }
        // detail3 is watched in slot 4 under mask 0x4810.
        if ((dirtyFlags & 0x4810L) != 0) {
            if (detail3 != null) {
                detail3Description = detail3.getDescription();
            }
            updateRegistration(4, detail3Description);
            if (detail3Description != null) {
                detail3DescriptionGet = detail3Description.get();
            }
            boolean detail3HasDescription = (detail3DescriptionGet != null ? detail3DescriptionGet.length() : 0) > 0;
            if ((dirtyFlags & 0x4810L) != 0) {
                if (detail3HasDescription) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            detail3Visibility = detail3HasDescription ? View.VISIBLE : View.GONE;
        }
        // If option, its detailedPeriod field or the Period value is null, all three period
        // strings stay null and are written as null to their TextViews.
        if ((dirtyFlags & 0x5001L) != 0) {
            if (option != null) {
                optionDetailedPeriod = option.detailedPeriod;
            }
            // Slot 0 watches option.detailedPeriod itself, so setting a new Period on that field
            // triggers this group again. This binding registers no listener on the Period object.
            updateRegistration(0, optionDetailedPeriod);
            if (optionDetailedPeriod != null) {
                optionDetailedPeriodGet = optionDetailedPeriod.get();
            }
            if (optionDetailedPeriodGet != null) {
                optionDetailedPeriodPromotionalTimeUnit = optionDetailedPeriodGet.getPromotionalTimeUnit();
                optionDetailedPeriodRegularTimeUnit = optionDetailedPeriodGet.getRegularTimeUnit();
                optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
            }
        }
        // The enabled state feeds three visibilities. True gives frameLayoutFreeTrial VISIBLE,
        // ProgressBar mboundView13 GONE and LinearLayout mboundView14 VISIBLE. False gives
        // INVISIBLE, VISIBLE and GONE. A null option or field reads as false.
        if ((dirtyFlags & 0x5020L) != 0) {
            if (option != null) {
                optionEnabled = option.enabled;
            }
            updateRegistration(5, optionEnabled);
            if (optionEnabled != null) {
                optionEnabledGet = optionEnabled.get();
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                if (optionEnabledGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            optionEnabledViewVISIBLEViewGONE = optionEnabledGet ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the free-trial frame's space in the layout while
            // disabled, so the views around it do not shift.
            optionEnabledViewVISIBLEViewINVISIBLE = optionEnabledGet ? View.VISIBLE : View.INVISIBLE;
            optionEnabledViewGONEViewVISIBLE = optionEnabledGet ? View.GONE : View.VISIBLE;
        }
        // The regular price goes to textViewPrice and the promotional one to textViewTryFreeTrial.
        // A null option, field or Price leaves both strings null.
        if ((dirtyFlags & 0x5040L) != 0) {
            if (option != null) {
                optionDetailedPrice = option.detailedPrice;
            }
            // Slot 6 watches option.detailedPrice, so setting a new Price on that field reruns
            // only this group.
            updateRegistration(6, optionDetailedPrice);
            if (optionDetailedPrice != null) {
                optionDetailedPriceGet = optionDetailedPrice.get();
            }
            if (optionDetailedPriceGet != null) {
                optionDetailedPricePromotional = optionDetailedPriceGet.getPromotional();
                optionDetailedPriceRegular = optionDetailedPriceGet.getRegular();
            }
        }
        // detail2 is watched in slot 1 under mask 0x6002, with variable bit 0x2000 outside the
        // 0x4xxx range used by the other details.
        if ((dirtyFlags & 0x6002L) != 0) {
            if (detail2 != null) {
                detail2Description = detail2.getDescription();
            }
            updateRegistration(1, detail2Description);
            if (detail2Description != null) {
                detail2DescriptionGet = detail2Description.get();
            }
            boolean detail2HasDescription = (detail2DescriptionGet != null ? detail2DescriptionGet.length() : 0) > 0;
            if ((dirtyFlags & 0x6002L) != 0) {
                if (detail2HasDescription) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            detail2Visibility = detail2HasDescription ? View.VISIBLE : View.GONE;
        }
        // The write phase tests the same masks as the compute phase. Each view is touched only
        // when its group was recomputed above; otherwise its local values would still be their
        // defaults. The click listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.cardViewFreeTrial.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            // detail1 controls frameLayoutDetailConvert visibility and mboundView2 text together,
            // so the text and its frame always change in the same pass.
            this.frameLayoutDetailConvert.setVisibility(detail1Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, detail1DescriptionGet);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            this.frameLayoutDetailLimits.setVisibility(detail3Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, detail3DescriptionGet);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            this.frameLayoutDetailPremium.setVisibility(detail4Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, detail4DescriptionGet);
        }
        // detail2's values are written here, after detail3 and detail4, but each group writes only
        // its own views, so the order between groups does not matter.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.frameLayoutDetailScan.setVisibility(detail2Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, detail2DescriptionGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // All three visibilities come from one enabled value, so the frame, the progress bar
            // and the linear layout stay consistent with each other.
            this.frameLayoutFreeTrial.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
            this.mboundView13.setVisibility(optionEnabledViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(optionEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            // detail5 writes its text first and its frame visibility second; both use values from
            // the same snapshot.
            TextViewBindingAdapter.setText(this.mboundView10, detail5DescriptionGet);
            this.mboundView9.setVisibility(detail5Visibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // The promotional duration and time unit go to the free-time views, and the regular
            // time unit goes to textViewUnitTime.
            TextViewBindingAdapter.setText(this.textViewFreeTime, optionDetailedPeriodPromotionalDuration);
            TextViewBindingAdapter.setText(this.textViewFreeUnitTime, optionDetailedPeriodPromotionalTimeUnit);
            TextViewBindingAdapter.setText(this.textViewUnitTime, optionDetailedPeriodRegularTimeUnit);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // Both price strings are written even when null, which replaces any earlier text with
            // null.
            TextViewBindingAdapter.setText(this.textViewPrice, optionDetailedPriceRegular);
            TextViewBindingAdapter.setText(this.textViewTryFreeTrial, optionDetailedPricePromotional);
        }
    }

    /**
     * Invoked through mCallback1 when the free-trial card is tapped. sourceId is not checked
     * because 1 is the only callback id created. A null option makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option != null
        boolean optionJavaLangObjectNull = false;
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;

        // Uses the local copy of mOption, so a concurrent setOption(null) cannot clear it between
        // the check and the onClick call.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
            option.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): OptionDetailedPeriod.all
        flag 1 (0x2L): Detail2Description.all
        flag 2 (0x4L): Detail5Description.all
        flag 3 (0x8L): Detail4Description.all
        flag 4 (0x10L): Detail3Description.all
        flag 5 (0x20L): OptionEnabled.all
        flag 6 (0x40L): OptionDetailedPrice.all
        flag 7 (0x80L): Detail1Description.all
        flag 8 (0x100L): Detail1
        flag 9 (0x200L): Detail4
        flag 10 (0x400L): Detail5
        flag 11 (0x800L): Detail3
        flag 12 (0x1000L): Option
        flag 13 (0x2000L): Detail2
        flag 14 (0x4000L): null
        flag 15 (0x8000L): Boolean.FALSE
        flag 16 (0x10000L): Boolean.TRUE
        flag 17 (0x20000L): Boolean.FALSE
        flag 18 (0x40000L): Boolean.TRUE
        flag 19 (0x80000L): Boolean.FALSE
        flag 20 (0x100000L): Boolean.TRUE
        flag 21 (0x200000L): Boolean.FALSE
        flag 22 (0x400000L): Boolean.TRUE
        flag 23 (0x800000L): Boolean.FALSE
        flag 24 (0x1000000L): Boolean.TRUE
        flag 25 (0x2000000L): Boolean.FALSE
        flag 26 (0x4000000L): Boolean.TRUE
        flag 27 (0x8000000L): Boolean.FALSE
        flag 28 (0x10000000L): Boolean.TRUE
        flag 29 (0x20000000L): Boolean.FALSE
        flag 30 (0x40000000L): Boolean.TRUE
    flag mapping end*/
}
