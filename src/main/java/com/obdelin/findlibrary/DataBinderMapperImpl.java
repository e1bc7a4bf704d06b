/*
 * Turns the 18 layout ids listed here into binding objects, and turns root tags back into layout
 * ids. getDataBinder maps an R.layout id to a local number from 1 to 18 through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to equal that layout's single string,
 * and builds its binding. getLayoutId answers from the map in InnerLayoutIdLookup. The two tables
 * and the switch must name the same layouts with matching numbers and strings, because a mismatch
 * leaves a layout unbound or rejects its root. collectDependencies lists the base-adapters mapper
 * and the base module's mapper.
 */
package com.obdelin.findlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdelin.findlibrary.databinding.ActivityColumnHMoreViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityMyCollectionBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityMyJoinActiveListBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityQADetailViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityQaClassifyViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivitySpecialTopMoreViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityTopicDetailViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityTopicItemViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ActivityUserDetailViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentFindMainViewBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentFindOutYiViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentFindQAViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentMovableViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentRecommendViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentTopicLatesLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmentTopicPopularLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.FragmenyQaClassifyViewLayoutBindingImpl;
import com.obdelin.findlibrary.databinding.ItemTopicDetailTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their binding classes (the data-binding compiler writes this
 * mapper for each module), and hands every other layout to the mappers it depends on. Each layout's
 * root carries the tag layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to its switch number, from 1 to 18, with capacity 18. The value 0 stays
   * unused because SparseIntArray.get returns 0 for an id that was never put, and getDataBinder
   * takes 0 to mean a layout outside this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once at class load, with numbers in alphabetical layout order. Names such as
    // fragmeny_qa_classify_view_layout are resource names and must be copied exactly into the case
    // tag and the sKeys key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_h_more_view_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_join_active_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_a_detail_view_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_classify_view_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_top_more_view_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail_view_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_item_view_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail_view_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_main_view, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_out_yi_view_layout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_q_a_view_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movable_view_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_view_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_lates_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_popular_layout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmeny_qa_classify_view_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_detail_top_layout, 18);
  }

  /**
   * Returns a new list on every call, with the base-adapters mapper first and then the base
   * module's mapper. Ids unknown here get null from getDataBinder, which leaves them to other
   * mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root binding: returns null for a layout id not in the table, throws for a known layout
   * whose root has no tag or the wrong tag, and otherwise builds a new binding on this view with
   * bindingComponent.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_my_collection gives 2, while an id from any other module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The tag is read only after the id is known to be in the table, so views of other layouts are
    // not checked here.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Tags are matched with String.equals, so a tag that is not a String, or that differs in any
    // character, fails. For example, "layout/activity_qa_detail_view_layout_0" does not match case
    // 4's "layout/activity_q_a_detail_view_layout_0".
    switch (localizedLayoutId) {
      case 1:
        if ("layout/activity_column_h_more_view_layout_0".equals(tag)) {
          return new ActivityColumnHMoreViewLayoutBindingImpl(bindingComponent, view);
        }
        // Known layout with the wrong tag: the exception names the layout and echoes the received
        // tag.
        throw new IllegalArgumentException("The tag for activity_column_h_more_view_layout is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_my_join_active_list_0".equals(tag)) {
          return new ActivityMyJoinActiveListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_join_active_list is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_q_a_detail_view_layout_0".equals(tag)) {
          return new ActivityQADetailViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_q_a_detail_view_layout is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_qa_classify_view_layout_0".equals(tag)) {
          return new ActivityQaClassifyViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_classify_view_layout is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_special_top_more_view_layout_0".equals(tag)) {
          return new ActivitySpecialTopMoreViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_top_more_view_layout is invalid. Received: " + tag);
      case 7:
        if ("layout/activity_topic_detail_view_layout_0".equals(tag)) {
          return new ActivityTopicDetailViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail_view_layout is invalid. Received: " + tag);
      case 8:
        if ("layout/activity_topic_item_view_layout_0".equals(tag)) {
          return new ActivityTopicItemViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_item_view_layout is invalid. Received: " + tag);
      case 9:
        if ("layout/activity_user_detail_view_layout_0".equals(tag)) {
          return new ActivityUserDetailViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail_view_layout is invalid. Received: " + tag);
      case 10:
        if ("layout/fragment_find_main_view_0".equals(tag)) {
          return new FragmentFindMainViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_main_view is invalid. Received: " + tag);
      case 11:
        if ("layout/fragment_find_out_yi_view_layout_0".equals(tag)) {
          return new FragmentFindOutYiViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_out_yi_view_layout is invalid. Received: " + tag);
      case 12:
        if ("layout/fragment_find_q_a_view_layout_0".equals(tag)) {
          return new FragmentFindQAViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_q_a_view_layout is invalid. Received: " + tag);
      case 13:
        if ("layout/fragment_movable_view_layout_0".equals(tag)) {
          return new FragmentMovableViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movable_view_layout is invalid. Received: " + tag);
      case 14:
        if ("layout/fragment_recommend_view_layout_0".equals(tag)) {
          return new FragmentRecommendViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_view_layout is invalid. Received: " + tag);
      case 15:
        if ("layout/fragment_topic_lates_layout_0".equals(tag)) {
          return new FragmentTopicLatesLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_lates_layout is invalid. Received: " + tag);
      case 16:
        if ("layout/fragment_topic_popular_layout_0".equals(tag)) {
          return new FragmentTopicPopularLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_popular_layout is invalid. Received: " + tag);
      case 17:
        // Example: local 17 needs exactly "layout/fragmeny_qa_classify_view_layout_0". The
        // similarly named layout 5, activity_qa_classify_view_layout, has its own case and its own
        // tag.
        if ("layout/fragmeny_qa_classify_view_layout_0".equals(tag)) {
          return new FragmenyQaClassifyViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmeny_qa_classify_view_layout is invalid. Received: " + tag);
      case 18:
        if ("layout/item_topic_detail_top_layout_0".equals(tag)) {
          return new ItemTopicDetailTopLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_detail_top_layout is invalid. Received: " + tag);
      // A number with no case is treated like an unknown layout and yields null.
      default:
        return null;
    }
  }

  /**
   * Returns null for every id, so this mapper builds nothing from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * The inverse of the tag test in getDataBinder: it returns the R.layout id for one of the 18
   * listed tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map; otherwise HashMap.get gives null for a tag that is not listed.
    // Example: "layout/fragment_movable_view_layout_0" gives
    // R.layout.fragment_movable_view_layout, while "layout/fragment_movable_view_layout_1" gives
    // null.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    // Null becomes 0 before any unboxing, so an unknown tag causes no NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /** Ids are the app's one numbering (com.galrato.ezoom.BR), whose names the app mapper gives. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lazy holder: Java initialises this nested class, and so fills sKeys, only when getLayoutId
   * first reads it with a non-null tag; getDataBinder never touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 18 entries, keyed by the exact tag strings of the switch cases and valued by R.layout
     * ids. If a key differs from its case string, getLayoutId and getDataBinder disagree about
     * that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_column_h_more_view_layout_0", R.layout.activity_column_h_more_view_layout);
      sKeys.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_join_active_list_0", R.layout.activity_my_join_active_list);
      sKeys.put("layout/activity_q_a_detail_view_layout_0", R.layout.activity_q_a_detail_view_layout);
      sKeys.put("layout/activity_qa_classify_view_layout_0", R.layout.activity_qa_classify_view_layout);
      sKeys.put("layout/activity_special_top_more_view_layout_0", R.layout.activity_special_top_more_view_layout);
      sKeys.put("layout/activity_topic_detail_view_layout_0", R.layout.activity_topic_detail_view_layout);
      sKeys.put("layout/activity_topic_item_view_layout_0", R.layout.activity_topic_item_view_layout);
      sKeys.put("layout/activity_user_detail_view_layout_0", R.layout.activity_user_detail_view_layout);
      sKeys.put("layout/fragment_find_main_view_0", R.layout.fragment_find_main_view);
      sKeys.put("layout/fragment_find_out_yi_view_layout_0", R.layout.fragment_find_out_yi_view_layout);
      sKeys.put("layout/fragment_find_q_a_view_layout_0", R.layout.fragment_find_q_a_view_layout);
      sKeys.put("layout/fragment_movable_view_layout_0", R.layout.fragment_movable_view_layout);
      sKeys.put("layout/fragment_recommend_view_layout_0", R.layout.fragment_recommend_view_layout);
      sKeys.put("layout/fragment_topic_lates_layout_0", R.layout.fragment_topic_lates_layout);
      sKeys.put("layout/fragment_topic_popular_layout_0", R.layout.fragment_topic_popular_layout);
      sKeys.put("layout/fragmeny_qa_classify_view_layout_0", R.layout.fragmeny_qa_classify_view_layout);
      sKeys.put("layout/item_topic_detail_top_layout_0", R.layout.item_topic_detail_top_layout);
    }
  }
}
