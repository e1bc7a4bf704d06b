/*
 * Maps this module's layout resources to their binding classes. getDataBinder turns an R.layout id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/<name>_0" string and then constructs the matching BindingImpl class.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. The local codes, the tag strings in the switch and the InnerLayoutIdLookup keys
 * must stay in step, so adding a layout means editing all three places and the capacity hints of
 * 16.
 */
package com.galrato.module.post;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.databinding.ActivityPostSaveImgLayoutBindingImpl;
import com.galrato.module.post.databinding.ActivityTopicSelectViewLayoutBindingImpl;
import com.galrato.module.post.databinding.ItemTopicAdapterNotAddBindingImpl;
import com.galrato.module.post.databinding.ItemTopicAdapterViewLayoutBindingImpl;
import com.galrato.module.post.databinding.ItemTopicEmptyPlaceBindingImpl;
import com.galrato.module.post.databinding.PostActivityPostDetailBindingImpl;
import com.galrato.module.post.databinding.PostActivityPostPublishBindingImpl;
import com.galrato.module.post.databinding.PostDetailBannerBindingImpl;
import com.galrato.module.post.databinding.PostDetailCommentBindingImpl;
import com.galrato.module.post.databinding.PostDetailContentTitleBindingImpl;
import com.galrato.module.post.databinding.PostDetailCoverImageBindingImpl;
import com.galrato.module.post.databinding.PostDetailDateTimeBindingImpl;
import com.galrato.module.post.databinding.PostDetailReportBindingImpl;
import com.galrato.module.post.databinding.PostDetailTextImageBindingImpl;
import com.galrato.module.post.databinding.PostDetailTitleBindingImpl;
import com.galrato.module.post.databinding.PostDetailUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because getDataBinder treats 0 as the SparseIntArray miss value
   * meaning the layout is not registered here. Each code must be unique and must match exactly one
   * case of the switch.
   */
  private static final int LAYOUT_ACTIVITYPOSTSAVEIMGLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYTOPICSELECTVIEWLAYOUT = 2;

  private static final int LAYOUT_ITEMTOPICADAPTERNOTADD = 3;

  private static final int LAYOUT_ITEMTOPICADAPTERVIEWLAYOUT = 4;

  private static final int LAYOUT_ITEMTOPICEMPTYPLACE = 5;

  private static final int LAYOUT_POSTACTIVITYPOSTDETAIL = 6;

  private static final int LAYOUT_POSTACTIVITYPOSTPUBLISH = 7;

  private static final int LAYOUT_POSTDETAILBANNER = 8;

  private static final int LAYOUT_POSTDETAILCOMMENT = 9;

  private static final int LAYOUT_POSTDETAILCONTENTTITLE = 10;

  private static final int LAYOUT_POSTDETAILCOVERIMAGE = 11;

  private static final int LAYOUT_POSTDETAILDATETIME = 12;

  private static final int LAYOUT_POSTDETAILREPORT = 13;

  private static final int LAYOUT_POSTDETAILTEXTIMAGE = 14;

  private static final int LAYOUT_POSTDETAILTITLE = 15;

  private static final int LAYOUT_POSTDETAILUSER = 16;

  /**
   * Capacity 16 matches the sixteen layouts put in the static block below. Keys are R.layout ids
   * and values are the local codes declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_save_img_layout, LAYOUT_ACTIVITYPOSTSAVEIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_select_view_layout, LAYOUT_ACTIVITYTOPICSELECTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_adapter_not_add, LAYOUT_ITEMTOPICADAPTERNOTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_adapter_view_layout, LAYOUT_ITEMTOPICADAPTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_empty_place, LAYOUT_ITEMTOPICEMPTYPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_activity_post_detail, LAYOUT_POSTACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_activity_post_publish, LAYOUT_POSTACTIVITYPOSTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_banner, LAYOUT_POSTDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_comment, LAYOUT_POSTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_content_title, LAYOUT_POSTDETAILCONTENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_cover_image, LAYOUT_POSTDETAILCOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_date_time, LAYOUT_POSTDETAILDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_report, LAYOUT_POSTDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_text_image, LAYOUT_POSTDETAILTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_title, LAYOUT_POSTDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_user, LAYOUT_POSTDETAILUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. A layout from outside this table therefore
    // yields 0 and falls through to return null without its tag being read. For example,
    // R.layout.post_detail_user gives 16.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout must carry a tag on its root. A view with no tag cannot be identified
      // and fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0. Any other tag, including the tag
      // of a different layout, throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOSTSAVEIMGLAYOUT: {
          if ("layout/activity_post_save_img_layout_0".equals(tag)) {
            return new ActivityPostSaveImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_save_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICSELECTVIEWLAYOUT: {
          if ("layout/activity_topic_select_view_layout_0".equals(tag)) {
            return new ActivityTopicSelectViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_select_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICADAPTERNOTADD: {
          if ("layout/item_topic_adapter_not_add_0".equals(tag)) {
            return new ItemTopicAdapterNotAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_adapter_not_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICADAPTERVIEWLAYOUT: {
          if ("layout/item_topic_adapter_view_layout_0".equals(tag)) {
            return new ItemTopicAdapterViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_adapter_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICEMPTYPLACE: {
          if ("layout/item_topic_empty_place_0".equals(tag)) {
            return new ItemTopicEmptyPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_empty_place is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTACTIVITYPOSTDETAIL: {
          if ("layout/post_activity_post_detail_0".equals(tag)) {
            return new PostActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTACTIVITYPOSTPUBLISH: {
          if ("layout/post_activity_post_publish_0".equals(tag)) {
            return new PostActivityPostPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_activity_post_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILBANNER: {
          if ("layout/post_detail_banner_0".equals(tag)) {
            return new PostDetailBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILCOMMENT: {
          if ("layout/post_detail_comment_0".equals(tag)) {
            return new PostDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILCONTENTTITLE: {
          if ("layout/post_detail_content_title_0".equals(tag)) {
            return new PostDetailContentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_content_title is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILCOVERIMAGE: {
          if ("layout/post_detail_cover_image_0".equals(tag)) {
            return new PostDetailCoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_cover_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILDATETIME: {
          if ("layout/post_detail_date_time_0".equals(tag)) {
            return new PostDetailDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILREPORT: {
          if ("layout/post_detail_report_0".equals(tag)) {
            return new PostDetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILTEXTIMAGE: {
          if ("layout/post_detail_text_image_0".equals(tag)) {
            return new PostDetailTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_text_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILTITLE: {
          if ("layout/post_detail_title_0".equals(tag)) {
            return new PostDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILUSER: {
          if ("layout/post_detail_user_0".equals(tag)) {
            return new PostDetailUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered code either returns a binding or throws in its case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout only the first view's tag is checked, and a missing tag throws.
    // Otherwise the method returns null, because no case here builds a binding from several root
    // views.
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
    // The tag must match a key exactly; for example, "layout/post_detail_title_0" gives
    // R.layout.post_detail_title. An unknown tag gets null from the map, and the next line turns
    // that null into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5, so callers receive null for unknown
    // ids. For example, 5 yields "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the two mappers this one depends on, the base adapters mapper and the basemodule
    // mapper. A new list and new instances are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable ids 0 to 5 as consecutive keys, each with its name, for
   * convertBrIdToString. The private constructor prevents instances, leaving only the static
   * table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "fragment");
      sKeys.put(4, "listener");
      sKeys.put(5, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. These keys are written separately from the
   * tag strings tested in getDataBinder, and the two sets must be kept identical.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_post_save_img_layout_0", R.layout.activity_post_save_img_layout);
      sKeys.put("layout/activity_topic_select_view_layout_0", R.layout.activity_topic_select_view_layout);
      sKeys.put("layout/item_topic_adapter_not_add_0", R.layout.item_topic_adapter_not_add);
      sKeys.put("layout/item_topic_adapter_view_layout_0", R.layout.item_topic_adapter_view_layout);
      sKeys.put("layout/item_topic_empty_place_0", R.layout.item_topic_empty_place);
      sKeys.put("layout/post_activity_post_detail_0", R.layout.post_activity_post_detail);
      sKeys.put("layout/post_activity_post_publish_0", R.layout.post_activity_post_publish);
      sKeys.put("layout/post_detail_banner_0", R.layout.post_detail_banner);
      sKeys.put("layout/post_detail_comment_0", R.layout.post_detail_comment);
      sKeys.put("layout/post_detail_content_title_0", R.layout.post_detail_content_title);
      sKeys.put("layout/post_detail_cover_image_0", R.layout.post_detail_cover_image);
      sKeys.put("layout/post_detail_date_time_0", R.layout.post_detail_date_time);
      sKeys.put("layout/post_detail_report_0", R.layout.post_detail_report);
      sKeys.put("layout/post_detail_text_image_0", R.layout.post_detail_text_image);
      sKeys.put("layout/post_detail_title_0", R.layout.post_detail_title);
      sKeys.put("layout/post_detail_user_0", R.layout.post_detail_user);
    }

    private InnerLayoutIdLookup() {}
  }
}
