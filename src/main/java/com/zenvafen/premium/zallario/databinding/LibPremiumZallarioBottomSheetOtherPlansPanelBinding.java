/*
 * The base binding for the bottom-sheet other-plans panel. It holds the panel's six views with ids
 * and the three option variables, while the Impl subclass supplies the setters and the binding
 * logic. inflate and bind are the entry points, and both use the default binding component and
 * this layout id. As a result, bind only accepts a root view of this layout.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.zallario.R;

/**
 * Binding for lib_premium_zallario_bottom_sheet_other_plans_panel: one card each for the week,
 * month and year options.
 */
public abstract class LibPremiumZallarioBottomSheetOtherPlansPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewWeek;

  @NonNull
  public final LinearLayout cardViewMonth;

  @NonNull
  public final LinearLayout cardViewYear;

  @NonNull
  public final TextView textViewPriceWeek;

  @NonNull
  public final TextView textViewPriceMonth;

  @NonNull
  public final TextView textViewPriceYear;

  /**
   * Null until the matching setter runs. The Impl reads these fields when computing bindings and
   * when a card is clicked.
   */
  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * The parameters come in month, week, year order, unlike the field order. The Impl passes its
   * mapped views in this order, so the two must change together. _localFieldCount is the number of
   * observables the subclass can register.
   */
  protected LibPremiumZallarioBottomSheetOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardViewMonth, LinearLayout cardViewWeek,
      LinearLayout cardViewYear, TextView textViewPriceMonth, TextView textViewPriceWeek,
      TextView textViewPriceYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewMonth = cardViewMonth;
    this.cardViewWeek = cardViewWeek;
    this.cardViewYear = cardViewYear;
    this.textViewPriceMonth = textViewPriceMonth;
    this.textViewPriceWeek = textViewPriceWeek;
    this.textViewPriceYear = textViewPriceYear;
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

  /**
   * Each setter is implemented in the Impl, which marks the option dirty and requests a rebind.
   * The views therefore update after the call returns, not inside it.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @NonNull
  public static LibPremiumZallarioBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated panel is added to root.
    return ViewDataBinding.<LibPremiumZallarioBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_bottom_sheet_other_plans_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LibPremiumZallarioBottomSheetOtherPlansPanelBinding bind(@NonNull View view) {
    // The cast relies on the mapper returning this layout's binding. A view without the expected
    // tag makes the mapper throw before the cast.
    return (LibPremiumZallarioBottomSheetOtherPlansPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lib_premium_zallario_bottom_sheet_other_plans_panel);
  }
}
