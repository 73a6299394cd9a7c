/*
 * Keeps the other-plans panel's views in step with one option and five detail objects by tracking
 * what changed in a bit mask and applying only those changes in one pass. Each setter, and each
 * observed field that fires, sets bits in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears the mask under the lock, reads the new values, re-points its listeners to the current
 * observables, then writes text and visibility to the affected views. Clicks on the trial card
 * come back through _internalCallbackOnClick and go to whichever option is bound at that moment.
 * The constructor marks everything dirty, so the first pass fills every view.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.zallario.BR;
import com.zenvafen.premium.zallario.R;
import com.zenvafen.premium.zallario.generated.callback.OnClickListener;

/**
 * Bits of mDirtyFlags: 0x1 to 0x10 are detail1..detail5 descriptions, 0x20 option.enabled, 0x40
 * option.detailedPrice, 0x80 option.detailedPeriod (bit = 1 << local id); 0x100 option, 0x200
 * optionWeek, 0x400 optionMonth, 0x800 optionYear, 0x1000 to 0x10000 detail1 to detail5; 0x20000
 * means everything. A detail row with an empty text is GONE; the year-trial card shows once its
 * option is enabled, the ProgressBar until then.
 */
public class LibPremiumZallarioContentOtherPlansPanelBindingImpl extends LibPremiumZallarioContentOtherPlansPanelBinding implements OnClickListener.Listener {

    /**
     * Null because the layout embeds no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array that the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take slots 13 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 12 are the views that carry expressions or are tagged for binding; these four
        // id-only views follow them.
        sViewsWithIds.put(R.id.appCompatImageViewClose, 13);
        sViewsWithIds.put(R.id.textViewOtherPlans, 14);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 15);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView5 show detail1 to detail5 in order; each is hidden when its text is
     * empty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shown while the option is not enabled and hidden once it is, always the opposite of the
     * trial card.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Scans the root for 17 slots; the array indexes must match the casts in the private
     * constructor below.
     */
    public LibPremiumZallarioContentOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LibPremiumZallarioContentOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the number of observable slots, matching the range onFieldChange accepts;
        // the view arguments follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags drops the markers used to locate views during mapping, so later bind
        // calls do not see them as unbound.
        this.cardViewFreeTrial.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.textViewFreeTime.setTag(null);
        this.textViewFreeUnitTime.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        this.textViewUnitTime.setTag(null);
        // Tags the root with this binding so that getting the binding from the view returns this
        // same instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass writes every view and registers every
        // observable even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the all-bit already covers every narrower bit.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or observed
            // change until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout lacks; a
        // value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // The field is written before the lock is taken, so the pass that follows reads the new
        // object; all nine setters follow this same order.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies anything observing this binding's own properties, apart from the rebind
        // scheduled next.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 4 are the detail descriptions and 5 to 7 the option's enabled, price and
     * period; an id of 6, for example, sets bit 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observable of this layout is a single-value field, so each one reports BR._all
        // and its local id gives its dirty bit.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock so that changes arriving mid-pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        java.lang.String detail1DescriptionGetValue = null;
        java.lang.String detail2DescriptionGetValue = null;
        java.lang.String detail3DescriptionGetValue = null;
        java.lang.String detail4DescriptionGetValue = null;
        java.lang.String detail5DescriptionGetValue = null;
        int detail1DescriptionVisibility = 0;
        int detail2DescriptionVisibility = 0;
        int detail3DescriptionVisibility = 0;
        int detail4DescriptionVisibility = 0;
        int detail5DescriptionVisibility = 0;
        int optionEnabledViewVISIBLEViewGONE = 0;
        int optionEnabledViewGONEViewVISIBLE = 0;
        java.lang.String optionDetailedPriceRegular = null;
        java.lang.String optionDetailedPricePromotional = null;
        java.lang.String optionDetailedPeriodRegularTimeUnit = null;
        java.lang.String optionDetailedPeriodPromotionalDuration = null;
        java.lang.String optionDetailedPeriodPromotionalTimeUnit = null;

        // The mask ORs the row's own bits; for example 0x21001 is the description change 0x1, a
        // new detail1 object 0x1000 and the full pass 0x20000.
        if ((dirtyFlags & 0x21001L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> detail1Description = null;
            if (detail1 != null) {
                // read detail1.description
                detail1Description = detail1.getDescription();
            }
            // Moves listener slot 0 to the current description field, or releases it when the
            // detail or its field is null, so an old detail no longer triggers rebinds.
            updateRegistration(0, detail1Description);
            if (detail1Description != null) {
                detail1DescriptionGetValue = detail1Description.get();
            }
            // Null and empty text both count as length 0; for example "" gives GONE and "Ads
            // removed" gives VISIBLE.
            boolean detail1DescriptionNotEmpty = (detail1DescriptionGetValue != null ? detail1DescriptionGetValue.length() : 0) > 0;
            detail1DescriptionVisibility = detail1DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> detail2Description = null;
            if (detail2 != null) {
                // read detail2.description
                detail2Description = detail2.getDescription();
            }
            updateRegistration(1, detail2Description);
            if (detail2Description != null) {
                detail2DescriptionGetValue = detail2Description.get();
            }
            boolean detail2DescriptionNotEmpty = (detail2DescriptionGetValue != null ? detail2DescriptionGetValue.length() : 0) > 0;
            detail2DescriptionVisibility = detail2DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> detail3Description = null;
            if (detail3 != null) {
                // read detail3.description
                detail3Description = detail3.getDescription();
            }
            updateRegistration(2, detail3Description);
            if (detail3Description != null) {
                detail3DescriptionGetValue = detail3Description.get();
            }
            boolean detail3DescriptionNotEmpty = (detail3DescriptionGetValue != null ? detail3DescriptionGetValue.length() : 0) > 0;
            detail3DescriptionVisibility = detail3DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> detail4Description = null;
            if (detail4 != null) {
                // read detail4.description
                detail4Description = detail4.getDescription();
            }
            updateRegistration(3, detail4Description);
            if (detail4Description != null) {
                detail4DescriptionGetValue = detail4Description.get();
            }
            boolean detail4DescriptionNotEmpty = (detail4DescriptionGetValue != null ? detail4DescriptionGetValue.length() : 0) > 0;
            detail4DescriptionVisibility = detail4DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> detail5Description = null;
            if (detail5 != null) {
                // read detail5.description
                detail5Description = detail5.getDescription();
            }
            updateRegistration(4, detail5Description);
            if (detail5Description != null) {
                detail5DescriptionGetValue = detail5Description.get();
            }
            boolean detail5DescriptionNotEmpty = (detail5DescriptionGetValue != null ? detail5DescriptionGetValue.length() : 0) > 0;
            detail5DescriptionVisibility = detail5DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A new option (0x100), a change to its enabled flag (0x20) or the full pass all recompute
        // both visibilities together.
        if ((dirtyFlags & 0x20120L) != 0) {
            androidx.databinding.ObservableBoolean optionEnabled = null;
            if (option != null) {
                // read option.enabled
                optionEnabled = option.enabled;
            }
            updateRegistration(5, optionEnabled);
            // With no option or no flag, the value stays false, which shows the progress indicator
            // and hides the card.
            boolean optionEnabledGet = false;
            if (optionEnabled != null) {
                optionEnabledGet = optionEnabled.get();
            }
            optionEnabledViewVISIBLEViewGONE = optionEnabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
            optionEnabledViewGONEViewVISIBLE = optionEnabledGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x20140L) != 0) {
            androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
            if (option != null) {
                // read option.detailedPrice
                optionDetailedPrice = option.detailedPrice;
            }
            updateRegistration(6, optionDetailedPrice);
            com.sellevex.premium.visual.Price optionDetailedPriceGetValue = null;
            if (optionDetailedPrice != null) {
                optionDetailedPriceGetValue = optionDetailedPrice.get();
            }
            // If the option or its price is null, both price strings stay null and the two price
            // views are cleared.
            if (optionDetailedPriceGetValue != null) {
                optionDetailedPriceRegular = optionDetailedPriceGetValue.getRegular();
                optionDetailedPricePromotional = optionDetailedPriceGetValue.getPromotional();
            }
        }
        if ((dirtyFlags & 0x20180L) != 0) {
            androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
            if (option != null) {
                // read option.detailedPeriod
                optionDetailedPeriod = option.detailedPeriod;
            }
            updateRegistration(7, optionDetailedPeriod);
            com.sellevex.premium.visual.Period optionDetailedPeriodGetValue = null;
            if (optionDetailedPeriod != null) {
                optionDetailedPeriodGetValue = optionDetailedPeriod.get();
            }
            // A null period leaves all three period strings null, clearing the trial duration and
            // both unit views together.
            if (optionDetailedPeriodGetValue != null) {
                optionDetailedPeriodRegularTimeUnit = optionDetailedPeriodGetValue.getRegularTimeUnit();
                optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGetValue.getPromotionalDuration();
                optionDetailedPeriodPromotionalTimeUnit = optionDetailedPeriodGetValue.getPromotionalTimeUnit();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            this.cardViewFreeTrial.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // Visibility and text are both written even when hidden, so a row that reappears never
            // shows an old string.
            this.mboundView1.setVisibility(detail1DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detail1DescriptionGetValue);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            this.mboundView2.setVisibility(detail2DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detail2DescriptionGetValue);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.mboundView3.setVisibility(detail3DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detail3DescriptionGetValue);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            this.mboundView4.setVisibility(detail4DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detail4DescriptionGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            this.mboundView5.setVisibility(detail5DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detail5DescriptionGetValue);
        }
        if ((dirtyFlags & 0x20120L) != 0) {
            // The two views always get opposite values, so exactly one of the card and the
            // progress indicator is visible.
            this.cardViewFreeTrial.setVisibility(optionEnabledViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(optionEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20140L) != 0) {
            // The regular price goes to textViewPrice and the promotional price to
            // textViewTryFreeTrial.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, optionDetailedPriceRegular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial, optionDetailedPricePromotional);
        }
        if ((dirtyFlags & 0x20180L) != 0) {
            // Promotional duration and its unit describe the trial, and the regular unit labels
            // the price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeTime, optionDetailedPeriodPromotionalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeUnitTime, optionDetailedPeriodPromotionalTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTime, optionDetailedPeriodRegularTimeUnit);
        }
    }

    /**
     * sourceId is ignored because mCallback1, id 1, is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The year-trial card is the only callback of this layout.
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // A click with no option bound does nothing.
        if ((option) != (null)) {
            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
