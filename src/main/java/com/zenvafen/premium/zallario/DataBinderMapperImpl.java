/*
 * Maps this module's five layouts to their binding classes. getDataBinder first turns a resource
 * layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag names the same layout before constructing the matching BindingImpl. getLayoutId does
 * the reverse lookup from such a tag to the resource id, and convertBrIdToString turns a BR id
 * into its variable name. The two lookup tables and the switch must list the same five layouts.
 */
package com.zenvafen.premium.zallario;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioBottomSheetOtherPlansPanelBindingImpl;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioContentOtherPlansPanelBindingImpl;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioLimitReachedPanelBindingImpl;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioLimitedOfferPanelBindingImpl;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioOtherPlansPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the five premium panel layouts of this module. The content and bottom-sheet entries are
 * also what the other-plans panel uses to bind its two includes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * reads 0 as a layout this module does not know.
   */
  private static final int LAYOUT_LIBPREMIUMZALLARIOBOTTOMSHEETOTHERPLANSPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMZALLARIOCONTENTOTHERPLANSPANEL = 2;

  private static final int LAYOUT_LIBPREMIUMZALLARIOLIMITREACHEDPANEL = 3;

  private static final int LAYOUT_LIBPREMIUMZALLARIOLIMITEDOFFERPANEL = 4;

  private static final int LAYOUT_LIBPREMIUMZALLARIOOTHERPLANSPANEL = 5;

  /**
   * Capacity 5, one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_bottom_sheet_other_plans_panel, LAYOUT_LIBPREMIUMZALLARIOBOTTOMSHEETOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_content_other_plans_panel, LAYOUT_LIBPREMIUMZALLARIOCONTENTOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_limit_reached_panel, LAYOUT_LIBPREMIUMZALLARIOLIMITREACHEDPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_limited_offer_panel, LAYOUT_LIBPREMIUMZALLARIOLIMITEDOFFERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_other_plans_panel, LAYOUT_LIBPREMIUMZALLARIOOTHERPLANSPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the limit reached panel's resource id maps to 3, while any resource id not put
    // in the static block maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check and the method returns null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root with no tag cannot be checked, so this fails with a
      // RuntimeException instead of returning a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMZALLARIOBOTTOMSHEETOTHERPLANSPANEL: {
          // The tag must equal this exact string. A root from a different layout passed with this
          // layout's id fails with an IllegalArgumentException naming the tag it received.
          if ("layout/lib_premium_zallario_bottom_sheet_other_plans_panel_0".equals(tag)) {
            return new LibPremiumZallarioBottomSheetOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_zallario_bottom_sheet_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMZALLARIOCONTENTOTHERPLANSPANEL: {
          if ("layout/lib_premium_zallario_content_other_plans_panel_0".equals(tag)) {
            return new LibPremiumZallarioContentOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_zallario_content_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMZALLARIOLIMITREACHEDPANEL: {
          if ("layout/lib_premium_zallario_limit_reached_panel_0".equals(tag)) {
            return new LibPremiumZallarioLimitReachedPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_zallario_limit_reached_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMZALLARIOLIMITEDOFFERPANEL: {
          if ("layout/lib_premium_zallario_limited_offer_panel_0".equals(tag)) {
            return new LibPremiumZallarioLimitedOfferPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_zallario_limited_offer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMZALLARIOOTHERPLANSPANEL: {
          if ("layout/lib_premium_zallario_other_plans_panel_0".equals(tag)) {
            return new LibPremiumZallarioOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_zallario_other_plans_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked. This method returns null on every
    // path.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null; it is mapped to 0 instead of being unboxed, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 12 give their names; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the only dependency listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys are the BR values, so each put must match the constant of the same name in BR, for
     * example 2 for optionYear.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ad");
      sKeys.put(2, "optionYear");
      sKeys.put(3, "detail1");
      sKeys.put(4, "detail2");
      sKeys.put(5, "optionWeek");
      sKeys.put(6, "optionMonth");
      sKeys.put(7, "detail3");
      sKeys.put(8, "detail4");
      sKeys.put(9, "detail5");
      sKeys.put(10, "detail6");
      sKeys.put(11, "optionYearTrial");
      sKeys.put(12, "option");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact root tags that getDataBinder checks. Each value is the resource
     * layout id that INTERNAL_LAYOUT_ID_LOOKUP maps from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/lib_premium_zallario_bottom_sheet_other_plans_panel_0", com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_bottom_sheet_other_plans_panel);
      sKeys.put("layout/lib_premium_zallario_content_other_plans_panel_0", com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_content_other_plans_panel);
      sKeys.put("layout/lib_premium_zallario_limit_reached_panel_0", com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_limit_reached_panel);
      sKeys.put("layout/lib_premium_zallario_limited_offer_panel_0", com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_limited_offer_panel);
      sKeys.put("layout/lib_premium_zallario_other_plans_panel_0", com.zenvafen.premium.zallario.R.layout.lib_premium_zallario_other_plans_panel);
    }
  }
}
