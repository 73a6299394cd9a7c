/*
 * Declares the typed handle for the other-plans panel layout: ten view references fixed at
 * construction, nine bindable variables with getters, and abstract setters whose implementation
 * turns each assignment into a scheduled view update. Callers get an instance through inflate or
 * bind, then set the option and detail variables. The views change on the next binding pass, not
 * inside the setter. Both factories resolve against the same layout resource and the default
 * binding component, so either path yields the same concrete type.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.zallario.R;

/**
 * Binding for lib_premium_zallario_content_other_plans_panel: five detail rows, the year-trial
 * option card and the links. The week, month and year options are held for the layout too.
 */
public abstract class LibPremiumZallarioContentOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view array and never reassigned; no binding
   * expression reads or writes this view.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  /**
   * Its visibility follows option.enabled and its clicks are routed to the current option's
   * onClick, so it must not be given another click listener.
   */
  @NonNull
  public final CardView cardViewFreeTrial;

  @NonNull
  public final TextView textViewFreeTime;

  @NonNull
  public final TextView textViewFreeUnitTime;

  @NonNull
  public final TextView textViewOtherPlans;

  /**
   * Receives the regular price of the bound option's detailed price; it is cleared when that price
   * or the option is null.
   */
  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  /**
   * Despite its name, this view shows the promotional price string, not the trial period.
   */
  @NonNull
  public final TextView textViewTryFreeTrial;

  @NonNull
  public final TextView textViewUnitTime;

  /**
   * Drives the trial card, the progress indicator and the price and period texts; replacing it
   * re-registers listeners on the new option's observables at the next binding pass.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * Each detail supplies one description row, and a row whose text is null or empty is hidden
   * rather than shown blank.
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

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, eight here: five
   * detail descriptions plus the option's enabled flag, price and period.
   */
  protected LibPremiumZallarioContentOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose, CardView cardViewFreeTrial,
      TextView textViewFreeTime, TextView textViewFreeUnitTime, TextView textViewOtherPlans,
      TextView textViewPrice, TextView textViewPrivacyPolicy, TextView textViewTermsOfUse,
      TextView textViewTryFreeTrial, TextView textViewUnitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.cardViewFreeTrial = cardViewFreeTrial;
    this.textViewFreeTime = textViewFreeTime;
    this.textViewFreeUnitTime = textViewFreeUnitTime;
    this.textViewOtherPlans = textViewOtherPlans;
    this.textViewPrice = textViewPrice;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
    this.textViewUnitTime = textViewUnitTime;
  }

  /**
   * Getters return whatever the matching setter last stored, which is null until it is called.
   */
  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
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
   * Setters store the value, mark it dirty and schedule a rebind, so reading a view right after a
   * setter still shows the old content until bindings run.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  /**
   * Inflates the panel layout; with attachToRoot false the root only supplies layout parameters
   * and the caller must add the view itself.
   */
  @NonNull
  public static LibPremiumZallarioContentOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LibPremiumZallarioContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_content_other_plans_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this same layout; a view from any other layout will not
   * produce this binding type.
   */
  public static LibPremiumZallarioContentOtherPlansPanelBinding bind(@NonNull View view) {
    return (LibPremiumZallarioContentOtherPlansPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lib_premium_zallario_content_other_plans_panel);
  }
}
