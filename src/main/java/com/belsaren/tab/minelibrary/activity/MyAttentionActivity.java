/*
 * Hosts two swipeable pages, a follow list and a fan list, under a two-tab strip, and paired
 * listeners keep the tab and the page in step. initParams runs dependency injection, initViews
 * hands the binding a RefreshSignal as its event listener, and initData reads an optional
 * RouterBean from the Intent to choose the title and the starting tab. Without that extra, the
 * screen titles itself as the user's own list and opens on the first tab.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.google.android.material.tabs.TabLayout;
import com.belsaren.bean.RouterBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityMyAttentionBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.belsaren.tab.minelibrary.model.MineMyAttentionModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/mineModule/mine_myattention_activity")
public class MyAttentionActivity extends BaseActivity<ActivityMyAttentionBinding, MineMyAttentionModel> {

    /**
     * Has no members; only its instance matters, handed to the binding as event listener.
     */
    public class RefreshSignal {
    }


    private AttentionListFragment attentionFragment;
    private FansListFragment fansFragment;

    /**
     * Filled from the Intent extra in initData; stays null when the extra is absent.
     */
    public RouterBean routerBean;
    /**
     * Index of the starting tab: 0 for the follow list, 1 for the fan list. Keeps its default of 0
     * when no RouterBean arrives.
     */
    private int routerId;
    private String titleName;


    @Override
    public void initParams() {
        // Builds the component from the application's component plus a view-model provider tied to
        // this activity, then injects into this activity.
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectMyAttentionActivity(this);
    }

    @Override
    public void initViews() {
        // Hands the binding the activity's single refreshSignal instance as its eventListener
        // variable.
        getBinding().setEventListener(refreshSignal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        routerBean = (RouterBean) getIntent().getParcelableExtra("router_special_topic_more_type");
        // With a RouterBean titled A, the title becomes A的关注; a missing bean or a blank title
        // gives 我的关注.
        if (routerBean != null) {
            routerId = routerBean.getRouterId();
            titleName = routerBean.getTitleName();
        }



        ((TextView) getBinding().llTitleBar.findViewById(R.id.main_title)).setText((StringUtils.isNotBlank(titleName)) ? titleName + "的关注" : "我的关注");
        getBinding().llTitleBar.findViewById(R.id.main_back).setOnClickListener(this::onBackClick);


        getBinding().tabLayoutMyAttention.addTab(getBinding().tabLayoutMyAttention.newTab().setText("关注"));
        getBinding().tabLayoutMyAttention.addTab(getBinding().tabLayoutMyAttention.newTab().setText("粉丝"));
        // Swiping moves the tab indicator through the first listener, and tapping a tab moves the
        // pager through the second.
        getBinding().viewPagerAttention.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().tabLayoutMyAttention));
        getBinding().tabLayoutMyAttention.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(getBinding().viewPagerAttention));
        // The list order must match the tab order: index 0 is the follow list under 关注, index 1
        // the fan list under 粉丝.
        List<Fragment> attentionList = new ArrayList<>();
        fansFragment = createFansFragment();
        attentionFragment = new AttentionListFragment();
        attentionList.add(attentionFragment);
        attentionList.add(fansFragment);
        // Serves the two prebuilt fragment instances by position, so the count is always 2.
        getBinding().viewPagerAttention.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return attentionList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return attentionList.get(position);
            }
        });

        // routerId must be 0 or 1, because getTabAt returns null for any other index. Adding the
        // first tab already selected it, so 0 changes nothing, while 1 selects 粉丝 and the tab
        // listener moves the pager to the fan page.
        getBinding().tabLayoutMyAttention.getTabAt(routerId).select();

    }

    @NonNull
    private FansListFragment createFansFragment() {
        return new FansListFragment();
    }


    /**
     * Field initializers run at construction, before any lifecycle callback, so this is set by the
     * time initViews reads it.
     */
    public RefreshSignal refreshSignal = new RefreshSignal();


    private void onBackClick(View view) {
        finish();
    }

}
