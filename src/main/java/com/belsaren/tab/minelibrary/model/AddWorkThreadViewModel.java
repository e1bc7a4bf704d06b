/*
 * Backs a form for entering a new sales lead. Construction at once requests car series, lead
 * sources and actions, followers and the workbench user, and each callback stores its reply in
 * LiveData that the screen binds to. One shared OptionPicker serves three choices (source action,
 * follower and a two-level source), told apart by the tag string passed to show and matched again
 * in onOptionSelected. A separate province-city picker is built by showAddressPicker and filled
 * from cached city data or from a fresh CityPresenter load. submitAddWorkThread validates the
 * fields, serializes them to JSON and passes them to LeadPresenter.saveLead; a successful reply
 * posts an RxBus event and closes the activity through the FinishListener.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.presenter.CityPresenter;
import com.galrato.basemodule.utils.Pickers.AddressDataProvider;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.AddressAllBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.bean.workthread.ChildrensDTO;
import com.belsaren.bean.workthread.SourceActionDTO;
import com.belsaren.bean.workthread.SourceTypesDTO;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity;
import com.belsaren.tab.minelibrary.presenter.LeadPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.AddressView;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

import app.callback.WorkOverviewCallback;
import app.callback.WorkStatisticsListCallback;

import converter.ThreadOptionsConverter;

/**
 * Implements the presenter callback interfaces so that every network reply lands back in this
 * object, and the picker listener so that confirmed choices arrive in onOptionSelected.
 */
public class AddWorkThreadViewModel extends BaseViewModel implements WorkStatisticsListCallback, WorkOverviewCallback, AddressView, OptionPicker.OnOptionSelectedListener{

	//手机号
	public MutableLiveData<String> mobile = new MutableLiveData<String>("");
	//用户名
	public MutableLiveData<String> userName = new MutableLiveData<String>("");
	//是否已置换
	public MutableLiveData<Integer> whetherReplace = new MutableLiveData<Integer>(1);
	//是否已购置
	public MutableLiveData<Integer> whetherAddBuy = new MutableLiveData<Integer>( 1);
	//实际使用人
	public MutableLiveData<Integer> actualUseName = new MutableLiveData<Integer>();
	//备注信息
	public MutableLiveData<String> remarks = new MutableLiveData<String>("");
	//车型   MutableLiveData
	public MutableLiveData<Integer> carTypeId = new MutableLiveData<Integer>();
	//意向城市
	public MutableLiveData<String> cityId = new MutableLiveData<String>();
	//预计购车时间或到店时间
	public MutableLiveData<String> expectedTestDriveTime = new MutableLiveData<String>();
	//跟进人
	private final MutableLiveData<String> followUserId = new MutableLiveData<String>();

	//来源 一级ID
	public MutableLiveData<Integer> primarySourceId = new MutableLiveData<Integer>();
	//来源 二级ID  由  一级ID 决定
	public MutableLiveData<Integer> secondarySourceId = new MutableLiveData<Integer>( );
	//省市ID
	public MutableLiveData<String> provinceId = new MutableLiveData<String>("");
	//来源描述
	public MutableLiveData<String> sourceText = new MutableLiveData<String>("");

	//行为
	public MutableLiveData<SourceActionDTO> sourceActionData = new MutableLiveData<SourceActionDTO>();
	//跟进人
	private final MutableLiveData<List<ThreadFollowerBean>> followersData = new MutableLiveData<List<ThreadFollowerBean>>();

	//整理后的地址信息(省-市)
	public MutableLiveData<String> addressText = new MutableLiveData<String>();

	//商机线索来源和行为信息
	public MutableLiveData<ThreadSourceAndActionBean> sourceAndActionData = new MutableLiveData<ThreadSourceAndActionBean>();
	//商机车型列表
	public MutableLiveData<List<CarSeriesBean>> carSeriesData = new MutableLiveData<List<CarSeriesBean>>();

	//跟进人
	public MutableLiveData<String> followerName = new MutableLiveData<String>();


	/**
	 * Null until initMultiPicker runs; showSourceActionPicker, showFollowerPicker and
	 * showSourcePicker all call it, so initMultiPicker must come first.
	 */
	private OptionPicker multiPicker;
	//选择框滚动至选中的省份
	private static int pickerOption1 = 0;
	//选择框滚动至选中的城市
	private static int pickerOption2 = 0;

	/**
	 * pickerOption1 and pickerOption2 are static, so the last confirmed province and city
	 * positions are shared by every instance. They are fed to setSelectOptions the next time the
	 * address picker is built.
	 */
	public static int getPickerOption2() {
		return pickerOption2;
	}

	/**
	 * Returns the value it stored, so the call can be used inline.
	 */
	public static int setPickerOption2(int pickerOption2) {
		AddWorkThreadViewModel.pickerOption2 = pickerOption2;
		return pickerOption2;
	}

	/**
	 * Created in initPresenters; supplies province and city name lists and the ID lookup by picker
	 * position.
	 */
	private AddressDataProvider pickerViewHelper;

	public static AddressDataProvider getPickerViewHelper(AddWorkThreadViewModel viewModel) {
		return viewModel.pickerViewHelper;
	}

	private CityPresenter addressPresenter;
	private LeadPresenter workThreadPresenter;
	/**
	 * Null until showAddressPicker builds it; showAddressSelect and onAddressLoaded both call show
	 * on it.
	 */
	private com.bigkoo.pickerview.view.OptionsPickerView<Object> addressPickerView;

	/**
	 * Set through setEventListener and used only when a save succeeds, to close the screen.
	 */
	private AddWorkThreadActivity.FinishListener eventListener;

	public AddWorkThreadViewModel(DataManager dataManager, CompositeDisposable disposable) {
		super(dataManager, disposable);
		// Runs the presenter setup here, so all four requests start as soon as the view model
		// exists.
		initPresenters();
	}

	/**
	 * 根据位置获取一级来源
	 */
	private SourceTypesDTO getSourceType(int primary){
		ThreadSourceAndActionBean sourceAndActionBean = sourceAndActionData.getValue();
		if(sourceAndActionBean != null){
			List<SourceTypesDTO> sourceTypesList = sourceAndActionBean.getSourceTypes();
			if(sourceTypesList != null && sourceTypesList.size() > primary){
				return sourceTypesList.get(primary);
			}
		}
		return null;
	}

	private ChildrensDTO getSourceChild(int primary , int cut){
		 SourceTypesDTO sourceTypesDTO = getSourceType(primary);
		 if(sourceTypesDTO != null){
			 List<ChildrensDTO> childrensDTOList = sourceTypesDTO.getChildrens();
			 if(childrensDTOList != null && childrensDTOList.size() > cut){
				return  childrensDTOList.get(cut);
			 }
		 }
		 return null;
	}

	private void setFollowers(List<ThreadFollowerBean> followers){
		getFollowersData().setValue(followers);
	}

	private void setSourceAction(SourceActionDTO sourceAction){
		getSourceActionData().setValue(sourceAction);
	}


	/**
	 * 选中的省份位置
	 */
	public static int getPickerOption1() {
		return pickerOption1;
	}

	public static int setPickerOption1(int pickerOption1) {
		AddWorkThreadViewModel.pickerOption1 = pickerOption1;
		return pickerOption1;
	}

	/**
	 * 获取详细地址信息
	 */
	public MutableLiveData<String> getAddressText() {
		return addressText;
	}

	@Override
	public void onWorkBench(BaseNetResponse<WorkBenchBean> response) {
		// Makes the workbench user the default follower, so submit passes its follower check even
		// if the follower picker is never opened. The numeric user id is stored in its String
		// form.
		if(response != null && response.getData() != null){
			//跟进人信息
			followUserId.setValue(String.valueOf(response.getData().getJmevUserId()));
			followerName.setValue(response.getData().getRealName());
		}
	}

	@Override
	public void onWorkTask2(BaseNetResponse<WorkTaskBean> response) {

	}


	@Override
	public void onStatisticsList(BaseNetResponse<List<WorkStatisticsBean>> response) {

	}

	/**
	 * 获取跟进人数据
	 */
	public MutableLiveData<List<ThreadFollowerBean>> getFollowersData() {
		return followersData;
	}

	/**
	 * 获取来源和行为选择框数据
	 */
	public MutableLiveData<ThreadSourceAndActionBean> getSourceAndActionData() {
		return sourceAndActionData;
	}

	/**
	 * 获取所选择的线索行为
	 */
	public MutableLiveData<SourceActionDTO> getSourceActionData() {
		return sourceActionData;
	}

	/**
	 * 显示城市地址选择框
	 */
	public void showAddressPicker(Context context){
		// The listener runs when the user confirms a province and city; options3 is not used.
		addressPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener(){

			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View view) {
				// Saves the positions in the static fields, so a picker built later opens on the
				// same province and city.
				AddWorkThreadViewModel.setPickerOption1(options1);
				AddWorkThreadViewModel.setPickerOption2(options2);
				//返回的分别是三个级别的选中位置
				List<String> provincePickerViews = pickerViewHelper.getProvinceNames();
				List<ArrayList<String>> cityPickerViews = pickerViewHelper.getCityNames();
				String provinceStr = "", countryStr = "";
				// Only emptiness is checked; the positions from the picker index the lists
				// directly. For example, options1 = 2 and options2 = 0 take the third province
				// name and its first city, and a province with no cities leaves countryStr empty.
				if(provincePickerViews.size() > 0){
					provinceStr = provincePickerViews.get(options1);
				}
				if(cityPickerViews.size() > 0 && cityPickerViews.get(options1).size() > 0) {
					countryStr = cityPickerViews.get(options1).get(options2);
				}

				final String address = provinceStr + " " + countryStr;

				AppLogger.log(" 选择地址 : " + address);

				// The plain address above is only logged. The text shown comes from the
				// html_address_text resource, with the province and the city as its two arguments.
				String formatCompanyAddress = String.format(getString2(R.string.html_address_text), "" + provinceStr, "" + countryStr);

				setAddressText(formatCompanyAddress);

				// Both IDs are looked up from the stored positions through buildAddressCodeById,
				// which is called once per ID with the same arguments. The "" + prefix turns each
				// result into a String for the LiveData.
				provinceId.setValue("" + pickerViewHelper.buildAddressCodeById(getPickerOption1(), getPickerOption2()).getProvinceId());
				cityId.setValue("" + pickerViewHelper.buildAddressCodeById(getPickerOption1(), getPickerOption2()).getCityId().toString());


			}
		}).setDividerColor(Color.parseColor("#1F020C23"))//分割线的颜色
				.setContentTextColor(Color.parseColor("#020C23"))
				.setSubmitColor(Color.parseColor("#2878B9"))//确定按钮颜色
				.setTitleBgColor(Color.parseColor("#ffffff"))//顶部背景色
				.setBgColor(Color.parseColor("#ffffff"))//内容背景色
				.setSelectOptions(pickerOption1, pickerOption2)
				.setTextColor(Color.parseColor("#020C23"))//文字颜色
				.build();
		//绑定数据
		pickerViewHelper.loadOptions(addressPickerView);
	}


	/**
	 * 初始数据选择
	 */
	public void initPresenters() {
		// The helper and the presenter must exist before the four loads, because the presenter
		// reports back through this object's callbacks.
		pickerViewHelper = new AddressDataProvider();
		workThreadPresenter = new LeadPresenter(this);
		//加载车型列表
		workThreadPresenter.loadCarSeriesData();
		//商机线索数据列表
		workThreadPresenter.loadLeadSourceActionForLead();
		//跟进人
		workThreadPresenter.loadFollowerListForLead();
		//工作台信息
		workThreadPresenter.loadUserClerk();
	}


	public void setEventListener(AddWorkThreadActivity.FinishListener mEventListener) {
		this.eventListener = mEventListener;
	}

	/**
	 * Must be called with a Context before any of the three option pickers is shown. It registers
	 * this object as the listener, so every confirmed choice reaches onOptionSelected with its
	 * tag.
	 */
	public void initMultiPicker(Context context){
		multiPicker = OptionPicker.create();
		multiPicker.buildPickerView(context);
		multiPicker.setListener(this);
	}

	/**
	 * 地址选择框
	 */
	public void showAddressSelect(){
		//判断本地是否存在  地址数据  不存在去请求
		if(StringUtils.isNotBlank(AppSpState.getInstance().getCityDateValue())){
			//显示地址选择框
			addressPickerView.show();
		}else{
			// 地址数据
			addressPresenter = new CityPresenter(this);
			//地址数据
			addressPresenter.loadCities();
		}
	}


	//添加线索  点击提交信息
	public void submitAddWorkThread(){
		// The checks run in order, and the first one that fails sets its message and stops, so
		// only one error shows at a time. A name made only of spaces counts as empty.
		if(userName.getValue() == null || userName.getValue().trim().length() == 0){
			setErrorMsg("请填写用户姓名");
			return;
		}

		// Only the trimmed length is checked: "13800138000" (11 characters) passes and
		// "1380013800" (10) fails. Any characters count toward the length.
		if(mobile.getValue() == null || mobile.getValue().trim().length() < 11){
			setErrorMsg("请填写正确手机号");
			return;
		}

		if(primarySourceId.getValue() == null){
			setErrorMsg("请选择线索来源");
			return;
		}

		// followUserId is filled either by onWorkBench or by the follower picker.
		if(followUserId.getValue() == null){
			setErrorMsg("请选择线索跟进人");
			return;
		}

		if(getSourceActionData().getValue() == null){
			setErrorMsg("请选择线索行为");
			return;
		}

		// Optional fields are added only when set. actualUseName and carTypeId are sent as
		// Strings, while primarySource and secondarySource keep their Integer values.
		Map<String,Object> temParams = new HashMap<>();
		if(actualUseName.getValue() != null) {
			temParams.put("actualUseName", actualUseName.getValue().toString());
		}
		if(carTypeId.getValue() != null) {
			temParams.put("carTypeId", carTypeId.getValue().toString());
		}
		if(cityId.getValue() != null) {
			temParams.put("cityId", cityId.getValue() );
		}

		// Unlike the fields around it, expectedTestDriveTime is put into the map even when it is
		// null.
		temParams.put("expectedTestDriveTime", expectedTestDriveTime.getValue());
		SourceActionDTO sourceAction = (SourceActionDTO)getSourceActionData().getValue();
		if(sourceAction != null) {
			temParams.put("sourceAction", sourceAction.getTypeId() );
		}

		temParams.put("mobile", mobile.getValue() );
		if(provinceId.getValue() != null) {
			temParams.put("provinceId", provinceId.getValue() );
		}
		if(remarks.getValue() != null) {
			temParams.put("remarks", remarks.getValue());
		}
		if(primarySourceId.getValue() != null) {
			temParams.put("primarySource", primarySourceId.getValue());
		}
		if(secondarySourceId.getValue() != null) {
			temParams.put("secondarySource", secondarySourceId.getValue());
		}
		temParams.put("userName", userName.getValue() );

		// Both values start at 1, so they are sent even if the user never changes them.
		temParams.put("whetherAddBuy", whetherAddBuy.getValue().toString());
		temParams.put("whetherReplace", whetherReplace.getValue().toString());

		String followUserIdValue = followUserId.getValue();
		// A blank follower id is left out of the request, even though the earlier check only
		// rejects null.
		if(StringUtils.isNotBlank(followUserIdValue)) {
			temParams.put("followUserId", followUserIdValue);
		}

		// Gson turns the map into a JSON string. The result of saveLead arrives in
		// onIntegerResult.
		String params = new Gson().toJson(temParams);

		workThreadPresenter.saveLead(params);
	}



	/**
	 * 设置详细地址信息
	 */
	public void setAddressText(String addressText) {
		this.addressText.setValue(addressText);
	}

	/**
	 * 线索行为
	 */
	public void showSourceActionPicker(){
		// 取得来源和行为数据
		ThreadSourceAndActionBean sourceAndActionBean = getSourceAndActionData().getValue();
		// Returns silently before the source data has loaded; the toast appears only when data is
		// present but holds no actions.
		if(sourceAndActionBean == null){
			return;
		}
		//来源行为
		List<SourceActionDTO> sourceActionList = sourceAndActionBean.getSourceAction();
		if(sourceActionList != null && sourceActionList.size() > 0){
			List<String> sourceActionNames = ThreadOptionsConverter.getInstance().getSourceActionNames(sourceActionList);

			// Shows a single column that starts at position 0. The tag routes the choice to the
			// behaviour branch of onOptionSelected.
			multiPicker.showSingleLevel(sourceActionNames, 0);
			multiPicker.show("work_thread_behaviour_code");
		}else{
			ToastUtils.showShort("暂无可选来源行为");
		}
	}

	@Override
	public void onAddressLoaded(AddressAllBean addressAllBean) {
		// Caches the whole reply as JSON in AppSpState, so later showAddressSelect calls open the
		// picker without a request. It then binds the options and shows the picker, which needs
		// showAddressPicker to have run already.
		if(addressAllBean != null){
			AppSpState.getInstance().setCityDateValue(new Gson().toJson(addressAllBean));
			//绑定数据
			pickerViewHelper.loadOptions(addressPickerView);
			addressPickerView.show();
		}
	}


	/**
	 * 选择跟进人
	 */
	public void showFollowerPicker(){
		// 取得跟进人数据
		List<ThreadFollowerBean> followerList = getFollowersData().getValue();

		// A follower list that is null or empty only shows a toast.
		if(followerList != null && followerList.size() > 0){
			List<String> followerNames = ThreadOptionsConverter.getInstance().getFollowerNames(followerList);
			multiPicker.showSingleLevel(followerNames, 0);
			multiPicker.show("work_follow_up_people_code");
		}else{
			ToastUtils.showShort("暂无可选跟进人");
		}
	}


	/**
	 * 选择商机来源
	 */
	public void showSourcePicker(){
		// 取得来源和行为数据
		ThreadSourceAndActionBean sourceAndActionBean = getSourceAndActionData().getValue();
		if(sourceAndActionBean == null){
			return;
		}
		//商机来源
		List<SourceTypesDTO>  sourceList = sourceAndActionBean.getSourceTypes();
		if(sourceList != null && sourceList.size() > 0){
			//重置本地一级选中二级ID
			primarySourceId.setValue(null);
			secondarySourceId.setValue(null);

			List<String> firstNames = ThreadOptionsConverter.getInstance().getSourceTypeNames(sourceList);
			List<ArrayList<String>> secondNames = ThreadOptionsConverter.getInstance().getChildSourceNames(sourceList);
			// Both columns start at position 0; the second-level names are grouped by the index of
			// their first-level source.
			multiPicker.showTwoLevel(firstNames, secondNames, 0, 0);
			multiPicker.show("work_thread_source_code");
		}else{
			ToastUtils.showShort("暂无可选商机来源");
		}
	}

	public void onSourceClick(){
		showSourcePicker();
	}


	@Override
	public void onCarSeriesList(List<CarSeriesBean> carTypes) {
		// An empty list is ignored, so any earlier carSeriesData is kept.
		if(carTypes.size() > 0){
			carSeriesData.setValue(carTypes);
		}
	}

	@Override
	public void onThreadSourceAndAction(BaseNetResponse<ThreadSourceAndActionBean> response) {
		if(response != null){
			// Stores getData as it is, so a reply without data sets the LiveData to null.
			sourceAndActionData.setValue(response.getData());
		}
	}

	@Override
	public void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response) {
		if(response != null){
			setFollowers(response.getData());
		}
	}

	@Override
	public void onIntegerResult(BaseNetResponse<Integer> response) {
		// Only a true result acts. The success text is sent through setErrorMsg, the RxBus event
		// lets other screens react, and eventListener must have been set before this point.
		if(response.getResult()){
			setErrorMsg("保存成功");
			//发送事件
			RxBusEvents.getInstance().postAddWorkThreadSucceed();
			eventListener.finishActivity();
		}
	}

	@Override
	public void onOptionSelected(int one, int two, int three, String tag) {
		// Dispatches on the tag given to show; a blank or unknown tag is ignored. one and two are
		// the positions chosen in the first and second columns.
		if(StringUtils.isNotBlank(tag)){
			if(StringUtils.equals(tag, "work_thread_behaviour_code")){

				// 取得来源和行为数据
				ThreadSourceAndActionBean sourceAndActionBean = getSourceAndActionData().getValue();
				if(sourceAndActionBean == null){
					return;
				}
				//来源行为
				List<SourceActionDTO> sourceActionList = sourceAndActionBean.getSourceAction();
				if(sourceActionList != null && sourceActionList.size() > 0){
					// one indexes the action list directly; a null entry leaves the earlier
					// selection unchanged.
					SourceActionDTO cTagBean = sourceActionList.get(one);
					if(cTagBean != null){
						setSourceAction(cTagBean);
					}
				}
			}else if(StringUtils.equals(tag, "work_follow_up_people_code")){
				List<ThreadFollowerBean> followerList = getFollowersData().getValue();

				if(followerList != null && followerList.size() > 0){
					ThreadFollowerBean followerBean = followerList.get(one);
					if(followerBean != null){
						// getValue fills followerName and getKey fills followUserId. Each one is
						// applied only when it is not blank, so a blank key keeps the earlier
						// follower id, such as the one set by onWorkBench.
						String name = followerBean.getValue();
						String followerIdValue = followerBean.getKey();
						if(StringUtils.isNotBlank(name)){
							followerName.setValue(name);
						}
						if(StringUtils.isNotBlank(followerIdValue)){
							followUserId.setValue(followerIdValue);
						}
					}
				}

			}else if(StringUtils.equals(tag, "work_thread_source_code")){
				// 取得来源和行为数据
				ThreadSourceAndActionBean sourceAndActionBean = getSourceAndActionData().getValue();
				if(sourceAndActionBean == null){
					return;
				}
				//商机来源
				List<SourceTypesDTO> sourceTypesList = sourceAndActionBean.getSourceTypes();

				String primarySourceName = null, secondarySourceName = null;

				SourceTypesDTO sourceTypesDTO = null;
				// one indexes the source list without a size check. two is checked against the
				// child list, so a source with no children sets only primarySourceId, and
				// secondarySourceId stays null because showSourcePicker cleared it.
				if(sourceTypesList != null && (sourceTypesDTO = sourceTypesList.get(one) ) != null){
					primarySourceName = sourceTypesDTO.getSourceName();
					//设置父级来源ID
					primarySourceId.setValue(sourceTypesDTO.getSourceTypeId());

					List<ChildrensDTO> childrensList = sourceTypesDTO.getChildrens();
					ChildrensDTO childrensDTO = null;
					if(childrensList != null && childrensList.size() > two && (childrensDTO = childrensList.get(two) ) != null){
						secondarySourceName = childrensDTO.getSourceName();
						//设置子级来源ID
						secondarySourceId.setValue(childrensDTO.getSourceTypeId());
					}
				}

				String source = null;
				// With both names, the html_mine_work_bench_company_code resource is formatted
				// with the primary and then the secondary name. With only a primary name, for
				// example "A", the text is just "A". With neither, sourceText keeps its earlier
				// value.
				if(StringUtils.isNotBlank(primarySourceName) && StringUtils.isNotBlank(secondarySourceName)){
					source  = String.format(getString2(R.string.html_mine_work_bench_company_code), primarySourceName, secondarySourceName);
				}else if(StringUtils.isNotBlank(primarySourceName)){
					source = primarySourceName;
				}
				if(StringUtils.isNotBlank(source)){
					sourceText.setValue(source);
				}

			}
		}
	}
}
