/*
 * ButterKnife binder that finds the radio button of a dialog list row, stores it in the row's view
 * holder, and clears that field again on unbind.
 */
package com.zenvafen.dialogs;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomDialogItemsAdapter$CustomDialogItemViewHolder_ViewBinding implements Unbinder {
  private CustomDialogItemsAdapter.CustomDialogItemViewHolder target;

  public CustomDialogItemsAdapter$CustomDialogItemViewHolder_ViewBinding(
      CustomDialogItemsAdapter.CustomDialogItemViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row layout lacks this id or the view there is not a
    // RadioButton.
    target.radioButtonTitle = Utils.findRequiredViewAsType(source, R.id.item_dialog_title, "field 'radioButtonTitle'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CustomDialogItemsAdapter.CustomDialogItemViewHolder target = this.target;
    // unbind works only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonTitle = null;
  }
}
