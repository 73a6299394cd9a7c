/*
 * Holds typed references to the views of the limit-reached premium panel, plus six bindable
 * variables: one PremiumOptionBinding and five PremiumDetailBinding slots. There are two ways to
 * get an instance: the inflate overloads create the views from
 * R.layout.lib_premium_zallario_limit_reached_panel, and the bind overloads wrap views that
 * already exist. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads or to the base class. The getters only read the protected fields,
 * and nothing in this class assigns those fields.
 */
package com.zenvafen.premium.zallario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.zallario.R;

/**
 * Binding for the lib_premium_zallario_limit_reached_panel layout. View fields are fixed at
 * construction, and the concrete subclass supplies the variable setters.
 */
public abstract class LibPremiumZallarioLimitReachedPanelBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, so the reference
   * never changes for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  @NonNull
  public final AppCompatImageView appCompatImageViewLogo;

  @NonNull
  public final CardView cardViewFreeTrial;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeTrial;

  @NonNull
  public final FrameLayout frameLayoutDetailConvert;

  @NonNull
  public final FrameLayout frameLayoutDetailLimits;

  @NonNull
  public final FrameLayout frameLayoutDetailPremium;

  @NonNull
  public final FrameLayout frameLayoutDetailScan;

  @NonNull
  public final FrameLayout frameLayoutFreeTrial;

  @NonNull
  public final Guideline guideLineBackground;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewMedal;

  /**
   * Hours, minutes and seconds sit in three separate TextViews, so each part can be set on its
   * own; nothing here writes their text.
   */
  @NonNull
  public final TextView limitReachedCountDownHours;

  @NonNull
  public final TextView limitReachedCountDownMinutes;

  @NonNull
  public final TextView limitReachedCountDownSeconds;

  @NonNull
  public final TextView limitReachedRestoreText;

  /**
   * Declared as a RelativeLayout despite its name, so callers must use it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linearLayoutDetails;

  @NonNull
  public final LinearLayout linearLayoutInfoMessage;

  @NonNull
  public final RelativeLayout relativeLayoutCountdown;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  @NonNull
  public final RelativeLayout relativeLayoutPurchaseItems;

  @NonNull
  public final ScrollView scrollViewDetails;

  @NonNull
  public final TextView textViewCancelAnytime;

  @NonNull
  public final TextView textViewFreeTime;

  @NonNull
  public final TextView textViewFreeUnitTime;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewThen;

  @NonNull
  public final TextView textViewTryFreeTrial;

  @NonNull
  public final TextView textViewUnitTime;

  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * The five detail slots share one type, and each has its own abstract setter and concrete
   * getter. Their numbers, not their types, tell them apart, so swapping two setter calls still
   * compiles.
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
   * The view arguments come in the same alphabetical order as the fields, and a call that swaps
   * two views of the same type would still compile. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observed local fields.
   */
  protected LibPremiumZallarioLimitReachedPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, CardView cardViewFreeTrial,
      ConstraintLayout constraintLayoutFreeTrial, FrameLayout frameLayoutDetailConvert,
      FrameLayout frameLayoutDetailLimits, FrameLayout frameLayoutDetailPremium,
      FrameLayout frameLayoutDetailScan, FrameLayout frameLayoutFreeTrial,
      Guideline guideLineBackground, AppCompatImageView imageViewInfo, ImageView imageViewMedal,
      TextView limitReachedCountDownHours, TextView limitReachedCountDownMinutes,
      TextView limitReachedCountDownSeconds, TextView limitReachedRestoreText,
      RelativeLayout linearLayoutDetails, LinearLayout linearLayoutInfoMessage,
      RelativeLayout relativeLayoutCountdown, RelativeLayout relativeLayoutInfo,
      RelativeLayout relativeLayoutPurchaseItems, ScrollView scrollViewDetails,
      TextView textViewCancelAnytime, TextView textViewFreeTime, TextView textViewFreeUnitTime,
      TextView textViewPrice, TextView textViewPrivacyPolicy, TextView textViewTermsOfUse,
      TextView textViewThen, TextView textViewTryFreeTrial, TextView textViewUnitTime) {
    // Java requires the super call first. It hands the binding component and root view to
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as passed, with no null check, so the @NonNull on each field holds only if
    // the caller passes real views.
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.cardViewFreeTrial = cardViewFreeTrial;
    this.constraintLayoutFreeTrial = constraintLayoutFreeTrial;
    this.frameLayoutDetailConvert = frameLayoutDetailConvert;
    this.frameLayoutDetailLimits = frameLayoutDetailLimits;
    this.frameLayoutDetailPremium = frameLayoutDetailPremium;
    this.frameLayoutDetailScan = frameLayoutDetailScan;
    this.frameLayoutFreeTrial = frameLayoutFreeTrial;
    this.guideLineBackground = guideLineBackground;
    this.imageViewInfo = imageViewInfo;
    this.imageViewMedal = imageViewMedal;
    this.limitReachedCountDownHours = limitReachedCountDownHours;
    this.limitReachedCountDownMinutes = limitReachedCountDownMinutes;
    this.limitReachedCountDownSeconds = limitReachedCountDownSeconds;
    this.limitReachedRestoreText = limitReachedRestoreText;
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutInfoMessage = linearLayoutInfoMessage;
    this.relativeLayoutCountdown = relativeLayoutCountdown;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.relativeLayoutPurchaseItems = relativeLayoutPurchaseItems;
    this.scrollViewDetails = scrollViewDetails;
    this.textViewCancelAnytime = textViewCancelAnytime;
    this.textViewFreeTime = textViewFreeTime;
    this.textViewFreeUnitTime = textViewFreeUnitTime;
    this.textViewPrice = textViewPrice;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewThen = textViewThen;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
    this.textViewUnitTime = textViewUnitTime;
  }

  /**
   * Abstract; the subclass decides how the value is stored and whether the layout is refreshed.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  /**
   * Returns the field as it stands, which is null in Java until something assigns it.
   */
  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @NonNull
  public static LibPremiumZallarioLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the process-wide default binding component and delegates, so both overloads inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumZallarioLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the panel layout with root as the parent. When attachToRoot is true
    // the views are added to root, and the binding for the new views is returned.
    return ViewDataBinding.<LibPremiumZallarioLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_limit_reached_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumZallarioLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; the view is neither attached nor given a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumZallarioLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the LayoutInflater has no parent to build layout
    // params from, so the root's layout_ attributes take no effect until the view is added
    // somewhere.
    return ViewDataBinding.<LibPremiumZallarioLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_limit_reached_panel, null, false, component);
  }

  public static LibPremiumZallarioLimitReachedPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumZallarioLimitReachedPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of inflating a new one; the layout id
    // tells the base class which binding to build. The base bind returns a ViewDataBinding, so the
    // cast narrows it to this panel's type.
    return (LibPremiumZallarioLimitReachedPanelBinding)bind(component, view, R.layout.lib_premium_zallario_limit_reached_panel);
  }
}
