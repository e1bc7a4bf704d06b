/*
 * Connects this module's twelve layouts to their androidx data-binding classes. A layout resource
 * id is first turned into a local id (1 to 12) through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * switches on that local id, checks the root view's tag and then builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString gives the names of binding variable ids, and collectDependencies adds the
 * base-adapters mapper. All lookup tables are static and are filled once, when the class loads.
 */
package com.galrato.basemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.databinding.ActivityControlPasswordBindingImpl;
import com.galrato.basemodule.databinding.ActivityForceUpdateBindingImpl;
import com.galrato.basemodule.databinding.ActivityOnlineCustomerLayoutBindingImpl;
import com.galrato.basemodule.databinding.ActivityTitleBindingImpl;
import com.galrato.basemodule.databinding.ActivityWebBindingImpl;
import com.galrato.basemodule.databinding.ActivityWebLoadViewBindingImpl;
import com.galrato.basemodule.databinding.ActivityWebX5JsLoadViewLayoutBindingImpl;
import com.galrato.basemodule.databinding.DialogDataSelectBindingImpl;
import com.galrato.basemodule.databinding.DialogFirstProtectBindingImpl;
import com.galrato.basemodule.databinding.FragmentPwdControlBindingImpl;
import com.galrato.basemodule.databinding.ViewTitleBarTranslucentBindingImpl;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts"; a new layout needs a fresh id above 12 plus a
   * matching put and switch case.
   */
  private static final int LAYOUT_ACTIVITYCONTROLPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 2;

  private static final int LAYOUT_ACTIVITYONLINECUSTOMERLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYTITLE = 4;

  private static final int LAYOUT_ACTIVITYWEB = 5;

  private static final int LAYOUT_ACTIVITYWEBLOADVIEW = 6;

  private static final int LAYOUT_ACTIVITYWEBX5JSLOADVIEWLAYOUT = 7;

  private static final int LAYOUT_DIALOGDATASELECT = 8;

  private static final int LAYOUT_DIALOGFIRSTPROTECT = 9;

  private static final int LAYOUT_FRAGMENTPWDCONTROL = 10;

  private static final int LAYOUT_VIEWTITLEBARTRANSLUCENT = 11;

  private static final int LAYOUT_VIEWTITLEBARWHITE = 12;

  /**
   * Maps an R.layout resource id to a local id; the capacity of 12 matches the twelve puts in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_password, LAYOUT_ACTIVITYCONTROLPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_customer_layout, LAYOUT_ACTIVITYONLINECUSTOMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title, LAYOUT_ACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_load_view, LAYOUT_ACTIVITYWEBLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_x5_js_load_view_layout, LAYOUT_ACTIVITYWEBX5JSLOADVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_select, LAYOUT_DIALOGDATASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_protect, LAYOUT_DIALOGFIRSTPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_control, LAYOUT_FRAGMENTPWDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_translucent, LAYOUT_VIEWTITLEBARTRANSLUCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_white, LAYOUT_VIEWTITLEBARWHITE);
  }

  /**
   * Returns a one-element list holding the mapper from androidx.databinding.library.baseAdapters,
   * so data binding also consults that library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get yields null for ids outside 0 to 4; for example, 2 gives "eventListener" and 7
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered here maps to 0, skips the whole block and reaches return
    // null, so data binding can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must exactly equal "layout/<name>_0"; any other value, even for the right layout,
      // ends in an exception rather than null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, unlike an unknown layout, which
        // just returns null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTROLPASSWORD: {
          // Every case has the same shape: a matching tag builds the binding for the given
          // component and view, and a mismatched tag throws IllegalArgumentException quoting the
          // tag it received.
          if("layout/activity_control_password_0".equals(tag)) {
            return new ActivityControlPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if("layout/activity_force_update_0".equals(tag)) {
            return new ActivityForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECUSTOMERLAYOUT: {
          if("layout/activity_online_customer_layout_0".equals(tag)) {
            return new ActivityOnlineCustomerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_customer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLE: {
          if("layout/activity_title_0".equals(tag)) {
            return new ActivityTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLOADVIEW: {
          if("layout/activity_web_load_view_0".equals(tag)) {
            return new ActivityWebLoadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_load_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBX5JSLOADVIEWLAYOUT: {
          if("layout/activity_web_x5_js_load_view_layout_0".equals(tag)) {
            return new ActivityWebX5JsLoadViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_x5_js_load_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATASELECT: {
          if("layout/dialog_data_select_0".equals(tag)) {
            return new DialogDataSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTPROTECT: {
          if("layout/dialog_first_protect_0".equals(tag)) {
            return new DialogFirstProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWDCONTROL: {
          if("layout/fragment_pwd_control_0".equals(tag)) {
            return new FragmentPwdControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEBARTRANSLUCENT: {
          if("layout/view_title_bar_translucent_0".equals(tag)) {
            return new ViewTitleBarTranslucentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_bar_translucent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEBARWHITE: {
          if("layout/view_title_bar_white_0".equals(tag)) {
            return new ViewTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_bar_white is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local id
    // from 1 to 12 has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/activity_web_0" gives R.layout.activity_web, and an unknown tag gives
    // 0; the ternary avoids unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and otherwise the method falls
      // through to return null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Binding variable ids from 0 to 4 mapped to their names, read by convertBrIdToString; the
   * private constructor keeps the class from being instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "fragment");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag string to resource id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, read by
   * getLayoutId; its keys are the same strings that getDataBinder accepts as tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_control_password_0", R.layout.activity_control_password);
      sKeys.put("layout/activity_force_update_0", R.layout.activity_force_update);
      sKeys.put("layout/activity_online_customer_layout_0", R.layout.activity_online_customer_layout);
      sKeys.put("layout/activity_title_0", R.layout.activity_title);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_load_view_0", R.layout.activity_web_load_view);
      sKeys.put("layout/activity_web_x5_js_load_view_layout_0", R.layout.activity_web_x5_js_load_view_layout);
      sKeys.put("layout/dialog_data_select_0", R.layout.dialog_data_select);
      sKeys.put("layout/dialog_first_protect_0", R.layout.dialog_first_protect);
      sKeys.put("layout/fragment_pwd_control_0", R.layout.fragment_pwd_control);
      sKeys.put("layout/view_title_bar_translucent_0", R.layout.view_title_bar_translucent);
      sKeys.put("layout/view_title_bar_white_0", R.layout.view_title_bar_white);
    }

    private InnerLayoutIdLookup() {}
  }
}
