/*
 * Resolves data-binding objects for this module's two layouts. LAYOUT_IDS maps a layout resource
 * id to a local code, and getDataBinder uses that code and the view's root tag to pick the binding
 * class. getLayoutId maps a tag back to a resource id, and convertBrIdToString turns binding
 * variable ids into names. collectDependencies hands over the mappers of other modules so their
 * layouts can be resolved too.
 */
package com.galrato.module.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.main.databinding.ActivityAdViewLayoutBindingImpl;
import com.galrato.module.main.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for ids it does not hold, and 0
   * means the layout does not belong to this module.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  private static final int LAYOUT_ACTIVITYADVIEWLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  static {
    LAYOUT_IDS.put(com.galrato.module.main.R.layout.activity_ad_view_layout, LAYOUT_ACTIVITYADVIEWLAYOUT);
    LAYOUT_IDS.put(com.galrato.module.main.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // e.g. the id of activity_main yields 2, while a layout from any other module yields 0 and the
    // method returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout variant was inflated; without it the binding
      // class cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVIEWLAYOUT: {
          // Only the variant tagged with the _0 suffix is known, so any other tag for this layout
          // throws instead of binding the wrong class.
          if ("layout/activity_ad_view_layout_0".equals(tag)) {
            return new ActivityAdViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For this module's layouts the first view must still carry a tag, but no multi-root binding
    // is built, so the result is null in every case.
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
    // 0 stands for unknown, the same value returned below for a tag that is not a key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    result.add(new com.galrato.module.settings.DataBinderMapperImpl());
    result.add(new com.obdelin.findlibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.carlibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.malllibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.minelibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.partnerlibrary.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is the catch-all "_all"; the other ids map to variable names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BindCarHostFragment");
      sKeys.put(2, "ChargingManagerActivity");
      sKeys.put(3, "ItinerarySummarActivity");
      sKeys.put(4, "activity");
      sKeys.put(5, "curDuration");
      sKeys.put(6, "eventListener");
      sKeys.put(7, "fragment");
      sKeys.put(8, "item");
      sKeys.put(9, "listener");
      sKeys.put(10, "provinceActivity");
      sKeys.put(11, "provinceViewModel");
      sKeys.put(12, "toast");
      sKeys.put(13, "unreadCount");
      sKeys.put(14, "viewMode");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewWork");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tags checked in getDataBinder, so a tag accepted there maps back to the
     * same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_ad_view_layout_0", com.galrato.module.main.R.layout.activity_ad_view_layout);
      sKeys.put("layout/activity_main_0", com.galrato.module.main.R.layout.activity_main);
    }

    private InnerLayoutIdLookup() {}
  }
}
