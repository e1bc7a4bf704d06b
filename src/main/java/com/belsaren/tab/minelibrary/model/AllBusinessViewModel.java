/*
 * Loads the list of business-opportunity states through a presenter and turns it into pager tabs,
 * each holding an AllBusinessTypeFragment. The presenter reports back through onAllWorkStates.
 * That method prepends a fixed code-0 entry and publishes both the states and the built tabs as
 * LiveData, and the screen feeds the tabs back into bindTabs. setupPager must run before bindTabs,
 * because bindTabs writes titles into the adapter that setupPager creates. A page transformer
 * keeps the pager's height matched to the measured content of the current page.
 */
package com.belsaren.tab.minelibrary.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.tab.minelibrary.adapter.WorkAllBusViewPager2;
import com.belsaren.tab.minelibrary.fragment.AllBusinessTypeFragment;
import com.belsaren.tab.minelibrary.presenter.BusOppStatusPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import indicator.MagicIndicatorHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineTabHolder;

import app.callback.AllWorkStateCallback;

public class AllBusinessViewModel extends BaseViewModel implements AllWorkStateCallback {

    /**
     * Holds the same list instance that handleWorkStateList changed, including the prepended
     * entry.
     */
    private final MutableLiveData<List<AllWorkStateBean>> workStates = new MutableLiveData<>();
    private final MutableLiveData<List<MineTabHolder>> tabItems = new MutableLiveData<>();

    private BusOppStatusPresenter presenter;

    /**
     * Created by setupPager; bindTabs uses it without a null check.
     */
    private WorkAllBusViewPager2 adapter;
    /**
     * Kept so that a later bindTabs can unregister the previous callback instead of adding a
     * second one.
     */
    private ViewPager2.OnPageChangeCallback indicatorCallback;

    public AllBusinessViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<List<AllWorkStateBean>> getWorkStates() {
        return workStates;
    }

    public MutableLiveData<List<MineTabHolder>> getTabItems() {
        return tabItems;
    }

    /**
     * The presenter gets this as its callback, so its results arrive in onAllWorkStates; the load
     * starts at once.
     */
    public void initPresenter() {
        presenter = new BusOppStatusPresenter(this);
        refreshPresenter();
    }

    public void setupPager(FragmentActivity activity, ViewPager2 viewPager2) {
        adapter = new WorkAllBusViewPager2(activity);

        viewPager2.setAdapter(adapter);
    }

    public void onRxBusEvent(RxBusBean bean) {
        if (bean != null) {
            String msgCode = bean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                // Only this code triggers a reload; blank codes and any other code are ignored.
                if (StringUtils.equals(msgCode, "event_add_work_bus_succeed_type")) {
                    //刷新数据
                    refreshPresenter();
                }
            }
        }
    }

    /**
     * Scans every tab and keeps the last one whose code equals itemType. For example, codes [0, 3,
     * 3] with itemType 3 select index 2. With no match, or before any tabs are posted, the pager
     * stays where it is; otherwise it jumps without smooth scrolling.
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
     * Needs setupPager first. bindPagerIndicator replaces the page callback of the call before.
     */
    public void bindTabs(ViewPager2 viewPager2, MagicIndicator magicIndicator, List<MineTabHolder> datas) {
        adapter.setTitles(datas);

        MagicIndicatorHelper.getInstance().bind(datas, viewPager2, magicIndicator);

        //绑定index
        bindPagerIndicator(magicIndicator, viewPager2);
    }

    //绑定indicator
    private void bindPagerIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // Removing the old callback first keeps the indicator from receiving each page event twice
        // after a rebind.
        if (indicatorCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(indicatorCallback);
        }
        indicatorCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Re-enables swiping each time a page is selected.
                viewPager2.setUserInputEnabled(true);

                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        viewPager2.registerOnPageChangeCallback(indicatorCallback);
        // transformPage runs for each visible page on every scroll frame. Only the call for the
        // settled current page (position 0) schedules a height sync, instead of measuring inline.
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                //高度自适应
                if (position == 0f) {
                    requestPagerHeightSync(AllBusinessViewModel.this, page, viewPager2);
                }
            }
        });
    }

    /**
     * Static entry that lets the transformer, or other code, schedule a height sync on a given
     * model.
     */
    public static void requestPagerHeightSync(AllBusinessViewModel model, View view, ViewPager2 viewPager2) {
        model.schedulePagerHeightSync(view, viewPager2);
    }

    private void schedulePagerHeightSync(View view, ViewPager2 viewPager2) {
        // Posting defers the measure to the view's message queue instead of running it inside the
        // transformer call during a scroll frame.
        view.post(() -> syncPagerHeight(view, viewPager2));
    }

    private static void syncPagerHeight(View view, ViewPager2 viewPager2) {
        // Measures with the page's current width fixed and its height unbounded, so
        // getMeasuredHeight is the height the content asks for. For example, a 1080-pixel-wide
        // page whose content needs 1500 pixels yields 1500.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        // Layout params are written only when the height differs, since setLayoutParams requests a
        // new layout and would otherwise do so on every sync.
        if (viewPager2.getLayoutParams().height != view.getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
            layoutParams.height = view.getMeasuredHeight();
            viewPager2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static entry that runs the same page-selected handling as a swipe, for a position chosen
     * elsewhere.
     */
    public static void dispatchPageSelected(AllBusinessViewModel model, int position) {
        model.onPageChanged(position);
    }

    private void onPageChanged(int position) {
    }

    @Override
    public void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response) {
        // Failed or null responses leave both LiveData values unchanged.
        if (response != null && response.getResult()) {
            List<AllWorkStateBean> list = response.getData();
            handleWorkStateList(list);
        }
    }

    /**
     * Does nothing until initPresenter has created the presenter, so bus events that arrive
     * earlier are dropped.
     */
    private void refreshPresenter() {
        if (presenter != null) {
            presenter.loadBusOppStatus();
        }
    }

    /**
     * Inserts the fixed entry with code 0 into the caller's own list, so the posted states and the
     * tabs both start with it. Server entries follow in their original order, so codes [2, 5]
     * become [0, 2, 5].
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
     * Entries with a blank name are skipped. Each fragment is given its position in dataList, so
     * after a skipped entry that index is one higher than the tab's own position.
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
                    AllBusinessTypeFragment fragment = AllBusinessTypeFragment.newInstance(i, titleBean);
                    mineTabHolder.setFragment(fragment);
                    list.add(mineTabHolder);
                }
            }
        }
        return list;
    }
}
