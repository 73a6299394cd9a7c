/*
 * Holds one final field for each view of dialog_video_reward, plus the bindable dialog mAd. The
 * static inflate and bind methods all end in ViewDataBinding with this layout's id, and the result
 * is typed as this class. A concrete subclass implements setAd. The layout expressions read the
 * dialog's observable flags and call its click methods through that subclass.
 */
package com.zenvafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.ads.R;
import com.zenvafen.ads.videorewards.VideoRewardDialog;

/**
 * Binding for dialog_video_reward. The variable ad drives the progress, watch-video and
 * not-available views and receives the two clicks.
 */
public abstract class DialogVideoRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutCountDown;

  @NonNull
  public final ImageView imageViewPremiumIcon;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewBody1;

  @NonNull
  public final TextView textViewBody2;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewCountDownInfo;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVideoNotAvailable;

  @NonNull
  public final TextView textViewWatchVideo;

  @NonNull
  public final View viewAcceptVerticalCenter;

  @NonNull
  public final View viewBodyFrame;

  @NonNull
  public final View viewCountDownFrame;

  @NonNull
  public final View viewCrownBottomPadding;

  @NonNull
  public final View viewTitleBackground;

  /**
   * This is the dialog whose ObservableBooleans and click methods the layout reads. It stays null
   * until setAd is called, and getAd returns it as is.
   */
  @Bindable
  protected VideoRewardDialog mAd;

  /**
   * The constructor only stores the views it is given and looks nothing up itself; ViewDataBinding
   * receives the component, the root and the field count.
   */
  protected DialogVideoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutCountDown, ImageView imageViewPremiumIcon,
      ProgressBar progressBarLoading, TextView textViewBody1, TextView textViewBody2,
      TextView textViewCountDown, TextView textViewCountDownInfo, TextView textViewPremium,
      TextView textViewTitle, TextView textViewVideoNotAvailable, TextView textViewWatchVideo,
      View viewAcceptVerticalCenter, View viewBodyFrame, View viewCountDownFrame,
      View viewCrownBottomPadding, View viewTitleBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutCountDown = constraintLayoutCountDown;
    this.imageViewPremiumIcon = imageViewPremiumIcon;
    this.progressBarLoading = progressBarLoading;
    this.textViewBody1 = textViewBody1;
    this.textViewBody2 = textViewBody2;
    this.textViewCountDown = textViewCountDown;
    this.textViewCountDownInfo = textViewCountDownInfo;
    this.textViewPremium = textViewPremium;
    this.textViewTitle = textViewTitle;
    this.textViewVideoNotAvailable = textViewVideoNotAvailable;
    this.textViewWatchVideo = textViewWatchVideo;
    this.viewAcceptVerticalCenter = viewAcceptVerticalCenter;
    this.viewBodyFrame = viewBodyFrame;
    this.viewCountDownFrame = viewCountDownFrame;
    this.viewCrownBottomPadding = viewCrownBottomPadding;
    this.viewTitleBackground = viewTitleBackground;
  }

  /**
   * VideoRewardDialog calls this with itself right after inflating, before it starts loading the
   * ad.
   */
  public abstract void setAd(@Nullable VideoRewardDialog ad);

  @Nullable
  public VideoRewardDialog getAd() {
    return mAd;
  }

  /**
   * This overload uses the default binding component. root supplies the layout params, and
   * attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_video_reward and returns the binding for its root, typed as this
    // class.
    return ViewDataBinding.<DialogVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_video_reward, root, attachToRoot, component);
  }

  /**
   * This overload passes a null parent and false, so the result is never attached and takes no
   * layout params from a container.
   */
  @NonNull
  public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_video_reward, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static DialogVideoRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_video_reward, because the binding found is cast to this
    // class.
    return (DialogVideoRewardBinding)bind(component, view, R.layout.dialog_video_reward);
  }
}
