/*
 * Maps layout resource ids and view tags to the binding classes for fourteen map layouts, and
 * lists other mappers to consult as well. getDataBinder turns a resource id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching binding. getLayoutId maps the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. Unknown ids give null or 0, which tells the caller this
 * mapper does not own the layout.
 */
package com.galrato.module.map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.map.databinding.ActivityMapBindingImpl;
import com.galrato.module.map.databinding.ActivityMapFavoritesBindingImpl;
import com.galrato.module.map.databinding.ActivitySetAddressBindingImpl;
import com.galrato.module.map.databinding.DialogFavoritiesTimeBindingImpl;
import com.galrato.module.map.databinding.DialogNaviSelectBindingImpl;
import com.galrato.module.map.databinding.FragmentMapBindingImpl;
import com.galrato.module.map.databinding.ItemAddressSetBindingImpl;
import com.galrato.module.map.databinding.ItemMapFavoritesBindingImpl;
import com.galrato.module.map.databinding.ItemMapNearbyBindingImpl;
import com.galrato.module.map.databinding.ItemMapSearchFindBindingImpl;
import com.galrato.module.map.databinding.ItemMapSearchResultBindingImpl;
import com.galrato.module.map.databinding.LayoutMapNearbyBindingImpl;
import com.galrato.module.map.databinding.LayoutMapSearchBindingImpl;
import com.galrato.module.map.databinding.LayoutSearchFindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not found".
   */
  private static final int LAYOUT_ACTIVITYMAP = 1;

  private static final int LAYOUT_ACTIVITYMAPFAVORITES = 2;

  private static final int LAYOUT_ACTIVITYSETADDRESS = 3;

  private static final int LAYOUT_DIALOGFAVORITIESTIME = 4;

  private static final int LAYOUT_DIALOGNAVISELECT = 5;

  private static final int LAYOUT_FRAGMENTMAP = 6;

  private static final int LAYOUT_ITEMADDRESSSET = 7;

  private static final int LAYOUT_ITEMMAPFAVORITES = 8;

  private static final int LAYOUT_ITEMMAPNEARBY = 9;

  private static final int LAYOUT_ITEMMAPSEARCHFIND = 10;

  private static final int LAYOUT_ITEMMAPSEARCHRESULT = 11;

  private static final int LAYOUT_LAYOUTMAPNEARBY = 12;

  private static final int LAYOUT_LAYOUTMAPSEARCH = 13;

  private static final int LAYOUT_LAYOUTSEARCHFIND = 14;

  /**
   * Capacity 14 matches the fourteen entries below; keys are resource ids and values are the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every key comes from com.galrato.module.settings.R. Each entry here needs a matching case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.activity_map_favorites, LAYOUT_ACTIVITYMAPFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.activity_set_address, LAYOUT_ACTIVITYSETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.dialog_favorities_time, LAYOUT_DIALOGFAVORITIESTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.dialog_navi_select, LAYOUT_DIALOGNAVISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.item_address_set, LAYOUT_ITEMADDRESSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.item_map_favorites, LAYOUT_ITEMMAPFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.item_map_nearby, LAYOUT_ITEMMAPNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.item_map_search_find, LAYOUT_ITEMMAPSEARCHFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.item_map_search_result, LAYOUT_ITEMMAPSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.layout_map_nearby, LAYOUT_LAYOUTMAPNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.layout_map_search, LAYOUT_LAYOUTMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrato.module.settings.R.layout.layout_search_find, LAYOUT_LAYOUTSEARCHFIND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: activity_map's resource id yields 1 and reaches case LAYOUT_ACTIVITYMAP, while an
    // id missing from the table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout's root carries a tag named after its resource, so a known layout without a tag
      // cannot be matched and is treated as an error, not as null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAP: {
          // The tag must equal this exact string with its _0 suffix; a tag from another layout
          // arriving under this id throws instead of building the wrong binding.
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          // The message names both the expected layout and the tag actually found, which shows
          // which inflation went astray.
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPFAVORITES: {
          if ("layout/activity_map_favorites_0".equals(tag)) {
            return new ActivityMapFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETADDRESS: {
          if ("layout/activity_set_address_0".equals(tag)) {
            return new ActivitySetAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVORITIESTIME: {
          if ("layout/dialog_favorities_time_0".equals(tag)) {
            return new DialogFavoritiesTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorities_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNAVISELECT: {
          if ("layout/dialog_navi_select_0".equals(tag)) {
            return new DialogNaviSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_navi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSSET: {
          if ("layout/item_address_set_0".equals(tag)) {
            return new ItemAddressSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPFAVORITES: {
          if ("layout/item_map_favorites_0".equals(tag)) {
            return new ItemMapFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNEARBY: {
          if ("layout/item_map_nearby_0".equals(tag)) {
            return new ItemMapNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSEARCHFIND: {
          if ("layout/item_map_search_find_0".equals(tag)) {
            return new ItemMapSearchFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_search_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSEARCHRESULT: {
          if ("layout/item_map_search_result_0".equals(tag)) {
            return new ItemMapSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPNEARBY: {
          if ("layout/layout_map_nearby_0".equals(tag)) {
            return new LayoutMapNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPSEARCH: {
          if ("layout/layout_map_search_0".equals(tag)) {
            return new LayoutMapSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHFIND: {
          if ("layout/layout_search_find_0".equals(tag)) {
            return new LayoutSearchFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_find is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known id this overload only checks that a tag exists and then
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 rather than reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_map_0" gives fragment_map's resource id, and any string not in
    // the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 give null, since SparseArray.get returns null for keys it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added, and each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mappers from the data binding base adapters and from the base module, so layouts and
    // variables defined there are resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are this module's bindable variable ids, and convertBrIdToString reads their names here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "fragment");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }

    /**
     * Holds only static data, so the private constructor stops anyone creating an instance.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag strings that getDataBinder compares; each key here must equal its case's
     * string, or getLayoutId and getDataBinder would disagree on a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_map_0", com.galrato.module.settings.R.layout.activity_map);
      sKeys.put("layout/activity_map_favorites_0", com.galrato.module.settings.R.layout.activity_map_favorites);
      sKeys.put("layout/activity_set_address_0", com.galrato.module.settings.R.layout.activity_set_address);
      sKeys.put("layout/dialog_favorities_time_0", com.galrato.module.settings.R.layout.dialog_favorities_time);
      sKeys.put("layout/dialog_navi_select_0", com.galrato.module.settings.R.layout.dialog_navi_select);
      sKeys.put("layout/fragment_map_0", com.galrato.module.settings.R.layout.fragment_map);
      sKeys.put("layout/item_address_set_0", com.galrato.module.settings.R.layout.item_address_set);
      sKeys.put("layout/item_map_favorites_0", com.galrato.module.settings.R.layout.item_map_favorites);
      sKeys.put("layout/item_map_nearby_0", com.galrato.module.settings.R.layout.item_map_nearby);
      sKeys.put("layout/item_map_search_find_0", com.galrato.module.settings.R.layout.item_map_search_find);
      sKeys.put("layout/item_map_search_result_0", com.galrato.module.settings.R.layout.item_map_search_result);
      sKeys.put("layout/layout_map_nearby_0", com.galrato.module.settings.R.layout.layout_map_nearby);
      sKeys.put("layout/layout_map_search_0", com.galrato.module.settings.R.layout.layout_map_search);
      sKeys.put("layout/layout_search_find_0", com.galrato.module.settings.R.layout.layout_search_find);
    }

    /**
     * Static lookup only, so instances are blocked.
     */
    private InnerLayoutIdLookup() {}
  }
}
