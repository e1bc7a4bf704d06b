/*
 * Connects the login module's layouts to their data-binding classes in both directions.
 * getDataBinder turns a layout resource id into a local constant from 1 to 21, checks that the
 * root view carries the matching "layout/<name>_0" tag, and builds the matching binding class.
 * getLayoutId does the reverse, turning such a tag string back into a resource id through
 * InnerLayoutIdLookup. convertBrIdToString resolves binding variable ids through BrIdNames, and
 * collectDependencies names two more mappers for layouts and variables outside this table. All
 * three lookup tables are filled once in static initializers and only read after that, so the
 * layout constants, the resource lookup, the tag strings and the tag table must be kept in step by
 * hand.
 */
package com.galrato.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.databinding.ActivityAgreementBindingImpl;
import com.galrato.module.login.databinding.ActivityAppLogoBindingImpl;
import com.galrato.module.login.databinding.ActivityCaptchaLoginBindingImpl;
import com.galrato.module.login.databinding.ActivityLoginBindingImpl;
import com.galrato.module.login.databinding.ActivityMyLoginBindingImpl;
import com.galrato.module.login.databinding.ActivityPassWordForgetBindingImpl;
import com.galrato.module.login.databinding.ActivityPassWordLoginBindingImpl;
import com.galrato.module.login.databinding.ActivitySetPwdBindingImpl;
import com.galrato.module.login.databinding.ActivityUserPolicyBindingImpl;
import com.galrato.module.login.databinding.FragmentCaptchaLoginBindingImpl;
import com.galrato.module.login.databinding.FragmentInputPwdBindingImpl;
import com.galrato.module.login.databinding.FragmentInputRegisterVerifyBindingImpl;
import com.galrato.module.login.databinding.FragmentInputResetPwdBindingImpl;
import com.galrato.module.login.databinding.FragmentInputResetVerifyBindingImpl;
import com.galrato.module.login.databinding.FragmentInputVerifyLoginBindingImpl;
import com.galrato.module.login.databinding.FragmentPassWordLoginBindingImpl;
import com.galrato.module.login.databinding.FragmentPwdLoginBindingImpl;
import com.galrato.module.login.databinding.FragmentRegisterBindingImpl;
import com.galrato.module.login.databinding.FragmentRegisterPwdBindingImpl;
import com.galrato.module.login.databinding.FragmentResetPwdBindingImpl;
import com.galrato.module.login.databinding.FragmentVerifyLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables declared in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a
   * missing key, so in getDataBinder a 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYAPPLOGO = 2;

  private static final int LAYOUT_ACTIVITYCAPTCHALOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYPASSWORDFORGET = 6;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 7;

  private static final int LAYOUT_ACTIVITYSETPWD = 8;

  private static final int LAYOUT_ACTIVITYUSERPOLICY = 9;

  private static final int LAYOUT_FRAGMENTCAPTCHALOGIN = 10;

  private static final int LAYOUT_FRAGMENTINPUTPWD = 11;

  private static final int LAYOUT_FRAGMENTINPUTREGISTERVERIFY = 12;

  private static final int LAYOUT_FRAGMENTINPUTRESETPWD = 13;

  private static final int LAYOUT_FRAGMENTINPUTRESETVERIFY = 14;

  private static final int LAYOUT_FRAGMENTINPUTVERIFYLOGIN = 15;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 16;

  private static final int LAYOUT_FRAGMENTPWDLOGIN = 17;

  private static final int LAYOUT_FRAGMENTREGISTER = 18;

  private static final int LAYOUT_FRAGMENTREGISTERPWD = 19;

  private static final int LAYOUT_FRAGMENTRESETPWD = 20;

  private static final int LAYOUT_FRAGMENTVERIFYLOGIN = 21;

  /**
   * Keyed by R.layout resource id, with the local constant as the value; the capacity of 21 equals
   * the number of entries put in below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id is paired with the constant that has the same name; adding a layout means
    // adding a constant, a line here, a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_logo, LAYOUT_ACTIVITYAPPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_captcha_login, LAYOUT_ACTIVITYCAPTCHALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_login, LAYOUT_ACTIVITYMYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_forget, LAYOUT_ACTIVITYPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_policy, LAYOUT_ACTIVITYUSERPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_captcha_login, LAYOUT_FRAGMENTCAPTCHALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_pwd, LAYOUT_FRAGMENTINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_register_verify, LAYOUT_FRAGMENTINPUTREGISTERVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_reset_pwd, LAYOUT_FRAGMENTINPUTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_reset_verify, LAYOUT_FRAGMENTINPUTRESETVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_verify_login, LAYOUT_FRAGMENTINPUTVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_word_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_login, LAYOUT_FRAGMENTPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_pwd, LAYOUT_FRAGMENTREGISTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd, LAYOUT_FRAGMENTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_login, LAYOUT_FRAGMENTVERIFYLOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below; a new list and new mapper instances
    // are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Covers binding variables and adapters from the androidx base-adapters library, which this
    // module's table does not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Covers the layouts and variables of the com.galrato.basemodule package, so they are resolved
    // by that package's own mapper.
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any id outside 0 to 6 yields
    // null rather than throwing.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout id from outside this module gives 0 here, which skips the whole block and ends in
    // the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what confirms which layout was inflated; a known layout with no tag
      // is treated as a hard error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. For example,
      // R.layout.activity_login gives 4, and with the tag "layout/activity_login_0" the result is
      // a new ActivityLoginBindingImpl; any other tag throws IllegalArgumentException naming the
      // layout and the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast, and a tag that is not a String simply fails to match and falls through to the
          // throw.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(bindingComponent, view);
          }
          // Only reached when the tag is non-null but different, for example when a layout variant
          // with another suffix or another layout's view is passed in.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOGO: {
          if ("layout/activity_app_logo_0".equals(tag)) {
            return new ActivityAppLogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTCHALOGIN: {
          if ("layout/activity_captcha_login_0".equals(tag)) {
            return new ActivityCaptchaLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_captcha_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLOGIN: {
          if ("layout/activity_my_login_0".equals(tag)) {
            return new ActivityMyLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDFORGET: {
          if ("layout/activity_pass_word_forget_0".equals(tag)) {
            return new ActivityPassWordForgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
          if ("layout/activity_pass_word_login_0".equals(tag)) {
            return new ActivityPassWordLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPWD: {
          if ("layout/activity_set_pwd_0".equals(tag)) {
            return new ActivitySetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOLICY: {
          if ("layout/activity_user_policy_0".equals(tag)) {
            return new ActivityUserPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTCHALOGIN: {
          if ("layout/fragment_captcha_login_0".equals(tag)) {
            return new FragmentCaptchaLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captcha_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTPWD: {
          if ("layout/fragment_input_pwd_0".equals(tag)) {
            return new FragmentInputPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTREGISTERVERIFY: {
          if ("layout/fragment_input_register_verify_0".equals(tag)) {
            return new FragmentInputRegisterVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_register_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTRESETPWD: {
          if ("layout/fragment_input_reset_pwd_0".equals(tag)) {
            return new FragmentInputResetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTRESETVERIFY: {
          if ("layout/fragment_input_reset_verify_0".equals(tag)) {
            return new FragmentInputResetVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_reset_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTVERIFYLOGIN: {
          if ("layout/fragment_input_verify_login_0".equals(tag)) {
            return new FragmentInputVerifyLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_verify_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
          if ("layout/fragment_pass_word_login_0".equals(tag)) {
            return new FragmentPassWordLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_word_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWDLOGIN: {
          if ("layout/fragment_pwd_login_0".equals(tag)) {
            return new FragmentPwdLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPWD: {
          if ("layout/fragment_register_pwd_0".equals(tag)) {
            return new FragmentRegisterPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPWD: {
          if ("layout/fragment_reset_pwd_0".equals(tag)) {
            return new FragmentResetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYLOGIN: {
          if ("layout/fragment_verify_login_0".equals(tag)) {
            return new FragmentVerifyLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known layout either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 instead of a lookup, so callers get the same "unknown" value
    // they get for an unmatched string.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and the ternary below turns a missing key into 0 so that no
    // null is unboxed. For example, "layout/fragment_register_0" returns
    // R.layout.fragment_register, and "layout/unknown_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot cause an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local lookup as the single-view overload, so an unknown layout id
    // gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout: a null tag there throws
      // RuntimeException, and every other path ends in the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 21 matches the number of tags put in below; each value is the R.layout id,
     * not the local 1 to 21 constant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_app_logo_0", R.layout.activity_app_logo);
      sKeys.put("layout/activity_captcha_login_0", R.layout.activity_captcha_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_login_0", R.layout.activity_my_login);
      sKeys.put("layout/activity_pass_word_forget_0", R.layout.activity_pass_word_forget);
      sKeys.put("layout/activity_pass_word_login_0", R.layout.activity_pass_word_login);
      sKeys.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
      sKeys.put("layout/activity_user_policy_0", R.layout.activity_user_policy);
      sKeys.put("layout/fragment_captcha_login_0", R.layout.fragment_captcha_login);
      sKeys.put("layout/fragment_input_pwd_0", R.layout.fragment_input_pwd);
      sKeys.put("layout/fragment_input_register_verify_0", R.layout.fragment_input_register_verify);
      sKeys.put("layout/fragment_input_reset_pwd_0", R.layout.fragment_input_reset_pwd);
      sKeys.put("layout/fragment_input_reset_verify_0", R.layout.fragment_input_reset_verify);
      sKeys.put("layout/fragment_input_verify_login_0", R.layout.fragment_input_verify_login);
      sKeys.put("layout/fragment_pass_word_login_0", R.layout.fragment_pass_word_login);
      sKeys.put("layout/fragment_pwd_login_0", R.layout.fragment_pwd_login);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_register_pwd_0", R.layout.fragment_register_pwd);
      sKeys.put("layout/fragment_reset_pwd_0", R.layout.fragment_reset_pwd);
      sKeys.put("layout/fragment_verify_login_0", R.layout.fragment_verify_login);
    }

    /**
     * The private constructor leaves the static map as the only way this class is used.
     */
    private InnerLayoutIdLookup() {}
  }

  // Maps binding variable ids to their names.
  public static class BrIdNames {
    /**
     * The capacity of 7 matches the seven ids from 0 to 6 put in below.
     */
    public static final SparseArray<String> names = new SparseArray<String>(7);

    static {
      // Id 0 is given the name "_all", and the variable names follow in ascending id order from 1
      // to 6.
      names.put(0, "_all");
      names.put(1, "activity");
      names.put(2, "eventListener");
      names.put(3, "fragment");
      names.put(4, "loginMainViewModel");
      names.put(5, "mEventListener");
      names.put(6, "viewModel");
    }

    /**
     * The private constructor leaves the static array as the only member used.
     */
    private BrIdNames() {}
  }
}
