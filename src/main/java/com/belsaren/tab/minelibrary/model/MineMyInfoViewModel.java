/*
 * Backs the profile-editing screen. It holds each editable field as LiveData, fills the fields
 * from the cached user record, and lets pickers and pop-ups write chosen values back into them.
 * The constructor starts a dictionary load through the presenter, and a successful onUserSelect
 * stores the result in selectData. Education choices from the bottom pop-up or the category picker
 * are looked up by index in that data's degree list. submitUserInfo gathers the fields into a map
 * for the presenter; a successful onUserInfo stores the returned record in AppSpState and reloads
 * the fields from that cache.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.Pickers.AddressDataProvider;
import com.galrato.basemodule.utils.Pickers.SelectPicker;
import com.galrato.basemodule.utils.TimePickerUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.AddressCityBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.mine.UserDegreeBean;
import com.belsaren.bean.mine.UserSelectBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.presenter.UserInfoPresenter;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

import app.callback.UserSelectCallback;

public class MineMyInfoViewModel extends BaseViewModel implements UserSelectCallback,
    SelectPicker.OnOptionSelectListener, BaseBottomSelectPopWindow.PopItemListener {

  public MutableLiveData<String> photo = new MutableLiveData<>();
  public MutableLiveData<String> nickname = new MutableLiveData<>();
  /**
   * Starts at 1, and loadUserInfoFromCache turns any cached value other than 2 into 1, so after a
   * cache load this holds only 1 or 2.
   */
  public MutableLiveData<Integer> sex = new MutableLiveData<>(1);
  public MutableLiveData<String> birthday = new MutableLiveData<>();

  public MutableLiveData<String> cityName = new MutableLiveData<>();

  public MutableLiveData<String> signature = new MutableLiveData<>("");

  /**
   * Set to true after a successful save response; nothing in this class sets it back to false.
   */
  public MutableLiveData<Boolean> saved = new MutableLiveData<>(false);

  public final MutableLiveData<String> education = new MutableLiveData<>();

  /**
   * Sent as "cityId". It is set from the cache as the text of the cached long, or from the address
   * picker through buildAddressCode.
   */
  private String cityCode;

  /**
   * Holds the dictionary lists. It stays empty until onUserSelect succeeds, so education lookups
   * made before then change nothing.
   */
  private final MutableLiveData<UserSelectBean> selectData = new MutableLiveData<>();

  private final UserInfoPresenter presenter;

  /**
   * Static, so every instance shares these indexes and they outlive a single screen; the next
   * address picker opens on them through setSelectOptions.
   */
  private static int pickerOption1, pickerOption2;

  private OptionsPickerView<Object> addressPicker;

  private AddressDataProvider addressData;

  private BaseBottomSelectPopWindow popWindow;

  public MutableLiveData<String> interest = new MutableLiveData<>();

  public MutableLiveData<String> industry = new MutableLiveData<>();

  private SelectPicker categoryPicker;

  private com.bigkoo.pickerview.view.TimePickerView datePicker;

  /**
   * The assignment expression stores the index and also returns it.
   */
  public static int saveOption1(final int pickerOption1) {
    return MineMyInfoViewModel.pickerOption1 = pickerOption1;
  }

  public static int saveOption2(final int pickerOption2) {
    return MineMyInfoViewModel.pickerOption2 = pickerOption2;
  }

  public MineMyInfoViewModel(final DataManager dataManager,
      final CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
    this.addressData = new AddressDataProvider();
    this.presenter = new UserInfoPresenter(this);
    // The dictionary request starts before the cache is read, and its answer arrives later through
    // onUserSelect.
    this.startPresenter();
    this.loadUserInfoFromCache();
  }

  public void startPresenter() {
    if (null != this.presenter) {
      this.presenter.loadUserDicts();
    }
  }

  public MutableLiveData<UserSelectBean> getSelectLiveData() {
    return this.selectData;
  }

  private void setSelectData(final UserSelectBean item) {
    this.getSelectLiveData().setValue(item);
  }

  public MutableLiveData<String> getCityLiveData() {
    return this.cityName;
  }

  public MutableLiveData<String> getEducationLiveData() {
    return this.education;
  }

  private void setEducation(final UserDegreeBean item) {
    if (null != item) {
      final String educationText = item.getDictName();
      this.getEducationLiveData().setValue(educationText);
    }
  }

  /**
   * Keeps the degree names in list order and skips blank ones; returns an empty list when there is
   * no dictionary data or no degree list.
   */
  private List<String> getDegreeNames() {
    final List<String> result = new ArrayList<>();
    final UserSelectBean item = this.getSelectLiveData().getValue();
    if (null != item) {
      final List<UserDegreeBean> degree = item.getDegree();
      if (null != degree) {
        for (UserDegreeBean degreeBean : degree) {
          final String name = degreeBean.getDictName();
          if (StringUtils.isNotBlank(name)) {
            result.add(name);
          }
        }
      }
    }
    return result;
  }

  /**
   * Reads the string-array resource and keeps only non-blank entries in order, so {"A", " ", "B"}
   * gives ["A", "B"].
   */
  public List<String> getPictureMoreItems() {
    final List<String> result = new ArrayList<>();
    final String[] items = this.getResources().getStringArray(R.array.array_item_picture_more_text);
    if (null != items) {
      for (int i = 0; i < items.length; i++) {
        final String item = items[i];
        if (StringUtils.isNotBlank(item)) {
          result.add(item);
        }
      }
    }
    return result;
  }

  /**
   * Null responses, failed results and null data are ignored, so an earlier dictionary stays in
   * place.
   */
  @Override public void onUserSelect(final BaseNetResponse<UserSelectBean> response) {
    if (null != response) {
      if (response.getResult()) {
        final UserSelectBean data = response.getData();
        if (null != data) {
          this.setSelectData(data);
        }
      }
    }
  }

  /**
   * Only the "select_edu_type_code" type is handled. The position indexes getDegree(), and the
   * size check drops positions past its end; for example, position 3 with 3 degrees is ignored.
   */
  @Override public void onOptionSelected(final int position, final int position1,
      final int position2, final String type) {
    if (StringUtils.isNotBlank(type)) {
      if (StringUtils.equals(type, "select_edu_type_code")) {
        final UserSelectBean selectBean = this.getSelectLiveData().getValue();
        if (null != selectBean) {
          final List<UserDegreeBean> degree = selectBean.getDegree();
          if (null != degree && degree.size() > position) {
            final UserDegreeBean degreeBean = degree.get(position);
            if (null != degreeBean) {
              this.setEducation(degreeBean);
            }
          }
        }
      }
    }
  }

  /**
   * 初始化学历选择弹窗
   */
  public void showEducationPopup(final Context context) {
    // Registers this view model as the item listener. showEducationSelect does nothing until this
    // pop-up exists.
    this.popWindow = new BaseBottomSelectPopWindow(context);
    this.popWindow.setPopItemListener(this);
  }

  public void showCategoryPicker(final Context context) {
    // This view model is set as the listener, so wheel selections reach onOptionSelected.
    this.categoryPicker = SelectPicker.create();
    this.categoryPicker.buildPickerView(context);
    this.categoryPicker.setListener(this);
  }

  /**
   * Uses the same degree-list index lookup as onOptionSelected, keyed on the same type tag.
   */
  @Override public void onPopItemSelected(final int position, final String itemText, final String type) {
    if (StringUtils.isNotBlank(type) && StringUtils.equals(type, "select_edu_type_code")) {
      final UserSelectBean selectBean = this.getSelectLiveData().getValue();
      if (null != selectBean) {
        final List<UserDegreeBean> degree = selectBean.getDegree();
        if (null != degree && degree.size() > position) {
          final UserDegreeBean degreeBean = degree.get(position);
          if (null != degreeBean) {
            this.setEducation(degreeBean);
          }
        }
      }
    }
  }

  /**
   * Interest and industry values arrive as bus events. The message code chooses the field, and the
   * message content becomes its value; other codes are ignored.
   */
  public void handleRxBus(final RxBusBean bus) {
    if (null != bus) {
      final String code = bus.getMsgCode();
      if (StringUtils.isNotBlank(code)) {
        if (StringUtils.equals(code, "event_user_select_interest_view_type")) {
          this.interest.setValue(bus.getMsgContent());
        } else if (StringUtils.equals(code, "event_user_select_industry_view_type")) {
          this.industry.setValue(bus.getMsgContent());
        }
      }
    }
  }

  public void showEducationSelect(final View view) {
    // The items are rebuilt from the current dictionary on each call. The type tag passed below is
    // the one onPopItemSelected checks.
    final List<String> degreeNames = this.getDegreeNames();
    final BaseBottomSelectPopWindow window = this.popWindow;
    if (null != window) {
      window.setItems(degreeNames);
      this.popWindow.showAtBottomWithSource(view, "select_edu_type_code", true);
    }
  }

  public void submitUserInfo() {
    final Map<String, Object> reqBody = new HashMap<>();
    reqBody.put("photo", this.photo.getValue());
    reqBody.put("nickname", this.nickname.getValue());
    // Sent as text, so Integer 2 becomes "2".
    reqBody.put("sex", String.valueOf(this.sex.getValue()));
    reqBody.put("cityId", this.cityCode);
    // 出生年月
    final String birthdayStr = this.birthday.getValue();
    // Optional fields are added only when they are not blank, so the request carries no key at all
    // rather than an empty value.
    if (StringUtils.isNotBlank(birthdayStr)) {
      reqBody.put("birthdayStr", birthdayStr);
    }
    // 学历学力
    final String eduVal = this.education.getValue();
    if (StringUtils.isNotBlank(eduVal)) {
      reqBody.put("education", eduVal);
    }
    // 我感兴趣的
    final String interestVal = this.interest.getValue();
    if (StringUtils.isNotBlank(interestVal)) {
      reqBody.put("interest", interestVal);
    }
    // 我的专业行业
    final String industryVal = this.industry.getValue();
    if (StringUtils.isNotBlank(industryVal)) {
      reqBody.put("industry", industryVal);
    }
    // The answer comes back through onUserInfo.
    this.presenter.updateUserInfoMap(reqBody);
  }

  @Override public void onUserInfo(final BaseNetResponse<UserInfoBean> userInfoBean) {
    // On success it reports the saved message, marks the save as done, caches the returned record
    // and reloads the fields from it.
    if (userInfoBean.getResult()) {
      this.setErrorMsg(this.getString2(R.string.save_success));
      saved.setValue(true);
      AppSpState.getInstance().setUserInfo(userInfoBean.getData());
      this.loadUserInfoFromCache();
    }
  }

  public void setCityText(final String text) {
    this.cityName.setValue(text);
  }

  /**
   * Blank cached text leaves the current field value in place instead of clearing it.
   */
  public void loadUserInfoFromCache() {
    final UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
    if (null != userInfo) {
      final String cachedNickname = userInfo.getNickname();
      if (StringUtils.isNotBlank(cachedNickname)) {
        this.nickname.setValue(cachedNickname);
      }
      final int cachedSex = userInfo.getSex();
      // A cached 0 or 1 shows as 1, and 2 stays 2.
      this.sex.setValue(cachedSex == 2 ? 2 : 1);
      final String birthdayStr = userInfo.getBirthdayStr();
      if (StringUtils.isNotBlank(birthdayStr)) {
        this.birthday.setValue(birthdayStr);
      }
      final String cachedSignature = userInfo.getSignature();
      if (StringUtils.isNotBlank(cachedSignature)) {
        this.signature.setValue(cachedSignature);
      }
      final String cachedPhoto = userInfo.getPhoto();
      if (StringUtils.isNotBlank(cachedPhoto)) {
        this.photo.setValue(cachedPhoto);
      }
      final long cityId = userInfo.getCityId();
      // The city name is set only when the id is found, but cityCode is set either way, so a
      // cached id of 0 gives "0".
      final AddressCityBean cityBean = this.addressData.findCityById(cityId);
      if (null != cityBean) {
        this.cityName.setValue(cityBean.getCityName());
      }
      this.cityCode = String.valueOf(cityId);
      final String cachedInterest = userInfo.getInterest();
      if (StringUtils.isNotBlank(cachedInterest)) {
        this.interest.setValue(cachedInterest);
      }
      final String cachedIndustry = userInfo.getIndustry();
      if (StringUtils.isNotBlank(cachedIndustry)) {
        this.industry.setValue(cachedIndustry);
      }

      final String cachedEducation = userInfo.getEducation();
      if (StringUtils.isNotBlank(cachedEducation)) {
        this.education.setValue(cachedEducation);
      }
    }
  }

  public void showAddressPicker(final Context context) {
    this.addressPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(final int options1, final int options2,
          final int options3, final View v) {
        // Stores the wheel indexes in the shared statics so the next picker reopens on this
        // choice.
        MineMyInfoViewModel.this.saveOption1(options1);
        MineMyInfoViewModel.this.saveOption2(options2);
        final List<String> provinceItems =
            MineMyInfoViewModel.this.addressData.getProvinceNames();
        final List<ArrayList<String>> cityItems =
            MineMyInfoViewModel.this.addressData.getCityNames();
        String provinceNameText = "";
        // Both lookups are guarded by size checks; the city text stays empty when the chosen
        // province has no cities.
        if (provinceItems.size() > 0) {
          provinceNameText = provinceItems.get(options1);
        }
        String cityNameText = "";
        if (cityItems.size() > 0 && cityItems.get(options1).size() > 0) {
          cityNameText = cityItems.get(options1).get(options2);
        }
        final String address = provinceNameText + " " + cityNameText;
        AppLogger.log(" 选择地址 : " + address);
        // The code for the city id comes from the provider's mapping of the two wheel indexes.
        MineMyInfoViewModel.this.cityCode =
            MineMyInfoViewModel.this.addressData.buildAddressCode(options1, options2).getCityCode();
        // The html_address_text format receives the province name and then the city name.
        final String htmlText = String.format(MineMyInfoViewModel.this.getString2(R.string.html_address_text),
            provinceNameText, cityNameText);
        MineMyInfoViewModel.this.setCityText(htmlText);
      }
    })
        .setDividerColor(Color.parseColor("#1F020C23"))
        .setContentTextColor(Color.parseColor("#020C23"))
        .setSubmitColor(Color.parseColor("#2878B9"))
        .setTitleBgColor(Color.parseColor("#ffffff"))
        .setBgColor(Color.parseColor("#ffffff"))
        .setSelectOptions(pickerOption1, pickerOption2)
        .setTextColor(Color.parseColor("#020C23"))
        .build();
    // Fills the picker's option lists from the provider's address data.
    this.addressData.loadOptions(this.addressPicker);
  }

  public void dismissAddressPicker() {
    this.addressPicker.show();
  }

  public void showDatePicker(final Context context) {
    // The selectable range runs from 60 years before now up to today.
    final Calendar startDate = DateUtils.subtractYears(60);
    final Calendar endDate = Calendar.getInstance();
    TimePickerUtils.create()
        .showDatePickerRange(context, startDate, endDate)
        .setListener(new TimePickerUtils.TimeSelectListener() {
          @Override public void onTimeSelect(final Long millseconds, final String type) {
            // The chosen time is stored as yyyy-MM-dd text, the same form the cache supplies as
            // birthdayStr.
            final String time = TimeUtils.millis2String(millseconds, "yyyy-MM-dd");
            if (StringUtils.isNotBlank(time)) {
              MineMyInfoViewModel.this.birthday.setValue(time);
            }
          }
        })
        .dismissPicker();
  }

  /**
   * Boolean results are not used by this screen.
   */
  @Override public void onBooleanResult(final BaseNetResponse<Boolean> responseBean) {

  }
}
