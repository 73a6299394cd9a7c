/*
 * Fills the twelve @BindView fields of MoreAppAndPremiumViewHolder from the row view and clears
 * them again on unbind. Each field is found by its resource id and cast to the declared widget
 * type.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.resize.photo.resizer.R;

public class MoreAppAndPremiumViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MoreAppAndPremiumViewHolder target;

  public MoreAppAndPremiumViewHolder_ViewBinding(MoreAppAndPremiumViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the row or the view has a different type, so layout and field types must match.
    target.moreAppLeftCardView = Utils.findRequiredViewAsType(source, R.id.more_app_left_card_view, "field 'moreAppLeftCardView'", CardView.class);
    target.moreAppLayout = Utils.findRequiredViewAsType(source, R.id.more_app_layout, "field 'moreAppLayout'", LinearLayout.class);
    target.moreAppLeftButtonLayout = Utils.findRequiredViewAsType(source, R.id.more_app_left_button_layout, "field 'moreAppLeftButtonLayout'", RelativeLayout.class);
    target.moreAppLeftImageView = Utils.findRequiredViewAsType(source, R.id.more_app_left_image_view, "field 'moreAppLeftImageView'", ImageView.class);
    target.moreAppLeftNameTextView = Utils.findRequiredViewAsType(source, R.id.more_app_left_name_text_view, "field 'moreAppLeftNameTextView'", TextView.class);
    target.moreAppRightCardView = Utils.findRequiredViewAsType(source, R.id.more_app_right_card_view, "field 'moreAppRightCardView'", CardView.class);
    target.moreAppRightButtonLayout = Utils.findRequiredViewAsType(source, R.id.more_app_right_button_layout, "field 'moreAppRightButtonLayout'", RelativeLayout.class);
    target.moreAppRightImageView = Utils.findRequiredViewAsType(source, R.id.more_app_right_image_view, "field 'moreAppRightImageView'", ImageView.class);
    target.moreAppRightNameTextView = Utils.findRequiredViewAsType(source, R.id.more_app_right_name_text_view, "field 'moreAppRightNameTextView'", TextView.class);
    target.premiumCardView = Utils.findRequiredViewAsType(source, R.id.go_premium_cardview, "field 'premiumCardView'", CardView.class);
    target.tryFreePremiumLayout = Utils.findRequiredViewAsType(source, R.id.try_free_premium_layout, "field 'tryFreePremiumLayout'", RelativeLayout.class);
    target.goPremiumLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_layout, "field 'goPremiumLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreAppAndPremiumViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // holder.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any holder method used
    // after this would dereference null.
    target.moreAppLeftCardView = null;
    target.moreAppLayout = null;
    target.moreAppLeftButtonLayout = null;
    target.moreAppLeftImageView = null;
    target.moreAppLeftNameTextView = null;
    target.moreAppRightCardView = null;
    target.moreAppRightButtonLayout = null;
    target.moreAppRightImageView = null;
    target.moreAppRightNameTextView = null;
    target.premiumCardView = null;
    target.tryFreePremiumLayout = null;
    target.goPremiumLayout = null;
  }
}
