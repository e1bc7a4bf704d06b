/*
 * Drives the business-opportunity detail screen, which has a header loaded by opportunity id and a
 * pager with an information tab and a record tab. The pager's indicator and height follow the
 * current page. initWithOpportunity must run first: it supplies the id used by the information
 * fragment and creates the presenter that reloadHeadInfo needs. Selecting a tab updates the posted
 * title and broadcasts an update event for that tab, while pull-to-refresh reloads the header and
 * broadcasts both events. Header results arrive in onTopHeadInfo, which publishes them, caches
 * them as JSON and keeps the user id for openUserProfile.
 */
package com.belsaren.tab.minelibrary.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkBusinessDetailViewPager2;
import com.belsaren.tab.minelibrary.fragment.WorkBusInformationFragment;
import com.belsaren.tab.minelibrary.fragment.WorkBusOneRecordFragment;
import com.belsaren.tab.minelibrary.presenter.BusHeadInfoPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import indicator.MagicIndicatorHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineTabHolder;

import app.callback.WorkTopHeadCallback;

public class BusinessDetailViewModel extends BaseViewModel implements WorkTopHeadCallback, OnRefreshListener {

    private final MutableLiveData<List<MineTabHolder>> tabItems = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();

    private final MutableLiveData<WorkTopHeadInfoBean> headInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> headState = new MutableLiveData<>();

    private BusHeadInfoPresenter presenter;
    /**
     * Zero until initWithOpportunity runs.
     */
    private int opportunityId;
    /**
     * Taken from the last successful header response; zero before one arrives.
     */
    private int userId;

    public BusinessDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Positions other than 0 and 1 change nothing.
     */
    private void onTabPageSelected(int position) {
        if (position == 0) {
            String title = getString2(R.string.item_work_edit_business_opportunities_info);
            postTitle(title);

            RxBusEvents.getInstance().postBusInfoDataUpdate();
        } else if (position == 1) {
            String title = getString2(R.string.item_work_edit_one_record);
            postTitle(title);
            RxBusEvents.getInstance().postWorkOneRecordUpdate();
        }
    }

    public List<MineTabHolder> buildTabItems() {
        List<MineTabHolder> list = new ArrayList<>();
        // Tab order and count follow this string array.
        String[] titles = getResources().getStringArray(R.array.array_item_work_bus_detail_list_text);
        for (int i = 0; i < titles.length; i++) {
            MineTabHolder tabItem = new MineTabHolder();
            BaseTabTitleBean tabTitleBean = new BaseTabTitleBean();
            String name = titles[i];
            if (StringUtils.isNotBlank(name)) {
                tabTitleBean.setName(name);
                // The fragment is chosen by comparing the display name with string resources, so
                // the array entries must match those strings exactly.
                if (StringUtils.equals(name, getString2(R.string.item_tab_work_bus_information_text))) {
                    tabTitleBean.setCode("tab_work_business_detail_information_fragment_code");
                    tabItem.setFragment(WorkBusInformationFragment.newInstance(opportunityId));
                    tabItem.setTabTitleBean(tabTitleBean);
                } else if (StringUtils.equals(name, getString2(R.string.item_tab_work_one_record_text))) {
                    tabTitleBean.setCode("tab_work_business_detail_one_fragment_code");
                    tabItem.setFragment(WorkBusOneRecordFragment.newInstance());
                    tabItem.setTabTitleBean(tabTitleBean);
                }
                // A non-blank name that matches neither resource still adds a holder, with no
                // fragment and no title bean set.
                list.add(tabItem);
            }
        }
        // Posts and returns the same new list; every call creates new fragment instances.
        tabItems.setValue(list);
        return list;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<WorkTopHeadInfoBean> getHeadInfo() {
        return headInfo;
    }

    public MutableLiveData<Boolean> getHeadState() {
        return headState;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // Reloads the header and broadcasts both update events, so both tab pages refresh.
        reloadHeadInfo();

        RxBusEvents.getInstance().postBusInfoDataUpdate();
        RxBusEvents.getInstance().postWorkOneRecordUpdate();
    }

    /**
     * Only ends the refresh animation; the loads started by onRefresh finish on their own.
     */
    public void finishRefresh(SmartRefreshLayout refresh) {
        refresh.finishRefresh();
    }

    public void initWithOpportunity(int id) {
        this.opportunityId = id;
        this.presenter = new BusHeadInfoPresenter(this);
    }

    public void setupPager(FragmentActivity fragmentActivity, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        WorkBusinessDetailViewPager2 adapter = new WorkBusinessDetailViewPager2(fragmentActivity);
        // buildTabItems runs twice here, so the adapter and the indicator get separate lists with
        // separate fragments, and tabItems is left holding the second list.
        viewPager2.setAdapter(adapter);
        adapter.setTitles(buildTabItems());

        MagicIndicatorHelper.getInstance().bind(buildTabItems(), viewPager2, magicIndicator);
        bindPagerIndicator(magicIndicator, viewPager2);
    }

    public void onRxBusEvent(RxBusBean bean) {
        if (bean != null) {
            String msgCode = bean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                // Either update event reloads only the header.
                if (StringUtils.equals(msgCode, "event_update_bus_info_data_type")) {
                    reloadHeadInfo();
                } else if (StringUtils.equals(msgCode, "event_update_work_one_record_type")) {
                    reloadHeadInfo();
                }
            }
        }
    }

    //绑定indicator
    private void bindPagerIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // Registered without removing an earlier callback, so calling setupPager twice on one
        // pager delivers each page event twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

                // Updates the title and posts the matching tab's update event for the newly
                // selected page.
                onTabPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // transformPage runs for each visible page on every scroll frame, so only the settled
        // current page (position 0) schedules a height sync.
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                //高度自适应
                if (position == 0f) {
                    requestPagerHeightSync(BusinessDetailViewModel.this, page, viewPager2);
                }
            }
        });
    }

    /**
     * Static entry used by the transformer to schedule a height sync on a given model.
     */
    public static void requestPagerHeightSync(BusinessDetailViewModel model, View page, ViewPager2 viewPager2) {
        model.schedulePagerHeightSync(page, viewPager2);
    }

    private void schedulePagerHeightSync(View page, ViewPager2 viewPager2) {
        // Defers the measure to the page's message queue instead of running it inside the
        // transformer call.
        page.post(() -> syncPagerHeight(page, viewPager2));
    }

    private static void syncPagerHeight(View page, ViewPager2 viewPager2) {
        // Fixes the width and leaves the height unbounded, so the measured height is what the
        // content asks for. For example, a record list needing 2000 pixels makes the pager 2000
        // pixels tall.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        page.measure(widthMeasureSpec, heightMeasureSpec);
        // Skips setLayoutParams when the height already matches, avoiding a new layout request on
        // each sync.
        if (viewPager2.getLayoutParams().height != page.getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
            layoutParams.height = page.getMeasuredHeight();
            viewPager2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static entry that runs the same selection handling as a swipe.
     */
    public static void dispatchPageSelected(BusinessDetailViewModel model, int position) {
        model.onTabPageSelected(position);
    }

    /**
     * Uses the user id from the latest successful header response, which is 0 before one has
     * arrived.
     */
    public void openUserProfile() {
        AppRouteNavigator.openEditBusinessRecord(userId);
    }

    private void postTitle(String title) {
        getTitle().setValue(title);
    }

    private void postHeadInfo(WorkTopHeadInfoBean data) {
        getHeadInfo().setValue(data);
    }

    private void postHeadState(boolean headState) {
        getHeadState().setValue(headState);
    }

    public void bindRefreshListener(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshListener(this);
    }

    public void reloadHeadInfo() {
        // Does nothing before initWithOpportunity creates the presenter.
        if (presenter != null) {
            presenter.loadBusHeadInfo(opportunityId);
        }
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response) {
        // Posted as true for every response, successful or not, before the result is checked.
        postHeadState(true);
        if (response != null && response.getResult()) {
            WorkTopHeadInfoBean data = response.getData();
            if (data != null) {
                userId = data.getUserId();
                String jsonStr = new Gson().toJson(data);
                // Caches the header as JSON through WorkSpState.
                WorkSpState.getInstance().setBusHeadInfo(jsonStr);
            }
            // Posted even when data is null, so observers receive null in that case.
            postHeadInfo(data);
        }
    }
}
