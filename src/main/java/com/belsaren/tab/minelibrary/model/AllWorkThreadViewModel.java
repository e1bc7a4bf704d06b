/*
 * Loads the list of lead states and turns it into pager tabs, each holding an
 * AllThreadTypeFragment, with a Material TabLayout following the pager. loadByType stores the
 * type, creates a new presenter and requests the states. The answer arrives in onAllWorkStates,
 * which prepends a fixed code-0 entry and publishes the states and tabs as LiveData. Two bus
 * events repeat loadByType with the stored type. setupPager must run before bindTabs, which writes
 * titles into the adapter that setupPager creates.
 */
package com.belsaren.tab.minelibrary.model;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkAllBusViewPager2;
import com.belsaren.tab.minelibrary.adapter.WorkThreadAdapter;
import com.belsaren.tab.minelibrary.fragment.AllThreadTypeFragment;
import com.belsaren.tab.minelibrary.presenter.WorkSearchPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineTabHolder;

import app.callback.WorkStatisticsListCallback;
import app.callback.AllWorkTaskCallback;

public class AllWorkThreadViewModel extends BaseViewModel implements WorkStatisticsListCallback, AllWorkTaskCallback {

    private final MutableLiveData<List<AllWorkStateBean>> workStates = new MutableLiveData<>();
    private final MutableLiveData<List<MineTabHolder>> tabItems = new MutableLiveData<>();

    /**
     * Replaced by a new instance on each loadByType call.
     */
    private WorkSearchPresenter presenter;

    private WorkThreadAdapter adapter;
    private WorkAllBusViewPager2 pagerAdapter;
    /**
     * Kept so that rebinding unregisters the old callback rather than adding a second one.
     */
    private ViewPager2.OnPageChangeCallback tabScrollCallback;

    /**
     * Used only to repeat loadByType when a bus event asks for a refresh.
     */
    private String threadType;

    public AllWorkThreadViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<List<AllWorkStateBean>> getWorkStates() {
        return workStates;
    }

    public MutableLiveData<List<MineTabHolder>> getTabItems() {
        return tabItems;
    }

    /**
     * Results come back through onAllWorkStates, because the presenter is given this as its
     * callback.
     */
    public void loadByType(String threadType) {
        this.threadType = threadType;
        presenter = new WorkSearchPresenter(this);

        presenter.loadThreadOppStatus();
    }

    public void setupPager(FragmentActivity activity, ViewPager2 viewPager2) {
        pagerAdapter = new WorkAllBusViewPager2(activity);

        viewPager2.setAdapter(pagerAdapter);
    }

    public void onRxBusEvent(RxBusBean bean) {
        if (bean != null) {
            String msgCode = bean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                // Either code reloads the states with the stored type; a null type is passed
                // through unchanged.
                if (StringUtils.equals(msgCode, "event_add_thread_record_succeed_type")) {
                    //刷新数据
                    loadByType(threadType);
                } else if (StringUtils.equals(msgCode, "event_add_work_thread_succeed_type")) {
                    //刷新数据
                    loadByType(threadType);
                }
            }
        }
    }

    /**
     * Keeps the last tab whose code matches. For example, codes [0, 4, 4] with itemType 4 give
     * index 2. With no match, or no tabs posted yet, the pager does not move; otherwise it jumps
     * without animation.
     */
    public void scrollToItem(int itemType, ViewPager2 viewPager) {
        List<MineTabHolder> lists = getTabItems().getValue();
        int currentItem = -1;
        if(lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                MineTabHolder data = lists.get(i);
                if(data != null) {
                    BaseTabTitleBean tabTitleBean = data.getTabTitleBean();
                    if(tabTitleBean != null) {
                        int intCode = tabTitleBean.getIntCode();
                        if(intCode == itemType) {
                            currentItem = i;
                        }
                    }
                }
            }
        }
        if(currentItem != -1) {
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    /**
     * Needs setupPager first. bindTabLayoutScroll replaces the page callback of the call before.
     */
    public void bindTabs(TabLayout tabLayout, ViewPager2 viewPager2, List<MineTabHolder> datas) {
        pagerAdapter.setTitles(datas);

        bindTabLayoutScroll(tabLayout, viewPager2);
    }

    @Override
    public void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response) {
        // Failed or null responses leave the LiveData values as they were.
        if (response != null && response.getResult()) {
            List<AllWorkStateBean> list = response.getData();
            handleWorkStateList(list);
        }
    }

    @Override
    public void onStatisticsList(BaseNetResponse<List<WorkStatisticsBean>> response) {

    }

    @Override
    public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {

    }

    @Override
    public void onWorkTask2(BaseNetResponse<WorkTaskBean> response) {

    }

    @Override
    public void onWorkTaskDetail(BaseNetResponse<WorkTaskBean> response) {

    }

    //绑定indicator
    public void bindTabLayoutScroll(TabLayout tabLayout, ViewPager2 viewPager2) {
        if (tabScrollCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(tabScrollCallback);
        }
        tabScrollCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator with the drag fraction and updates the selected tab. For
                // example, position 1 with offset 0.5 places the indicator halfway between tabs 1
                // and 2.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager2.registerOnPageChangeCallback(tabScrollCallback);
        // Installs a transformer that changes nothing; it replaces any transformer this pager had
        // before.
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
            }
        });
    }

    /**
     * Adds the fixed code-0 entry to the caller's own list, ahead of the server entries, so codes
     * [1, 2] become [0, 1, 2]. It then posts that list and the tabs built from it.
     */
    private void handleWorkStateList(List<AllWorkStateBean> beans) {
        if (beans != null) {
            AllWorkStateBean otherBean = new AllWorkStateBean();
            otherBean.setK("全部");
            otherBean.setV(0);
            beans.add(0, otherBean);

            postWorkStates(beans);

            List<MineTabHolder> tabHolders = buildTabItems(beans);
            postTabItems(tabHolders);
        }
    }


    private void postWorkStates(List<AllWorkStateBean> beans) {
        getWorkStates().setValue(beans);
    }

    private void postTabItems(List<MineTabHolder> titleBeans) {
        getTabItems().setValue(titleBeans);
    }

    /**
     * Skips entries with a blank name. Each fragment gets its index from dataList, which runs
     * ahead of the tab position once an entry has been skipped.
     */
    private List<MineTabHolder> buildTabItems(List<AllWorkStateBean> dataList) {
        List<MineTabHolder> list = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                AllWorkStateBean data = dataList.get(i);
                String name = data.getK();
                if (StringUtils.isNotBlank(name)) {
                    MineTabHolder mineTabHolder = new MineTabHolder();

                    BaseTabTitleBean titleBean = new BaseTabTitleBean();
                    titleBean.setName(name);
                    titleBean.setIntCode(data.getV());

                    mineTabHolder.setTabTitleBean(titleBean);
                    // Each tab's fragment receives the title bean whose code is that state's
                    // value.
                    AllThreadTypeFragment fragment = AllThreadTypeFragment.newInstance(i, titleBean);
                    mineTabHolder.setFragment(fragment);
                    list.add(mineTabHolder);
                }
            }
        }
        return list;
    }
}
