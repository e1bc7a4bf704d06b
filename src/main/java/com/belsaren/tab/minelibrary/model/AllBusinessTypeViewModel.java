/*
 * Drives one tab's paged list of business opportunities, filtered by a follow status taken from
 * the tab's code. bindTabTitle creates the presenter and reads the status, initRecyclerView
 * creates the adapter, and bindRefreshLayout routes pull-to-refresh and load-more to this object;
 * the presenter and adapter must exist before requestList runs or a reply arrives. Each request
 * sends pageNo, pageSize and followStatus. onWorkTask replaces the list on page 1 and appends on
 * later pages, and three RxBus events reload the list from page 1.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkBusinessOppAdapter;
import com.belsaren.tab.minelibrary.presenter.BusOppDataPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkTaskCallback;

public class AllBusinessTypeViewModel extends BaseViewModel implements WorkTaskCallback, OnRefreshLoadMoreListener, WorkBusinessOppAdapter.BusinessOppListener {

	private BusOppDataPresenter businessPresenter;

	private WorkBusinessOppAdapter businessAdapter;

	//是正在刷新
	private final MutableLiveData<Boolean> refreshing = new MutableLiveData<Boolean>(false);
	//列表为空
	private final MutableLiveData<Boolean> emptyState = new MutableLiveData<Boolean>(false);
	//当前请求的pageNo
	private int pageNo = 1;
	//默认的pageSize
	private int pageSize = 10;
	//商机状态
	private int followStatus;

	private void setEmptyState(boolean empty){
		getEmptyState().setValue(empty);
	}

	private void setRefreshing(boolean refreshing){
		getRefreshing().setValue(refreshing);
	}

	public MutableLiveData<Boolean> getRefreshing() {
		return refreshing;
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		reloadList();
	}

	public AllBusinessTypeViewModel(DataManager dataManager, CompositeDisposable disposable) {
		super(dataManager, disposable);
	}

	/**
	 * Stops both the refresh and the load-more indicators, whichever one was running.
	 */
	public void finishRefresh(SmartRefreshLayout smartRefreshLayout){
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}

	/**
	 * 初始化列表
	 */
	public void initRecyclerView(Context context, RecyclerView recyclerView) {
		LinearLayoutManager layoutManager = null;
		layoutManager = new LinearLayoutManager(context){
			// Disables horizontal scrolling, so the vertical list only scrolls up and down.
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		businessAdapter = new WorkBusinessOppAdapter(context);
		businessAdapter.setListener(this);
		//绑定列表
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(businessAdapter);
	}

	public void bindTabTitle(BaseTabTitleBean tabTitleBean){
		// 初始化presenter
		businessPresenter = new BusOppDataPresenter(this);
		if(tabTitleBean != null){
			// followStatus stays at 0 when no tab bean is given.
			followStatus = tabTitleBean.getIntCode();
		}
	}

	public void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout){
		smartRefreshLayout.setOnRefreshLoadMoreListener(this);
	}


	public void onRxBusEvent(RxBusBean rxBusBean){
		if(rxBusBean != null){
			String msgCode = rxBusBean.getMsgCode();
			if(StringUtils.isNotBlank(msgCode)){
				// Adding an opportunity, changing a follow-up status and adding a follow-up record
				// all reload from page 1; other codes are ignored.
				if(StringUtils.equals(msgCode, "event_add_work_bus_succeed_type")){//添加商机成功
					reloadList();
				}else if(StringUtils.equals(msgCode, "event_update_bus_follow_up_status")){//更新跟进状态成功
					reloadList();
				}else if(StringUtils.equals(msgCode, "event_add_record_succeed_type")){// 新增跟进成功
					reloadList();
				}
			}
		}
	}

	@Override
	public void onOppSelected(TodaySTaskBean dataBean) {
		if(dataBean != null){
			// Opens the record screen for the tapped item's opptyId.
			AppRouteNavigator.openBusinessRecord(dataBean.getOpptyId());
		}
	}

	/**
	 * 重新加载列表数据
	 */
	public void reloadList() {
		// Resetting to page 1 makes onWorkTask replace the list rather than append to it.
		pageNo = 1;
		requestList(false);
	}


	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// The page number is advanced before the request. onWorkTask steps it back if the request
		// fails.
		++pageNo;
		requestList(false);
	}



	@Override
	public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {
		// The refreshing flag is cleared on every callback, including a null or failed reply.
		setRefreshing(false);
		if(response != null ){
			if(response.getResult()){
				WorkTaskBean workTaskBean = response.getData();
				if(workTaskBean != null){
					List<TodaySTaskBean> taskList = workTaskBean.getList();
					// On page 1, a non-empty list replaces the adapter's contents, and an empty or
					// null one clears them and turns on the empty state. Later pages are appended
					// and the empty state is turned off, whatever they contain.
					if(pageNo == 1){
						if(taskList != null && taskList.size() > 0){
							setEmptyState(false);
							businessAdapter.setTasks(taskList);
						}else{
							setEmptyState(true);
							businessAdapter.setTasks(new ArrayList<>());
						}
					}else{
						setEmptyState(false);
						businessAdapter.addTasks(taskList);
					}
				}
			}else if(pageNo > 1){
				// For example, on page 2 a load-more raises pageNo to 3, and a failure drops it
				// back to 2. A failed page 1 and a null reply leave pageNo unchanged.
				pageNo -= 1;
			}
		}
	}

	/**
	 * pageSize is always 10 here. loadingDialog is passed through to the presenter; reloadList and
	 * onLoadMore both pass false.
	 */
	public void requestList(boolean loadingDialog){
		HashMap<String,Object> temParams = new HashMap<>();
		temParams.put("pageNo", pageNo);
		temParams.put("pageSize", pageSize);
		temParams.put("followStatus",followStatus);//商机状态
		businessPresenter.loadBusOppData(temParams, loadingDialog);
	}

	public MutableLiveData<Boolean> getEmptyState() {
		return emptyState;
	}
}
