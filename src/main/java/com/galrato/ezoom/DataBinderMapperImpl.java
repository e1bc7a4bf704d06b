/*
 * Data binding mapper for the app module. It holds no layouts of its own: both layout lookups are
 * empty, so getDataBinder always returns null and getLayoutId always returns 0. Binding for real
 * layouts is left to the mappers that collectDependencies returns, one per dependent library or
 * module. Only the BR id table has content, so convertBrIdToString is the one method here that can
 * return a value other than null or 0.
 */
package com.galrato.ezoom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, and nothing is ever put here, so every lookup
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    result.add(new com.galrato.module.login.DataBinderMapperImpl());
    result.add(new com.galrato.module.main.DataBinderMapperImpl());
    result.add(new com.galrato.module.map.DataBinderMapperImpl());
    result.add(new com.galrato.module.mine.DataBinderMapperImpl());
    result.add(new com.galrato.module.post.DataBinderMapperImpl());
    result.add(new com.galrato.module.service.DataBinderMapperImpl());
    result.add(new com.galrato.module.settings.DataBinderMapperImpl());
    result.add(new com.obdelin.findlibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.carlibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.malllibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.minelibrary.DataBinderMapperImpl());
    result.add(new com.belsaren.tab.partnerlibrary.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing layout id yields 0, which skips the tag check and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Reached only for a mapped layout; a root view without a tag is rejected with a
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null here, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null, which is reported as 0; because the map below is empty, every tag
    // ends up here with 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so ids outside 0 to 18 return null; for
    // example, id 17 gives viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds _all, and ids 1 to 18 follow the names in character order with uppercase
     * first; the capacity of 19 matches the entry count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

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
      sKeys.put(10, "loginMainViewModel");
      sKeys.put(11, "mEventListener");
      sKeys.put(12, "provinceActivity");
      sKeys.put(13, "provinceViewModel");
      sKeys.put(14, "toast");
      sKeys.put(15, "unreadCount");
      sKeys.put(16, "viewMode");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewWork");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Left empty, which is why getLayoutId can only return 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
