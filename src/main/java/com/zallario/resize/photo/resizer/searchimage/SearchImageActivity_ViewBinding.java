/*
 * Looks up the activity's two view fields by id under a root view and nulls them in unbind; the
 * one-argument form searches the window's decor view. unbind clears target first, so a second call
 * throws.
 */
package com.zallario.resize.photo.resizer.searchimage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.resize.photo.resizer.R;

public class SearchImageActivity_ViewBinding implements Unbinder {
  private SearchImageActivity target;

  @UiThread
  public SearchImageActivity_ViewBinding(SearchImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchImageActivity_ViewBinding(SearchImageActivity target, View source) {
    this.target = target;

    // Fails at binding time if either id is absent or of the wrong class, even though this screen
    // uses a different layout from the more-conversions one.
    target.button_download_ic = Utils.findRequiredViewAsType(source, R.id.download_image_converter, "field 'button_download_ic'", Button.class);
    target.tv_no_thanks = Utils.findRequiredViewAsType(source, R.id.more_conversions_no, "field 'tv_no_thanks'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_download_ic = null;
    target.tv_no_thanks = null;
  }
}
