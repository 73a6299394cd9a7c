/*
 * Wraps the lib_premium_zallario_other_plans_panel layout, whose two included layouts are held as
 * child bindings so their own views and variables stay reachable. The constructor links each child
 * to this binding as it stores it, so the parent's binding pass can drive the children. Option and
 * detail values live in protected fields that the getters read and the abstract setters write, and
 * the implementation forwards them into the children. The static factories resolve the panel
 * layout id and fill in DataBindingUtil's default component when none is given.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.zallario.R;

/**
 * Binding for lib_premium_zallario_other_plans_panel. Its two included layouts are exposed as child
 * bindings rather than plain views. It holds four plan options and five detail entries, and all of
 * them are null until set.
 */
public abstract class LibPremiumZallarioOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * The implementation forwards only the week, month and year options to this child.
   */
  @NonNull
  public final LibPremiumZallarioBottomSheetOtherPlansPanelBinding layoutBottomSheet;

  /**
   * The implementation forwards every option and detail to this child, including the year-trial
   * option.
   */
  @NonNull
  public final LibPremiumZallarioContentOtherPlansPanelBinding layoutConversationPanelContent;

  /**
   * The implementation hands this to the content child's single option slot rather than to a
   * setter of the same name.
   */
  @Bindable
  protected PremiumOptionBinding mOptionYearTrial;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * The implementation passes detail values on only to the content child.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  protected LibPremiumZallarioOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LibPremiumZallarioBottomSheetOtherPlansPanelBinding layoutBottomSheet,
      LibPremiumZallarioContentOtherPlansPanelBinding layoutConversationPanelContent) {
    // setContainedBinding marks the child as belonging to this binding, so a rebind the child
    // requests runs through the parent instead of being scheduled alone. Each call follows its
    // assignment, and both happen before the implementation's constructor starts the first binding
    // pass.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    setContainedBinding(this.layoutBottomSheet);;
    this.layoutConversationPanelContent = layoutConversationPanelContent;
    setContainedBinding(this.layoutConversationPanelContent);;
  }

  /**
   * Returns the field itself, so the caller gets the same object the setter received.
   */
  @Nullable
  public PremiumOptionBinding getOptionYearTrial() {
    return mOptionYearTrial;
  }

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind, and it does
   * this even when the value is unchanged.
   */
  public abstract void setOptionYearTrial(@Nullable PremiumOptionBinding optionYearTrial);

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  /**
   * Fills in the default component and forwards.
   */
  @NonNull
  public static LibPremiumZallarioOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumZallarioOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumZallarioOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_other_plans_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to place the returned root.
   */
  @NonNull
  public static LibPremiumZallarioOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumZallarioOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumZallarioOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_other_plans_panel, null, false, component);
  }

  public static LibPremiumZallarioOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumZallarioOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumZallarioOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_zallario_other_plans_panel);
  }
}
