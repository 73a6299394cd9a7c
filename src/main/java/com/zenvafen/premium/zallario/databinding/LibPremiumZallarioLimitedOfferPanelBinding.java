/*
 * Gives typed access to the views of the lib_premium_zallario_limited_offer_panel layout and to
 * the values bound into it. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the binding. The constructor then keeps each view reference it
 * receives. The protected m-fields are the state shared between the getters here and the setter
 * implementations: a getter sees a value only once an implementation has stored it in the matching
 * field. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads that take one.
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
 * Binding for the lib_premium_zallario_limited_offer_panel layout. It has one final field for each
 * view with an id, and six bindable variables: five details and one option. The setters are
 * abstract, so a concrete subclass has to supply them.
 */
public abstract class LibPremiumZallarioLimitedOfferPanelBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding stays tied to one
   * view tree; binding another tree needs a new binding object.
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

  /**
   * A ConstraintLayout Guideline is a zero-size positioning helper, so it draws nothing and is
   * referenced only for layout.
   */
  @NonNull
  public final Guideline guideLineBackground;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewMedal;

  /**
   * Typed as RelativeLayout despite its name, so code using it must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linearLayoutDetails;

  @NonNull
  public final LinearLayout linearLayoutInfoMessage;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  @NonNull
  public final RelativeLayout relativeLayoutPurchaseItems;

  @NonNull
  public final ScrollView scrollViewFeatures;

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

  /**
   * Bindable fields start null because nothing in this class assigns them; their values come only
   * through the abstract setters.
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

  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots by it. Each
   * view argument is stored as given, in the order the parameters list them.
   */
  protected LibPremiumZallarioLimitedOfferPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, CardView cardViewFreeTrial,
      ConstraintLayout constraintLayoutFreeTrial, FrameLayout frameLayoutDetailConvert,
      FrameLayout frameLayoutDetailLimits, FrameLayout frameLayoutDetailPremium,
      FrameLayout frameLayoutDetailScan, FrameLayout frameLayoutFreeTrial,
      Guideline guideLineBackground, AppCompatImageView imageViewInfo, ImageView imageViewMedal,
      RelativeLayout linearLayoutDetails, LinearLayout linearLayoutInfoMessage,
      RelativeLayout relativeLayoutInfo, RelativeLayout relativeLayoutPurchaseItems,
      ScrollView scrollViewFeatures, TextView textViewCancelAnytime, TextView textViewFreeTime,
      TextView textViewFreeUnitTime, TextView textViewPrice, TextView textViewPrivacyPolicy,
      TextView textViewTermsOfUse, TextView textViewThen, TextView textViewTryFreeTrial,
      TextView textViewUnitTime) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutInfoMessage = linearLayoutInfoMessage;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.relativeLayoutPurchaseItems = relativeLayoutPurchaseItems;
    this.scrollViewFeatures = scrollViewFeatures;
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
   * Returns mOption as currently stored, with no copy and no default, so the result is null until
   * something assigns it.
   */
  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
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
   * Each setter accepts null. Because the getters read the m-fields directly, an implementation
   * that does not assign the field leaves the getter's result unchanged.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters, and it may be null either way.
   */
  @NonNull
  public static LibPremiumZallarioLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates it and returns its
   * binding typed by the generic argument. component may be null.
   */
  @NonNull
  @Deprecated
  public static LibPremiumZallarioLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumZallarioLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_limited_offer_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters and
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LibPremiumZallarioLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumZallarioLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumZallarioLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_zallario_limited_offer_panel, null, false, component);
  }

  /**
   * view must be the root of an inflated lib_premium_zallario_limited_offer_panel layout. The
   * result is cast to this type.
   */
  public static LibPremiumZallarioLimitedOfferPanelBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding.bind for view's binding under this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static LibPremiumZallarioLimitedOfferPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumZallarioLimitedOfferPanelBinding)bind(component, view, R.layout.lib_premium_zallario_limited_offer_panel);
  }
}
