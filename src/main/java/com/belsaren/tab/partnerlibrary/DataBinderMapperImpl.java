/*
 * Maps the partner module's four data-binding layouts to their binding classes. getDataBinder
 * first turns an app layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup, and collectDependencies
 * lists the base-adapter and base-module mappers so their layouts can be resolved too.
 */
package com.belsaren.tab.partnerlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.partnerlibrary.databinding.ActivityJoinPartnerBindingImpl;
import com.belsaren.tab.partnerlibrary.databinding.ActivityOperatingProfitBindingImpl;
import com.belsaren.tab.partnerlibrary.databinding.ActivityRewardShoppingMallBindingImpl;
import com.belsaren.tab.partnerlibrary.databinding.FragmentPartnerMainViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYJOINPARTNER = 1;

  private static final int LAYOUT_ACTIVITYOPERATINGPROFIT = 2;

  private static final int LAYOUT_ACTIVITYREWARDSHOPPINGMALL = 3;

  private static final int LAYOUT_FRAGMENTPARTNERMAINVIEW = 4;

  /**
   * Keys are layout resource ids and values are the local constants 1 to 4; a missing key reads as
   * 0, which getDataBinder treats as not belonging to this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_partner, LAYOUT_ACTIVITYJOINPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operating_profit, LAYOUT_ACTIVITYOPERATINGPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_shopping_mall, LAYOUT_ACTIVITYREWARDSHOPPINGMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_main_view, LAYOUT_FRAGMENTPARTNERMAINVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id that is not in the table gives 0 here, skips the switch and ends in
    // the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJOINPARTNER: {
          // The tag must match exactly; a view inflated for the right layout id but carrying any
          // other non-null tag throws instead of returning null.
          if ("layout/activity_join_partner_0".equals(tag)) {
            return new ActivityJoinPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATINGPROFIT: {
          if ("layout/activity_operating_profit_0".equals(tag)) {
            return new ActivityOperatingProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operating_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSHOPPINGMALL: {
          if ("layout/activity_reward_shopping_mall_0".equals(tag)) {
            return new ActivityRewardShoppingMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_shopping_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERMAINVIEW: {
          if ("layout/fragment_partner_main_view_0".equals(tag)) {
            return new FragmentPartnerMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_main_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; for a known layout only the first view's
    // tag is checked, which throws when it is missing, and every other path ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags miss the map and fall back to 0, the same value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Six entries, ids 0 to 5; convertBrIdToString reads only from here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "fragment");
      sKeys.put(4, "listener");
      sKeys.put(5, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP: each of the four tags points to the layout
     * resource that getDataBinder accepts it for.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_join_partner_0", R.layout.activity_join_partner);
      sKeys.put("layout/activity_operating_profit_0", R.layout.activity_operating_profit);
      sKeys.put("layout/activity_reward_shopping_mall_0", R.layout.activity_reward_shopping_mall);
      sKeys.put("layout/fragment_partner_main_view_0", R.layout.fragment_partner_main_view);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
