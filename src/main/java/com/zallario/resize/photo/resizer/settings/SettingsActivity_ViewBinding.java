/*
 * Binds the toolbar and the banner container of SettingsActivity by id under a root view, which
 * defaults to the window's decor view. Both fields are nulled in unbind, which throws if called
 * twice.
 */
package com.zallario.resize.photo.resizer.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.resize.photo.resizer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Both ids are required, so a missing view or a view of another class makes binding throw
    // instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bannerLayout = null;
  }
}
