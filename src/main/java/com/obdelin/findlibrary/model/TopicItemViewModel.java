/*
 * Builds the topic tabs from two parallel string-array resources and keeps a ViewPager and a
 * MagicIndicator in step. buildTopicTabs pairs each non-blank title with the code at the same
 * index, creates a TopicPopularFragment for each pair and stores the result in the topics field.
 * setupTabs hands a tab list to a TabIndicatorHelper, fetched on first use, and then adds a
 * listener that forwards every page event to the indicator.
 */
package com.obdelin.findlibrary.model;

import androidx.viewpager.widget.ViewPager;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.fragment.TopicPopularFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

import app.tabs.TabIndicatorHelper;

import app.tabs2.TabTitleBean;

public class TopicItemViewModel extends BaseViewModel {

    private List<TabTitleBean> topics = new ArrayList<>();
    private TabIndicatorHelper presenter;

    public TopicItemViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    // ViewPager 滑动时同步 MagicIndicator
    private void bindPagerToIndicator(ViewPager pager, MagicIndicator indicator) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                indicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicator.onPageScrollStateChanged(i);
            }
        });
    }

    // 获取话题文字数组
    private String[] getTopicTexts() {
        return getResources().getStringArray(R.array.array_tab_topic_view_text);
    }

    // 获取话题Code数组
    private String[] getTopicCodes() {
        return getResources().getStringArray(R.array.array_tab_topic_view_code);
    }

    /**
     * 构建话题 Tab 集合
     */
    public List<TabTitleBean> buildTopicTabs() {
        List<TabTitleBean> topicTabBeans = new ArrayList<>();
        String[] topicTexts = getTopicTexts();
        String[] topicCodes = getTopicCodes();
        // The loop is bounded by the titles array, so the codes array must be at least as long.
        // Blank titles are skipped, but the fragment still gets the resource index i. For example,
        // if title 1 is blank, the second tab's fragment receives index 2.
        for (int i = 0; i < topicTexts.length; i++) {
            String text = topicTexts[i];
            String code = topicCodes[i];
            if (StringUtils.isNotBlank(text)) {
                TopicPopularFragment fragment = TopicPopularFragment.newInstance(i, code);
                TabTitleBean tabTitleBean = new TabTitleBean(text, code, fragment);
                topicTabBeans.add(tabTitleBean);
            }
        }
        // The same topics instance is returned on every call, with its old contents replaced, so
        // earlier callers holding the list see the new tabs.
        topics.clear();
        topics.addAll(topicTabBeans);
        return topics;
    }

    public void setupTabs(List<TabTitleBean> tabTitleBeans, ViewPager viewPager, MagicIndicator indicator) {
        if (presenter == null) {
            presenter = TabIndicatorHelper.getInstance();
        }
        presenter.bindViewPager(tabTitleBeans, viewPager, indicator);
        // Each call registers a new listener on the pager, in addition to whatever the helper
        // bound.
        bindPagerToIndicator(viewPager, indicator);
    }

}
