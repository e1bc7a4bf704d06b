package com.obdelin.findlibrary;

import android.util.SparseArray;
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
 * Maps the find tab's layouts to their bindings by the tag on each layout's root
 * ("layout/<name>_0"). The app's mapper lists this one among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOLUMNHMOREVIEWLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 2;

  private static final int LAYOUT_ACTIVITYMYJOINACTIVELIST = 3;

  private static final int LAYOUT_ACTIVITYQADETAILVIEWLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYQACLASSIFYVIEWLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYSPECIALTOPMOREVIEWLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYTOPICDETAILVIEWLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYTOPICITEMVIEWLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYUSERDETAILVIEWLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTFINDMAINVIEW = 10;

  private static final int LAYOUT_FRAGMENTFINDOUTYIVIEWLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTFINDQAVIEWLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTMOVABLEVIEWLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTRECOMMENDVIEWLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTTOPICLATESLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTTOPICPOPULARLAYOUT = 16;

  private static final int LAYOUT_FRAGMENYQACLASSIFYVIEWLAYOUT = 17;

  private static final int LAYOUT_ITEMTOPICDETAILTOPLAYOUT = 18;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_column_h_more_view_layout, LAYOUT_ACTIVITYCOLUMNHMOREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_my_join_active_list, LAYOUT_ACTIVITYMYJOINACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_q_a_detail_view_layout, LAYOUT_ACTIVITYQADETAILVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_qa_classify_view_layout, LAYOUT_ACTIVITYQACLASSIFYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_special_top_more_view_layout, LAYOUT_ACTIVITYSPECIALTOPMOREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_topic_detail_view_layout, LAYOUT_ACTIVITYTOPICDETAILVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_topic_item_view_layout, LAYOUT_ACTIVITYTOPICITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.activity_user_detail_view_layout, LAYOUT_ACTIVITYUSERDETAILVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_find_main_view, LAYOUT_FRAGMENTFINDMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_find_out_yi_view_layout, LAYOUT_FRAGMENTFINDOUTYIVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_find_q_a_view_layout, LAYOUT_FRAGMENTFINDQAVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_movable_view_layout, LAYOUT_FRAGMENTMOVABLEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_recommend_view_layout, LAYOUT_FRAGMENTRECOMMENDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_topic_lates_layout, LAYOUT_FRAGMENTTOPICLATESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragment_topic_popular_layout, LAYOUT_FRAGMENTTOPICPOPULARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.fragmeny_qa_classify_view_layout, LAYOUT_FRAGMENYQACLASSIFYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdelin.findlibrary.R.layout.item_topic_detail_top_layout, LAYOUT_ITEMTOPICDETAILTOPLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLUMNHMOREVIEWLAYOUT: {
          if ("layout/activity_column_h_more_view_layout_0".equals(tag)) {
            return new ActivityColumnHMoreViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column_h_more_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYJOINACTIVELIST: {
          if ("layout/activity_my_join_active_list_0".equals(tag)) {
            return new ActivityMyJoinActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_join_active_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQADETAILVIEWLAYOUT: {
          if ("layout/activity_q_a_detail_view_layout_0".equals(tag)) {
            return new ActivityQADetailViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_a_detail_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQACLASSIFYVIEWLAYOUT: {
          if ("layout/activity_qa_classify_view_layout_0".equals(tag)) {
            return new ActivityQaClassifyViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_classify_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALTOPMOREVIEWLAYOUT: {
          if ("layout/activity_special_top_more_view_layout_0".equals(tag)) {
            return new ActivitySpecialTopMoreViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_top_more_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILVIEWLAYOUT: {
          if ("layout/activity_topic_detail_view_layout_0".equals(tag)) {
            return new ActivityTopicDetailViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICITEMVIEWLAYOUT: {
          if ("layout/activity_topic_item_view_layout_0".equals(tag)) {
            return new ActivityTopicItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_item_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILVIEWLAYOUT: {
          if ("layout/activity_user_detail_view_layout_0".equals(tag)) {
            return new ActivityUserDetailViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDMAINVIEW: {
          if ("layout/fragment_find_main_view_0".equals(tag)) {
            return new FragmentFindMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDOUTYIVIEWLAYOUT: {
          if ("layout/fragment_find_out_yi_view_layout_0".equals(tag)) {
            return new FragmentFindOutYiViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_out_yi_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDQAVIEWLAYOUT: {
          if ("layout/fragment_find_q_a_view_layout_0".equals(tag)) {
            return new FragmentFindQAViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_q_a_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVABLEVIEWLAYOUT: {
          if ("layout/fragment_movable_view_layout_0".equals(tag)) {
            return new FragmentMovableViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movable_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDVIEWLAYOUT: {
          if ("layout/fragment_recommend_view_layout_0".equals(tag)) {
            return new FragmentRecommendViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICLATESLAYOUT: {
          if ("layout/fragment_topic_lates_layout_0".equals(tag)) {
            return new FragmentTopicLatesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_lates_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICPOPULARLAYOUT: {
          if ("layout/fragment_topic_popular_layout_0".equals(tag)) {
            return new FragmentTopicPopularLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_popular_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENYQACLASSIFYVIEWLAYOUT: {
          if ("layout/fragmeny_qa_classify_view_layout_0".equals(tag)) {
            return new FragmenyQaClassifyViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmeny_qa_classify_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICDETAILTOPLAYOUT: {
          if ("layout/item_topic_detail_top_layout_0".equals(tag)) {
            return new ItemTopicDetailTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_detail_top_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR2._all, "_all");
      sKeys.put(BR2.clickHandler, "clickHandler");
      sKeys.put(BR2.handler, "handler");
      sKeys.put(BR2.model, "model");
      sKeys.put(BR2.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_column_h_more_view_layout_0", com.obdelin.findlibrary.R.layout.activity_column_h_more_view_layout);
      sKeys.put("layout/activity_my_collection_0", com.obdelin.findlibrary.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_join_active_list_0", com.obdelin.findlibrary.R.layout.activity_my_join_active_list);
      sKeys.put("layout/activity_q_a_detail_view_layout_0", com.obdelin.findlibrary.R.layout.activity_q_a_detail_view_layout);
      sKeys.put("layout/activity_qa_classify_view_layout_0", com.obdelin.findlibrary.R.layout.activity_qa_classify_view_layout);
      sKeys.put("layout/activity_special_top_more_view_layout_0", com.obdelin.findlibrary.R.layout.activity_special_top_more_view_layout);
      sKeys.put("layout/activity_topic_detail_view_layout_0", com.obdelin.findlibrary.R.layout.activity_topic_detail_view_layout);
      sKeys.put("layout/activity_topic_item_view_layout_0", com.obdelin.findlibrary.R.layout.activity_topic_item_view_layout);
      sKeys.put("layout/activity_user_detail_view_layout_0", com.obdelin.findlibrary.R.layout.activity_user_detail_view_layout);
      sKeys.put("layout/fragment_find_main_view_0", com.obdelin.findlibrary.R.layout.fragment_find_main_view);
      sKeys.put("layout/fragment_find_out_yi_view_layout_0", com.obdelin.findlibrary.R.layout.fragment_find_out_yi_view_layout);
      sKeys.put("layout/fragment_find_q_a_view_layout_0", com.obdelin.findlibrary.R.layout.fragment_find_q_a_view_layout);
      sKeys.put("layout/fragment_movable_view_layout_0", com.obdelin.findlibrary.R.layout.fragment_movable_view_layout);
      sKeys.put("layout/fragment_recommend_view_layout_0", com.obdelin.findlibrary.R.layout.fragment_recommend_view_layout);
      sKeys.put("layout/fragment_topic_lates_layout_0", com.obdelin.findlibrary.R.layout.fragment_topic_lates_layout);
      sKeys.put("layout/fragment_topic_popular_layout_0", com.obdelin.findlibrary.R.layout.fragment_topic_popular_layout);
      sKeys.put("layout/fragmeny_qa_classify_view_layout_0", com.obdelin.findlibrary.R.layout.fragmeny_qa_classify_view_layout);
      sKeys.put("layout/item_topic_detail_top_layout_0", com.obdelin.findlibrary.R.layout.item_topic_detail_top_layout);
    }
  }
}
