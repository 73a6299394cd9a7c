/*
 * Implements the other-plans panel binding. It maps the root CoordinatorLayout and its two
 * included layouts into slots and records each changed value as a bit in mDirtyFlags. On each
 * binding pass it pushes only the flagged values into the child bindings, then runs the children's
 * own passes. A setter stores its value, sets its bit under the object lock, notifies property
 * listeners and requests a rebind. invalidateAll sets a single bit that every push also tests, so
 * all values are sent again.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.zallario.BR;

/**
 * Bits of mDirtyFlags: 0x1 content child, 0x2 bottom sheet, 0x4 detail3, 0x8 optionYear, 0x10
 * detail4, 0x20 detail1, 0x40 detail2, 0x80 optionMonth, 0x100 optionWeek, 0x200 optionYearTrial,
 * 0x400 detail5, 0x800 invalidate all.
 */
public class LibPremiumZallarioOtherPlansPanelBindingImpl extends LibPremiumZallarioOtherPlansPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root and 1 and 2 for the includes. mapBindings in the constructor
        // uses the same count, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside the slot-0 view: content goes to slot 1 and the bottom sheet to
        // slot 2, which is the order the constructor's casts rely on.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_zallario_content_other_plans_panel", "lib_premium_zallario_bottom_sheet_other_plans_panel"},
            new int[] {1, 2},
            new int[] {com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_content_other_plans_panel, com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_bottom_sheet_other_plans_panel});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LibPremiumZallarioOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumZallarioOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, ids 0 and 1, which onFieldChange maps to the
        // content child and the bottom sheet.
        super(bindingComponent, root, 2
            , (com.zenvafen.premium.zallario.databinding.LibPremiumZallarioBottomSheetOtherPlansPanelBinding) bindings[2]
            , (com.zenvafen.premium.zallario.databinding.LibPremiumZallarioContentOtherPlansPanelBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, which the binding library uses while mapping; setRootTag then
        // stores this binding on root so lookups by view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with
        // 0x800 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone makes every test in executeBindings
                // pass.
                mDirtyFlags = 0x800L;
        }
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending child also counts, since this binding's pass is what runs the child's
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A wrong object type throws ClassCastException,
        // null clears the value, and an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYearTrial == variableId) {
            setOptionYearTrial((com.sellevex.premium.visual.PremiumOptionBinding) variable);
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
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        // Stores before setting bit 0x4, so a pass that sees the bit also sees the value. Example:
        // with nothing else pending, the next pass reads flags 0x4, only the 0x804 test matches,
        // and only detail3 reaches the content child.
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    @Override
    public void setOptionYearTrial(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYearTrial) {
        // Bit 0x200; executeBindings passes this value to the content child's setOption.
        this.mOptionYearTrial = OptionYearTrial;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.optionYearTrial);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as the parent, so their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.zenvafen.premium.zallario.databinding.LibPremiumZallarioContentOtherPlansPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.zenvafen.premium.zallario.databinding.LibPremiumZallarioBottomSheetOtherPlansPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.zenvafen.premium.zallario.databinding.LibPremiumZallarioContentOtherPlansPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-child change (BR._all) counts: it sets bit 0x1 and returns true so the base
        // class requests a rebind. The bottom sheet follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.zenvafen.premium.zallario.databinding.LibPremiumZallarioBottomSheetOtherPlansPanelBinding LayoutBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter running during the pass sets a
        // fresh bit for the next pass instead of having it cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals without the lock; a value stored after this read is picked
        // up by the next pass through its bit.
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionYearTrial = mOptionYearTrial;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;

        // 0x900 is the week bit 0x100 plus the full-invalidate bit 0x800, and each test below
        // pairs a value's bit with 0x800 the same way.
        if ((dirtyFlags & 0x900L) != 0) {
            this.layoutBottomSheet.setOptionWeek(optionWeek);
            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.layoutBottomSheet.setOptionMonth(optionMonth);
            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.layoutBottomSheet.setOptionYear(optionYear);
            this.layoutConversationPanelContent.setOptionYear(optionYear);
        }
        // The bottom sheet gets no trial option; only the content child receives it.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.layoutConversationPanelContent.setOption(optionYearTrial);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.layoutConversationPanelContent.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.layoutConversationPanelContent.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.layoutConversationPanelContent.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.layoutConversationPanelContent.setDetail4(detail4);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.layoutConversationPanelContent.setDetail5(detail5);
        }
        // Runs each child's pending bindings now, content first, so the values just pushed reach
        // their views in this same pass.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
