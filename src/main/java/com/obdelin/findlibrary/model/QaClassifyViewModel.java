/*
 * Builds the category tabs of a Q&A screen and keeps a ViewPager2 sized to its current page.
 * initPresenter must run before loadTabs, which requests up to 1000 categories in one page.
 * onTabsResponse turns each usable category into a TabItem holding a QaClassifyFragment and
 * publishes the list through the tabs LiveData. bindTabs needs setupPager to have created the
 * pager adapter first; it fills that adapter, links the MagicIndicator and installs page
 * callbacks. Those callbacks mirror scroll events to the indicator and post a measure of the
 * settled page, so the pager height follows that page's content.
 */
package com.obdelin.findlibrary.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import contract.QaClassifyView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.adapters.QaClassifyViewPager2;
import com.obdelin.findlibrary.fragment.QaClassifyFragment;
import com.obdelin.findlibrary.presenter.QaClassifyPresenter;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.QaClassifyBean;

import app.tabs2.TabItem;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

import androidx.annotation.Nullable;

import app.tabs.TabIndicatorHelper;

public class QaClassifyViewModel extends BaseViewModel implements QaClassifyView {
    /**
     * Set only when a successful response carries at least one category; a failure leaves the
     * previous value in place.
     */
    private final MutableLiveData<List<TabItem>> categoryTabs;
    private QaClassifyPresenter presenter;
    private QaClassifyViewPager2 pagerAdapter;

    public QaClassifyViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.categoryTabs = new MutableLiveData<>();
    }

    /**
     * Called from the page transformer in bindIndicator and forwards to the private
     * postPagerMeasure.
     */
    public static void requestPagerMeasure(QaClassifyViewModel model, View view, ViewPager2 pager) {
        model.postPagerMeasure(view, pager);
    }

    /**
     * Forwards each ViewPager2 scroll, state and selection event to the indicator, so its
     * highlight tracks swipes as well as taps.
     */
    private void bindIndicator(final MagicIndicator magicIndicator, final ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Swiping is switched back on with every page selection.
                pager.setUserInputEnabled(true);
                QaClassifyViewModel.notifyPageChosen(QaClassifyViewModel.this, position);
            }
        });
        // The transformer is called for pages as they scroll; only the settled current page
        // (position 0) triggers a height re-measure.
        pager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {
                if (position == 0f) {
                    QaClassifyViewModel.requestPagerMeasure(QaClassifyViewModel.this, view, pager);
                }
            }
        });
    }

    private List<TabItem> buildTabs(List<QaClassifyBean> classifies) {
        List<TabItem> tabs = new ArrayList<>();
        if (classifies != null) {
            for (int i = 0; i < classifies.size(); i++) {
                TabItem item = new TabItem();
                BaseTabTitleBean titleBean = new BaseTabTitleBean();
                QaClassifyBean classifyBean = classifies.get(i);
                if (classifyBean != null) {
                    String name = classifyBean.getQuestionCategoryName();
                    Integer categoryId = classifyBean.getQuestionCategoryId();
                    // Entries with a blank name or without an id are skipped, as are null entries,
                    // so the tab count can be smaller than the input: three categories where one
                    // name is blank give two tabs.
                    if (StringUtils.isNotBlank(name) && categoryId != null) {
                        titleBean.setName(name);
                        // Each tab owns a new fragment bound to its own category id.
                        QaClassifyFragment fragment = QaClassifyFragment.newInstance(categoryId);
                        item.setTitleBean(titleBean);
                        item.setFragment(fragment);
                        tabs.add(item);
                    }
                }
            }
        }
        return tabs;
    }

    private void onPageChosen(int position) {
    }

    // Resizes the pager to the measured height of the given page.
    private static void measurePager(View view, ViewPager2 pager) {
        // The width is fixed to the page's current width and the height is left unconstrained, so
        // getMeasuredHeight returns the height the content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout params are replaced only when the height differs, which avoids a layout request
        // each time a page of equal height settles.
        if (pager.getLayoutParams().height != view.getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
            layoutParams.height = view.getMeasuredHeight();
            pager.setLayoutParams(layoutParams);
        }
    }

    private void setTabs(List<TabItem> tabs) {
        getTabs().setValue(tabs);
    }

    private void postPagerMeasure(final View view, final ViewPager2 pager) {
        // Measuring is deferred with post, so it runs after the transformer callback returns and
        // not during the pager's scroll handling.
        view.post(new Runnable() {
            @Override
            public final void run() {
                QaClassifyViewModel.measurePager(view, pager);
            }
        });
    }

    public static void notifyPageChosen(QaClassifyViewModel model, int page) {
        model.onPageChosen(page);
    }

    /**
     * Does nothing until initPresenter has run. A pageSize of 1000 fetches the categories in a
     * single request, because only one page is ever read.
     */
    public void loadTabs() {
        if (this.presenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNo", 1);
            params.put("pageSize", 1000);
            this.presenter.loadClassifyItems(params);
        }
    }

    public MutableLiveData<List<TabItem>> getTabs() {
        return this.categoryTabs;
    }

    public void initPresenter() {
        this.presenter = new QaClassifyPresenter(this);
    }

    public void setupPager(FragmentActivity fragmentActivity, ViewPager2 pager2) {
        // Must run before bindTabs, which uses pagerAdapter directly.
        this.pagerAdapter = new QaClassifyViewPager2(fragmentActivity);
        pager2.setAdapter(this.pagerAdapter);
    }

    public void bindTabs(ViewPager2 viewPager, MagicIndicator magicIndicator, List<TabItem> items) {
        // The adapter is filled before the indicator is bound, so both work from the same item
        // list.
        this.pagerAdapter.replaceItems(items);
        TabIndicatorHelper.getInstance().bindViewPager2(items, viewPager, magicIndicator);
        bindIndicator(magicIndicator, viewPager);
    }

    @Override
    public void onTabsResponse(@Nullable BaseNetResponse<BaseTotalBean<QaClassifyBean>> response) {
        if (response != null && response.getResult()) {
            BaseTotalBean<QaClassifyBean> totalBean = response.getData();
            if (totalBean != null) {
                List<QaClassifyBean> classifyBeans = totalBean.getList();
                // A missing or empty list leaves the current tabs untouched; an empty list is
                // never published.
                if (classifyBeans != null && classifyBeans.size() > 0) {
                    setTabs(buildTabs(classifyBeans));
                }
            }
        }
    }
}
