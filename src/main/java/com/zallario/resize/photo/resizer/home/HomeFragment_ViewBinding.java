/*
 * ButterKnife binding for HomeFragment. The constructor looks up twelve views in the inflated
 * layout by id and stores them into the fragment's fields, and unbind nulls the same fields. Each
 * lookup uses findRequiredViewAsType, which throws an exception naming the field when the id is
 * missing or the view has another class, so the layout and the fields must change together. The
 * binding keeps the fragment as its target until unbind, and it can be unbound only once.
 */
package com.zallario.resize.photo.resizer.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallario.resize.photo.resizer.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message and does not affect the lookup;
    // the setting_button id is bound to the settingImage field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'fileRecyclerView'", RecyclerView.class);
    target.addNewFileFab = Utils.findRequiredViewAsType(source, R.id.add_new_file_fab, "field 'addNewFileFab'", FloatingActionButton.class);
    target.settingImage = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", RelativeLayout.class);
    target.historyNativeLayout = Utils.findRequiredViewAsType(source, R.id.history_native_layout, "field 'historyNativeLayout'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.moreAppsLayout = Utils.findRequiredViewAsType(source, R.id.more_apps_layout, "field 'moreAppsLayout'", RelativeLayout.class);
    target.goPremiumLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_layout, "field 'goPremiumLayout'", RelativeLayout.class);
    target.freeToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.free_toolbar_icon_image_view, "field 'freeToolbarIconImageView'", ImageView.class);
    target.premiumToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.premium_toolbar_icon_image_view, "field 'premiumToolbarIconImageView'", ImageView.class);
  }

  /**
   * Clears target first, so a second call throws instead of nulling again; the fragment fields are
   * then nulled so the fragment does not keep views from a destroyed layout.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.fileRecyclerView = null;
    target.addNewFileFab = null;
    target.settingImage = null;
    target.toolbar = null;
    target.bannerParent = null;
    target.historyNativeLayout = null;
    target.nestedScrollView = null;
    target.moreAppsLayout = null;
    target.goPremiumLayout = null;
    target.freeToolbarIconImageView = null;
    target.premiumToolbarIconImageView = null;
  }
}
