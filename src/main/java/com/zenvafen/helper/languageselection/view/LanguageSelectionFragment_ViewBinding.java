/*
 * Connects LanguageSelectionFragment's thirteen view fields to the views of an inflated layout,
 * and later releases them. The constructor looks up each view by its resource id inside the source
 * view and casts it to the field's type. The fragment's onCreateView binds through ButterKnife
 * before it attaches click listeners and adapters, and those steps depend on these fields being
 * set. unbind nulls the same fields and drops the target, so a second call fails instead of
 * running twice.
 */
package com.zenvafen.helper.languageselection.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.helper.R;

public class LanguageSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private LanguageSelectionFragment target;

  @UiThread
  public LanguageSelectionFragment_ViewBinding(LanguageSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing from the layout
    // or the view has another class, so every id and type listed here must stay in the layout.
    target.fromLanguageLayout = Utils.findRequiredViewAsType(source, R.id.from_language_layout, "field 'fromLanguageLayout'", RelativeLayout.class);
    target.fromLanguageIndicator = Utils.findRequiredViewAsType(source, R.id.from_language_indicator, "field 'fromLanguageIndicator'", RelativeLayout.class);
    target.fromFlagImageView = Utils.findRequiredViewAsType(source, R.id.from_flag_image_view, "field 'fromFlagImageView'", ImageView.class);
    target.fromLanguageTextView = Utils.findRequiredViewAsType(source, R.id.from_language_text_view, "field 'fromLanguageTextView'", TextView.class);
    target.toLanguageLayout = Utils.findRequiredViewAsType(source, R.id.to_language_layout, "field 'toLanguageLayout'", RelativeLayout.class);
    target.toFlagImageView = Utils.findRequiredViewAsType(source, R.id.to_flag_image_view, "field 'toFlagImageView'", ImageView.class);
    target.toLanguageTextView = Utils.findRequiredViewAsType(source, R.id.to_language_text_view, "field 'toLanguageTextView'", TextView.class);
    target.toLanguageIndicator = Utils.findRequiredViewAsType(source, R.id.to_language_indicator, "field 'toLanguageIndicator'", RelativeLayout.class);
    target.swapImageView = Utils.findRequiredViewAsType(source, R.id.swap_image_view, "field 'swapImageView'", ImageView.class);
    target.selectSecondLanguageLayout = Utils.findRequiredViewAsType(source, R.id.select_second_language_layout, "field 'selectSecondLanguageLayout'", RelativeLayout.class);
    target.recentLanguagesCardView = Utils.findRequiredViewAsType(source, R.id.recent_languages_card_view, "field 'recentLanguagesCardView'", CardView.class);
    target.recentLanguagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recent_languages_recycler_view, "field 'recentLanguagesRecyclerView'", RecyclerView.class);
    target.allLanguageRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_languages_recycler_view, "field 'allLanguageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionFragment target = this.target;
    // A repeated unbind ends here, because the line below has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment method that dereferences these views, such as
    // showFromLanguage or playSwapAnimation, throws NullPointerException.
    target.fromLanguageLayout = null;
    target.fromLanguageIndicator = null;
    target.fromFlagImageView = null;
    target.fromLanguageTextView = null;
    target.toLanguageLayout = null;
    target.toFlagImageView = null;
    target.toLanguageTextView = null;
    target.toLanguageIndicator = null;
    target.swapImageView = null;
    target.selectSecondLanguageLayout = null;
    target.recentLanguagesCardView = null;
    target.recentLanguagesRecyclerView = null;
    target.allLanguageRecyclerView = null;
  }
}
