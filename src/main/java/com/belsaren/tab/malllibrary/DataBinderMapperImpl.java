/*
 * Data binding mapper for this module that creates binding objects for its two layouts from a
 * layout id and the view's tag. Layout ids pass through layoutIdMap to a local id of 1 or 2. The
 * view's tag must then match the expected "layout/<name>_0" string, or an exception is thrown.
 * Layouts the module does not know return null, and two other mappers are listed as dependencies.
 * The inner lookups map tags back to layout ids and binding ids to names.
 */
package com.belsaren.tab.malllibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.malllibrary.databinding.ActivityMallShopItemViewLayoutBindingImpl;
import com.belsaren.tab.malllibrary.databinding.FragmentTabMallLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int activityLayoutId = 1;

  private static final int fragmentLayoutId = 2;

  /**
   * Maps R.layout ids to the local case labels; SparseIntArray.get returns 0 for an absent key, so
   * 0 means the layout is not one of this module's.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.activity_mall_shop_item_view_layout, activityLayoutId);
    layoutIdMap.put(R.layout.fragment_tab_mall_layout, fragmentLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }
  

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout from another module is absent from the map, yields 0, fails the > 0 test
    // and ends at the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tag to choose its binding, so an untagged view throws instead of
      // being skipped.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  activityLayoutId: {
          // This exact tag is the only one accepted for the layout; any other tag throws
          // IllegalArgumentException.
          if("layout/activity_mall_shop_item_view_layout_0".equals(tag)) {
            return new ActivityMallShopItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_shop_item_view_layout is invalid. Received: " + tag);
        }
        case  fragmentLayoutId: {
          if("layout/fragment_tab_mall_layout_0".equals(tag)) {
            return new FragmentTabMallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mall_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout a tagged view array still ends at the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0–4, so callers receive null for unknown
    // binding ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keys are binding ids 0–4, with 0 mapped to the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "fragment");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Each tag here is the same string getDataBinder checks, so the two must be changed
      // together.
      sKeys.put("layout/activity_mall_shop_item_view_layout_0", R.layout.activity_mall_shop_item_view_layout);
      sKeys.put("layout/fragment_tab_mall_layout_0", R.layout.fragment_tab_mall_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
