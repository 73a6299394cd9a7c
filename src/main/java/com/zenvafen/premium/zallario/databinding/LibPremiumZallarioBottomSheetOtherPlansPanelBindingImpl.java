/*
 * Drives the bottom-sheet other-plans panel from three PremiumOptionBinding values. Setters and
 * observable changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and recomputes only the views whose bits are set. For each option it
 * tracks three observables (enabled, detailedPrice, detailedPeriod) under fixed local ids, and
 * re-registers them whenever it reads the option again, so replacing an option moves the
 * listeners. Clicks go through three callbacks numbered 2 to 4, which call
 * _internalCallbackOnClick to look up the current option.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.zallario.BR;
import com.zenvafen.premium.zallario.generated.callback.OnClickListener;

/**
 * Bits of mDirtyFlags: 0x1 to 0x100 are the observables with local ids 0 to 8 (enabled, price and
 * period of the week, month and year options, bit = 1 << id), 0x200 optionWeek, 0x400 optionMonth,
 * 0x800 optionYear, and 0x1000 means everything. Each card is enabled by its option and its click
 * calls the option's onClick.
 */
public class LibPremiumZallarioBottomSheetOtherPlansPanelBindingImpl extends LibPremiumZallarioBottomSheetOtherPlansPanelBinding implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no includes and no extra views collected by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * One callback per card. The number each is created with (2 week, 3 month, 4 year) is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LibPremiumZallarioBottomSheetOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of mapped views: index 0 is the root, then the card and price pairs for
        // week (1, 2), month (3, 4) and year (5, 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LibPremiumZallarioBottomSheetOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observables this binding can register, local ids 0 to 8. The views
        // are cast and passed in the base constructor's month, week, year order.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings read from these views. The root is then given its own
        // tag through setRootTag.
        this.cardViewMonth.setTag(null);
        this.cardViewWeek.setTag(null);
        this.cardViewYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPriceMonth.setTag(null);
        this.textViewPriceWeek.setTag(null);
        this.textViewPriceYear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings sets the click listeners and fills
        // all three cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 on its own already selects every group
                // in executeBindings; every mask there includes it.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the three options return false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        // Sets bit 0x200 even when the same option is set again. The actual view update waits for
        // the rebind that requestRebind schedules.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observable of this layout is a single-value field, so each one reports BR._all
        // and its local id gives its dirty bit.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to the month option's detailedPrice, local id 4, sets 0x10.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other field id, or a local id outside 0 to 8, marks nothing and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while the views
            // are being updated then sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        // Defaults used when an option or its observable is null: the card is disabled and its
        // price text is null.
        boolean optionWeekEnabledGet = false;
        boolean optionMonthEnabledGet = false;
        boolean optionYearEnabledGet = false;
        java.lang.String optionWeekPriceText = null;
        java.lang.String optionMonthPriceText = null;
        java.lang.String optionYearPriceText = null;

        // 0x1207 is the week group: everything (0x1000), optionWeek replaced (0x200), or its
        // enabled, price or period changed (0x1, 0x2, 0x4).
        if ((dirtyFlags & 0x1207L) != 0) {
            // 0x1201 narrows the check to the enabled bit, a new option, or everything, so a price
            // change alone does not reread enabled.
            if ((dirtyFlags & 0x1201L) != 0) {
                androidx.databinding.ObservableBoolean optionWeekEnabled = null;
                if (optionWeek != null) {
                    // read optionWeek.enabled
                    optionWeekEnabled = optionWeek.enabled;
                }
                // Points local id 0 at the current option's enabled, so its changes set bit 0x1.
                // With a null option, nothing stays registered under id 0.
                updateRegistration(0, optionWeekEnabled);
                if (optionWeekEnabled != null) {
                    optionWeekEnabledGet = optionWeekEnabled.get();
                }
            }
            // 0x1206: price (0x2) and period (0x4) both feed one text, so a change to either
            // rebuilds it.
            if ((dirtyFlags & 0x1206L) != 0) {
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionWeekDetailedPrice = null;
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionWeekDetailedPeriod = null;
                if (optionWeek != null) {
                    // read optionWeek.detailedPrice, optionWeek.detailedPeriod
                    optionWeekDetailedPrice = optionWeek.detailedPrice;
                    optionWeekDetailedPeriod = optionWeek.detailedPeriod;
                }
                updateRegistration(1, optionWeekDetailedPrice);
                updateRegistration(2, optionWeekDetailedPeriod);
                com.sellevex.premium.visual.Price optionWeekDetailedPriceGet = optionWeekDetailedPrice != null ? optionWeekDetailedPrice.get() : null;
                com.sellevex.premium.visual.Period optionWeekDetailedPeriodGet = optionWeekDetailedPeriod != null ? optionWeekDetailedPeriod.get() : null;
                // With no price yet the card shows no price text.
                if (optionWeekDetailedPriceGet != null) {
                    // Example: a regular price of 4.99 and a time unit of week give "4.99 week".
                    // With no period, the text keeps a trailing space: "4.99 ".
                    optionWeekPriceText = optionWeekDetailedPriceGet.getRegular() + " " + (optionWeekDetailedPeriodGet != null ? optionWeekDetailedPeriodGet.getRegularTimeUnit() : "");
                }
            }
        }
        // 0x1438 is the month group: 0x1000, optionMonth 0x400, enabled 0x8, price 0x10 and period
        // 0x20, under local ids 3, 4 and 5. 0x1408 and 0x1430 split it the same way as for the
        // week.
        if ((dirtyFlags & 0x1438L) != 0) {
            if ((dirtyFlags & 0x1408L) != 0) {
                androidx.databinding.ObservableBoolean optionMonthEnabled = null;
                if (optionMonth != null) {
                    // read optionMonth.enabled
                    optionMonthEnabled = optionMonth.enabled;
                }
                updateRegistration(3, optionMonthEnabled);
                if (optionMonthEnabled != null) {
                    optionMonthEnabledGet = optionMonthEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1430L) != 0) {
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionMonthDetailedPrice = null;
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionMonthDetailedPeriod = null;
                if (optionMonth != null) {
                    // read optionMonth.detailedPrice, optionMonth.detailedPeriod
                    optionMonthDetailedPrice = optionMonth.detailedPrice;
                    optionMonthDetailedPeriod = optionMonth.detailedPeriod;
                }
                updateRegistration(4, optionMonthDetailedPrice);
                updateRegistration(5, optionMonthDetailedPeriod);
                com.sellevex.premium.visual.Price optionMonthDetailedPriceGet = optionMonthDetailedPrice != null ? optionMonthDetailedPrice.get() : null;
                com.sellevex.premium.visual.Period optionMonthDetailedPeriodGet = optionMonthDetailedPeriod != null ? optionMonthDetailedPeriod.get() : null;
                // With no price yet the card shows no price text.
                if (optionMonthDetailedPriceGet != null) {
                    optionMonthPriceText = optionMonthDetailedPriceGet.getRegular() + " " + (optionMonthDetailedPeriodGet != null ? optionMonthDetailedPeriodGet.getRegularTimeUnit() : "");
                }
            }
        }
        // 0x19c0 is the year group: 0x1000, optionYear 0x800, enabled 0x40, price 0x80 and period
        // 0x100, under local ids 6, 7 and 8.
        if ((dirtyFlags & 0x19c0L) != 0) {
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableBoolean optionYearEnabled = null;
                if (optionYear != null) {
                    // read optionYear.enabled
                    optionYearEnabled = optionYear.enabled;
                }
                updateRegistration(6, optionYearEnabled);
                if (optionYearEnabled != null) {
                    optionYearEnabledGet = optionYearEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1980L) != 0) {
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionYearDetailedPrice = null;
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionYearDetailedPeriod = null;
                if (optionYear != null) {
                    // read optionYear.detailedPrice, optionYear.detailedPeriod
                    optionYearDetailedPrice = optionYear.detailedPrice;
                    optionYearDetailedPeriod = optionYear.detailedPeriod;
                }
                updateRegistration(7, optionYearDetailedPrice);
                updateRegistration(8, optionYearDetailedPeriod);
                com.sellevex.premium.visual.Price optionYearDetailedPriceGet = optionYearDetailedPrice != null ? optionYearDetailedPrice.get() : null;
                com.sellevex.premium.visual.Period optionYearDetailedPeriodGet = optionYearDetailedPeriod != null ? optionYearDetailedPeriod.get() : null;
                // With no price yet the card shows no price text.
                if (optionYearDetailedPriceGet != null) {
                    optionYearPriceText = optionYearDetailedPriceGet.getRegular() + " " + (optionYearDetailedPeriodGet != null ? optionYearDetailedPeriodGet.getRegularTimeUnit() : "");
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Set only on a full invalidation, because the callbacks never change and they look up
            // the option at click time.
            this.cardViewWeek.setOnClickListener(mCallback2);
            this.cardViewMonth.setOnClickListener(mCallback3);
            this.cardViewYear.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // A null option, or a null enabled observable, leaves the card disabled.
            this.cardViewWeek.setEnabled(optionWeekEnabledGet);
        }
        if ((dirtyFlags & 0x1206L) != 0) {
            // A null text (no price yet) is passed as is, which leaves the price view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPriceWeek, optionWeekPriceText);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.cardViewMonth.setEnabled(optionMonthEnabledGet);
        }
        if ((dirtyFlags & 0x1430L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPriceMonth, optionMonthPriceText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.cardViewYear.setEnabled(optionYearEnabledGet);
        }
        if ((dirtyFlags & 0x1980L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPriceYear, optionYearPriceText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.sellevex.premium.visual.PremiumOptionBinding option = null;
        // 2, 3 and 4 are the numbers the callbacks were created with in the constructor. Any other
        // id leaves option null.
        switch(sourceId) {
            case 2: {
                option = mOptionWeek;
                break;
            }
            case 3: {
                option = mOptionMonth;
                break;
            }
            case 4: {
                option = mOptionYear;
                break;
            }
        }
        // If the option was cleared after the listener was set, the tap does nothing.
        if ((option) != (null)) {
            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
