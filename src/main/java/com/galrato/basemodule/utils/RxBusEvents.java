/*
 * Wraps each app-wide notification in a fresh RxBusBean and hands it to the shared RxBus, so
 * senders call one named method instead of building beans by hand. Each method sets a fixed code
 * string that identifies the event. It may attach one payload in a slot chosen by type: text in
 * msgContent, a boolean in msgType or an Integer in msgIntType. It then posts at once. No event
 * state is kept between calls; the only state is the lazily created instance of this class and the
 * RxBus singleton it posts through.
 */
package com.galrato.basemodule.utils;

import com.belsaren.bean.base.RxBusBean;

public class RxBusEvents {

	/**
	 * Stays null until the first getInstance call; the private constructor keeps other classes
	 * from making their own copies.
	 */
	private static RxBusEvents instance;

	private RxBusEvents() {
	}

	/**
	 * Creates the instance on first use and returns that same object on every later call.
	 */
	public static RxBusEvents getInstance() {
		if (instance == null) {
			instance = new RxBusEvents();
		}
		return instance;
	}

	/**
	 * 合作伙伴审核结果
	 *
	 */
	public void postPartnersAuditResult() {
		// A new bean per post means a later post never changes the code or payload of a bean
		// already handed to the bus.
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_audit_of_partners_result");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 选择试乘试驾成功
	 *
	 */
	public void postChooseTestDriveSucceed(String rentTestDrive) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_choose_test_drive_succeed_type");
		// The chosen test-drive value travels as the text content, not as a separate code.
		rxBusBean.setMsgContent(rentTestDrive);
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 领取优惠券成功
	 *
	 */
	public void postCouponReceiveSuccess() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_coupon_receive_successfully_view_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 添加记录成功
	 *
	 */
	public void postAddRecordSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_add_record_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postAddThreadRecordSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_add_thread_record_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postAddWorkBusSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		// This code string is also posted by postWorkBusAddSucceed, so a bus listener cannot tell
		// which of the two methods sent it.
		rxBusBean.setMsgCode("event_add_work_bus_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postAddWorkThreadSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_add_work_thread_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 跳转到车主页面
	 *
	 */
	public void postToCarOwnerView() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_to_car_owner_view_code");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 用户是车主
	 *
	 */
	public void postUserIsCarOwner() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_user_is_car_owner_code");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 关闭购车Activity
	 *
	 */
	public void postCloseCarOrderView() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_close_car_order_view_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 用户退出成功
	 *
	 */
	public void postUserExitSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_user_exit_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 控制发现页是否可滑动
	 *
	 */
	public void postFindViewPagerSlide(boolean isSlide) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_find_view_pager_slide_type");
		// The slide flag rides in msgType, the boolean slot, while the code stays fixed for both
		// true and false.
		rxBusBean.setMsgType(isSlide);
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 用户登录成功
	 *
	 */
	public void postUserLoginSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_user_login_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 跳转到无车页面
	 *
	 */
	public void postToNoCarView() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_to_no_car_view_code");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 切换商城页tab
	 *
	 */
	public void postCutTabMallView(Integer viewId) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_cut_tab_mall_view_type");
		// The tab id goes into the Integer slot msgIntType rather than the text content.
		rxBusBean.setMsgIntType(viewId);
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 选择门店地址
	 *
	 */
	public void postSelectShopAddress(String address) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_select_shop_address_type");
		// The chosen address is sent as text content under its own code, separate from the
		// industry and interest selections.
		rxBusBean.setMsgContent(address);
		RxBus.getInstance().post(rxBusBean);
	}

	public void postWorkBusAddSucceed() {
		RxBusBean rxBusBean = new RxBusBean();
		// Produces a bean identical to postAddWorkBusSucceed: same code and no payload.
		rxBusBean.setMsgCode("event_add_work_bus_succeed_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postBusFollowUpStatusUpdate() {
		RxBusBean rxBusBean = new RxBusBean();
		// Business and thread updates use separate codes for follow-up status and for info data,
		// so each of these four methods can be handled on its own.
		rxBusBean.setMsgCode("event_update_bus_follow_up_status");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postBusInfoDataUpdate() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_update_bus_info_data_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postWorkOneRecordUpdate() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_update_work_one_record_type");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postThreadFollowUpStatusUpdate() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_update_thread_follow_up_status");
		RxBus.getInstance().post(rxBusBean);
	}

	public void postThreadInfoDataUpdate() {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_update_thread_info_data_type");
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 选择行业
	 *
	 */
	public void postSelectIndustry(String industryID) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_user_select_industry_view_type");
		rxBusBean.setMsgContent(industryID);
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 选择兴趣
	 *
	 */
	public void postSelectInterest(String interestId) {
		RxBusBean rxBusBean = new RxBusBean();
		rxBusBean.setMsgCode("event_user_select_interest_view_type");
		rxBusBean.setMsgContent(interestId);
		RxBus.getInstance().post(rxBusBean);
	}

	/**
	 * 控制首页是否可滑动
	 *
	 */
	public void postViewPagerSlide(boolean isSlide) {
		RxBusBean rxBusBean = new RxBusBean();
		// Uses a different code from postFindViewPagerSlide, so the two pagers are toggled by
		// separate events even though both carry the flag in msgType.
		rxBusBean.setMsgCode("event_view_pager_slide_type");
		rxBusBean.setMsgType(isSlide);
		RxBus.getInstance().post(rxBusBean);
	}

}
