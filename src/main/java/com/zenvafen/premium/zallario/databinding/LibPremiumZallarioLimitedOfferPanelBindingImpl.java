/*
 * Keeps the views of a limited-offer premium panel in step with five PremiumDetailBinding values
 * and one PremiumOptionBinding, covering icons, descriptions, price and period text, and enabled
 * state. Setters and observable-change callbacks OR bits into the shared mDirtyFlags mask under
 * the object lock and then request a rebind. executeBindings takes and clears that mask, re-reads
 * only the values whose bits are set, and moves its change listeners onto the observables it just
 * read. It then writes the results to the views. Clicks on the free-trial card come back through
 * _internalCallbackOnClick, which forwards them to the option held at that moment.
 */
package com.zenvafen.premium.zallario.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.zallario.BR;
import com.zenvafen.premium.zallario.R;
import com.zenvafen.premium.zallario.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the one click listener created in the constructor
 * can route its clicks back into this binding.
 */
public class LibPremiumZallarioLimitedOfferPanelBindingImpl extends LibPremiumZallarioLimitedOfferPanelBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry an id but no binding expression to their slots 25
     * to 39 in the bindings array, after the expression-bound slots 0 to 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * This field and the other mboundViewN fields hold views that have binding expressions but no
     * id, so the number is their slot in the bindings array; each is assigned once in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final android.widget.ProgressBar mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    /**
     * The single click listener, built once in the constructor and attached to cardViewFreeTrial
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x1000 are the 13
     * observables, with bit = 1 << local field id (id 10 gives 0x400). Bits 0x2000 to 0x40000 are
     * the six variables, and 0x80000 is a full rebind. It starts at -1L, every bit set, until the
     * constructor's invalidateAll narrows it to 0x80000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineBackground, 25);
        sViewsWithIds.put(R.id.appCompatImageViewClose, 26);
        sViewsWithIds.put(R.id.appCompatImageViewLogo, 27);
        sViewsWithIds.put(R.id.relativeLayoutInfo, 28);
        sViewsWithIds.put(R.id.imageViewInfo, 29);
        sViewsWithIds.put(R.id.linearLayoutInfoMessage, 30);
        sViewsWithIds.put(R.id.scrollViewFeatures, 31);
        sViewsWithIds.put(R.id.linearLayoutDetails, 32);
        sViewsWithIds.put(R.id.relativeLayoutPurchaseItems, 33);
        sViewsWithIds.put(R.id.imageViewMedal, 34);
        sViewsWithIds.put(R.id.constraintLayoutFreeTrial, 35);
        sViewsWithIds.put(R.id.textViewThen, 36);
        sViewsWithIds.put(R.id.textViewCancelAnytime, 37);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 38);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 39);
    }

    public LibPremiumZallarioLimitedOfferPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 40 slots, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LibPremiumZallarioLimitedOfferPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable slots to track, matching local ids 0 to
        // 12 in onFieldChange and updateRegistration. The remaining arguments are the id-carrying
        // views the base class exposes, each picked out by its slot index.
        super(bindingComponent, root, 13
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ScrollView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // The tags that let mapBindings locate bound views have served their purpose once the
        // array is filled, so each bound view's tag is cleared.
        this.cardViewFreeTrial.setTag(null);
        this.frameLayoutDetailConvert.setTag(null);
        this.frameLayoutDetailLimits.setTag(null);
        this.frameLayoutDetailPremium.setTag(null);
        this.frameLayoutDetailScan.setTag(null);
        this.frameLayoutFreeTrial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewFreeTime.setTag(null);
        this.textViewFreeUnitTime.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        this.textViewUnitTime.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Runs after mCallback4 exists so the first pass, driven by bit 0x80000, fills every view
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 1 :
                return onChangeDetail5Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDetail2Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDetail2Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetail3Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDetail5Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetail4Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetail3Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDetail4Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeDetail1Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 12 :
                return onChangeDetail1Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, the id the single-value observables use for a change of value; any
     * other property id returns false. Returning true tells the base class to schedule a rebind.
     * Bit 0x1 makes the next pass recompute only the period text.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes only detail5's icon (mask 0x88002) and leaves its description untouched.
     */
    private boolean onChangeDetail5Icon(androidx.databinding.ObservableInt Detail5Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail2Icon(androidx.databinding.ObservableInt Detail2Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes detail2's description and its visibility (mask 0xc0008).
     */
    private boolean onChangeDetail2Description(androidx.databinding.ObservableField<java.lang.String> Detail2Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Icon(androidx.databinding.ObservableInt Detail3Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail5Description(androidx.databinding.ObservableField<java.lang.String> Detail5Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Description(androidx.databinding.ObservableField<java.lang.String> Detail4Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(androidx.databinding.ObservableField<java.lang.String> Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes only the three enabled-dependent visibilities (mask 0xa0100).
     */
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Icon(androidx.databinding.ObservableInt Detail4Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Icon(androidx.databinding.ObservableInt Detail1Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 recomputes only the two price texts (mask 0xa0800).
     */
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Description(androidx.databinding.ObservableField<java.lang.String> Detail1Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from one set of
        // references even if a setter replaces a field meanwhile.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        // These defaults are written to views only by blocks whose guard equals the mask that
        // computed them. A value that was not recomputed is therefore never pushed to a view in
        // this pass.
        java.lang.String detail1DescriptionGetValue = null;
        int detail1IconGet = 0;
        int detail1DescriptionVisibility = 0;
        java.lang.String detail4DescriptionGetValue = null;
        int detail4IconGet = 0;
        int detail4DescriptionVisibility = 0;
        java.lang.String detail5DescriptionGetValue = null;
        int detail5IconGet = 0;
        int detail5DescriptionVisibility = 0;
        java.lang.String detail3DescriptionGetValue = null;
        int detail3IconGet = 0;
        int detail3DescriptionVisibility = 0;
        java.lang.String detail2DescriptionGetValue = null;
        int detail2IconGet = 0;
        int detail2DescriptionVisibility = 0;
        java.lang.String optionDetailedPeriodPromotionalDuration = null;
        java.lang.String optionDetailedPeriodPromotionalTimeUnit = null;
        java.lang.String optionDetailedPeriodRegularTimeUnit = null;
        java.lang.String optionDetailedPriceRegular = null;
        java.lang.String optionDetailedPricePromotional = null;
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        int optionEnabledViewGONEViewVISIBLE = 0;
        int optionEnabledViewVISIBLEViewGONE = 0;

        // Outer guard for detail1: full rebind 0x80000, variable 0x2000, description 0x1000 and
        // icon 0x400. The inner guards split icon work from description work.
        if ((dirtyFlags & 0x83400L) != 0) {
            if ((dirtyFlags & 0x82400L) != 0) {
                androidx.databinding.ObservableInt detail1Icon = null;
                if (detail1 != null) {
                    // read detail1.icon
                    detail1Icon = detail1.getIcon();
                }
                // Moves listener slot 10 onto the current icon observable, or clears it when the
                // observable is null. After detail1 is replaced, the old object's icon no longer
                // triggers rebinds and the new one's does.
                updateRegistration(10, detail1Icon);
                if (detail1Icon != null) {
                    detail1IconGet = detail1Icon.get();
                }
            }
            if ((dirtyFlags & 0x83000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detail1Description = null;
                if (detail1 != null) {
                    // read detail1.description
                    detail1Description = detail1.getDescription();
                }
                updateRegistration(12, detail1Description);
                if (detail1Description != null) {
                    detail1DescriptionGetValue = detail1Description.get();
                }
                // Null and empty both count as empty. Example: "" has length 0 and gives GONE,
                // while a four-letter text has length 4 and gives VISIBLE.
                boolean detail1DescriptionNotEmpty = (detail1DescriptionGetValue != null ? detail1DescriptionGetValue.length() : 0) > 0;
                // marks which branch of the visibility expression was taken
                if (detail1DescriptionNotEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                // Used for the whole detail frame, so a detail without description text hides its
                // row entirely rather than leaving a blank line.
                detail1DescriptionVisibility = detail1DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Outer guard for detail4: full rebind, variable 0x4000, icon 0x200 and description 0x40.
        if ((dirtyFlags & 0x84240L) != 0) {
            if ((dirtyFlags & 0x84040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detail4Description = null;
                if (detail4 != null) {
                    // read detail4.description
                    detail4Description = detail4.getDescription();
                }
                updateRegistration(6, detail4Description);
                if (detail4Description != null) {
                    detail4DescriptionGetValue = detail4Description.get();
                }
                // Same rule as detail1: a null or zero-length description gives GONE.
                boolean detail4DescriptionNotEmpty = (detail4DescriptionGetValue != null ? detail4DescriptionGetValue.length() : 0) > 0;
                if (detail4DescriptionNotEmpty) {
                    // Like every branch bit set inside this method, this goes into the local copy
                    // only and is never written back to mDirtyFlags.
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
                detail4DescriptionVisibility = detail4DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x84200L) != 0) {
                androidx.databinding.ObservableInt detail4Icon = null;
                if (detail4 != null) {
                    // read detail4.icon
                    detail4Icon = detail4.getIcon();
                }
                updateRegistration(9, detail4Icon);
                if (detail4Icon != null) {
                    detail4IconGet = detail4Icon.get();
                }
            }
        }
        // Outer guard for detail5: full rebind, variable 0x8000, description 0x20 and icon 0x2.
        if ((dirtyFlags & 0x88022L) != 0) {
            if ((dirtyFlags & 0x88002L) != 0) {
                androidx.databinding.ObservableInt detail5Icon = null;
                if (detail5 != null) {
                    // read detail5.icon
                    detail5Icon = detail5.getIcon();
                }
                // Listener slot 1 follows detail5's current icon. A null detail5 leaves the icon
                // at 0 and removes the registration.
                updateRegistration(1, detail5Icon);
                if (detail5Icon != null) {
                    detail5IconGet = detail5Icon.get();
                }
            }
            if ((dirtyFlags & 0x88020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detail5Description = null;
                if (detail5 != null) {
                    // read detail5.description
                    detail5Description = detail5.getDescription();
                }
                updateRegistration(5, detail5Description);
                if (detail5Description != null) {
                    detail5DescriptionGetValue = detail5Description.get();
                }
                boolean detail5DescriptionNotEmpty = (detail5DescriptionGetValue != null ? detail5DescriptionGetValue.length() : 0) > 0;
                if (detail5DescriptionNotEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                detail5DescriptionVisibility = detail5DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Outer guard for detail3: full rebind, variable 0x10000, description 0x80 and icon 0x10.
        if ((dirtyFlags & 0x90090L) != 0) {
            if ((dirtyFlags & 0x90010L) != 0) {
                androidx.databinding.ObservableInt detail3Icon = null;
                if (detail3 != null) {
                    // read detail3.icon
                    detail3Icon = detail3.getIcon();
                }
                // Listener slot 4 follows detail3's current icon.
                updateRegistration(4, detail3Icon);
                if (detail3Icon != null) {
                    detail3IconGet = detail3Icon.get();
                }
            }
            if ((dirtyFlags & 0x90080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detail3Description = null;
                if (detail3 != null) {
                    // read detail3.description
                    detail3Description = detail3.getDescription();
                }
                updateRegistration(7, detail3Description);
                if (detail3Description != null) {
                    detail3DescriptionGetValue = detail3Description.get();
                }
                boolean detail3DescriptionNotEmpty = (detail3DescriptionGetValue != null ? detail3DescriptionGetValue.length() : 0) > 0;
                if (detail3DescriptionNotEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
                detail3DescriptionVisibility = detail3DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Outer guard for option: full rebind, variable 0x20000, price 0x800, enabled 0x100 and
        // period 0x1.
        if ((dirtyFlags & 0xa0901L) != 0) {
            if ((dirtyFlags & 0xa0001L) != 0) {
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
                if (option != null) {
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                }
                // The period field is read directly from the option, and slot 0 is registered on
                // it so that a new Period being set triggers bit 0x1.
                updateRegistration(0, optionDetailedPeriod);
                com.sellevex.premium.visual.Period optionDetailedPeriodGetValue = null;
                if (optionDetailedPeriod != null) {
                    optionDetailedPeriodGetValue = optionDetailedPeriod.get();
                }
                // A null option, field or Period leaves all three strings null, and the three
                // period text views are then given null.
                if (optionDetailedPeriodGetValue != null) {
                    optionDetailedPeriodPromotionalTimeUnit = optionDetailedPeriodGetValue.getPromotionalTimeUnit();
                    optionDetailedPeriodRegularTimeUnit = optionDetailedPeriodGetValue.getRegularTimeUnit();
                    optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGetValue.getPromotionalDuration();
                }
            }
            if ((dirtyFlags & 0xa0100L) != 0) {
                androidx.databinding.ObservableBoolean optionEnabled = null;
                if (option != null) {
                    // read option.enabled
                    optionEnabled = option.enabled;
                }
                // Slot 8 tracks the enabled flag. With no option or no flag, optionEnabledGet
                // stays false and the disabled layout below applies.
                updateRegistration(8, optionEnabled);
                boolean optionEnabledGet = false;
                if (optionEnabled != null) {
                    optionEnabledGet = optionEnabled.get();
                }
                if (optionEnabledGet) {
                    dirtyFlags |= 0x8000000L | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x10000000L | 0x400000000L;
                }
                // Example: true gives a free-trial frame VISIBLE, ProgressBar GONE and
                // LinearLayout VISIBLE. False gives INVISIBLE, VISIBLE and GONE. INVISIBLE keeps
                // the frame's space in the layout, while GONE does not.
                optionEnabledViewVISIBLEViewGONE = optionEnabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
                optionEnabledViewGONEViewVISIBLE = optionEnabledGet ? android.view.View.GONE : android.view.View.VISIBLE;
                optionEnabledViewVISIBLEViewINVISIBLE = optionEnabledGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0xa0800L) != 0) {
                androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
                if (option != null) {
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                }
                // Slot 11 tracks the price field, so setting a new Price triggers bit 0x800.
                updateRegistration(11, optionDetailedPrice);
                com.sellevex.premium.visual.Price optionDetailedPriceGetValue = null;
                if (optionDetailedPrice != null) {
                    optionDetailedPriceGetValue = optionDetailedPrice.get();
                }
                // A missing Price leaves both price strings null, and both text views are then
                // given null.
                if (optionDetailedPriceGetValue != null) {
                    optionDetailedPricePromotional = optionDetailedPriceGetValue.getPromotional();
                    optionDetailedPriceRegular = optionDetailedPriceGetValue.getRegular();
                }
            }
        }
        // Outer guard for detail2: full rebind, variable 0x40000, description 0x8 and icon 0x4.
        if ((dirtyFlags & 0xc000cL) != 0) {
            if ((dirtyFlags & 0xc0004L) != 0) {
                androidx.databinding.ObservableInt detail2Icon = null;
                if (detail2 != null) {
                    // read detail2.icon
                    detail2Icon = detail2.getIcon();
                }
                // Listener slot 2 follows detail2's current icon.
                updateRegistration(2, detail2Icon);
                if (detail2Icon != null) {
                    detail2IconGet = detail2Icon.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detail2Description = null;
                if (detail2 != null) {
                    // read detail2.description
                    detail2Description = detail2.getDescription();
                }
                // Listener slot 3 follows detail2's description, so editing its text recomputes
                // both the text and the frame visibility.
                updateRegistration(3, detail2Description);
                if (detail2Description != null) {
                    detail2DescriptionGetValue = detail2Description.get();
                }
                boolean detail2DescriptionNotEmpty = (detail2DescriptionGetValue != null ? detail2DescriptionGetValue.length() : 0) > 0;
                if (detail2DescriptionNotEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                detail2DescriptionVisibility = detail2DescriptionNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Only a full rebind attaches the listener. Replacing the option needs no reattachment
            // because the click handler looks up mOption when it fires.
            this.cardViewFreeTrial.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x83000L) != 0) {
            // detail1 drives frameLayoutDetailConvert and the text in mboundView2; its icon goes
            // to mboundView3 further down.
            this.frameLayoutDetailConvert.setVisibility(detail1DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detail1DescriptionGetValue);
        }
        if ((dirtyFlags & 0x90080L) != 0) {
            // detail3 drives frameLayoutDetailLimits, the text in mboundView8 and, further down,
            // the icon in mboundView9.
            this.frameLayoutDetailLimits.setVisibility(detail3DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detail3DescriptionGetValue);
        }
        if ((dirtyFlags & 0x84040L) != 0) {
            // detail4 drives frameLayoutDetailPremium, the text in mboundView11 and, further down,
            // the icon in mboundView12.
            this.frameLayoutDetailPremium.setVisibility(detail4DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detail4DescriptionGetValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // detail2 drives frameLayoutDetailScan, the text in mboundView5 and, further down, the
            // icon in mboundView6.
            this.frameLayoutDetailScan.setVisibility(detail2DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detail2DescriptionGetValue);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            // The three views switch together from the one enabled flag, so the free-trial frame
            // and the list swap places with the progress indicator.
            this.frameLayoutFreeTrial.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
            this.mboundView18.setVisibility(optionEnabledViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(optionEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84200L) != 0) {
            // Icons go through setSrcCompat with the integer read above, which is 0 when the
            // detail or its icon observable is null.
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView12, detail4IconGet);
        }
        if ((dirtyFlags & 0x88020L) != 0) {
            // detail5 has no id-carrying frame, so its visibility is applied to the unnamed
            // mboundView13 and its text to mboundView14.
            this.mboundView13.setVisibility(detail5DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, detail5DescriptionGetValue);
        }
        if ((dirtyFlags & 0x88002L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView15, detail5IconGet);
        }
        if ((dirtyFlags & 0x82400L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView3, detail1IconGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView6, detail2IconGet);
        }
        if ((dirtyFlags & 0x90010L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView9, detail3IconGet);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            // Promotional duration and unit fill the free-time pair, and the regular unit fills
            // textViewUnitTime; all three come from the same Period snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeTime, optionDetailedPeriodPromotionalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeUnitTime, optionDetailedPeriodPromotionalTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTime, optionDetailedPeriodRegularTimeUnit);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            // The regular price goes to textViewPrice and the promotional price to
            // textViewTryFreeTrial, both from the same Price snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, optionDetailedPriceRegular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial, optionDetailedPricePromotional);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
            option.onClick();
        }
    }

}
