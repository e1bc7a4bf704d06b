/*
 * Shows a block of topics: an optional title, an optional "more" link and a horizontally scrolling
 * list of topics. init inflates the layout, binds the throttled "more" click and builds the list
 * with this view as the topic click listener. bindData fills the list and sets title and
 * visibility from the community bean; tapping a topic opens its detail page, and "more" opens the
 * topic list.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.obdelin.findlibrary.Providers.FindRecyclerViewProvider;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.ColumnTopicAdapter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.BaseFindCommunityBean;
import com.belsaren.bean.find.TopicVoBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

import app.util.function.ActionConsumer;

public class ColumnTopicViewLayout extends FrameLayout implements ColumnTopicAdapter.TopicClickListener {

    private Context context;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ColumnTopicAdapter adapter;
    private LinearLayout moreLayout;

    public ColumnTopicViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void bindMoreClick() {
        // Only the first tap in each 500 ms window is handled. It opens the topic list with an
        // empty RouterBean, so nothing from the bound data is passed along.
        RxView.clicks(moreLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RouterBean routerBean = new RouterBean();
                AppRouteNavigator.openTopicList(routerBean);
            }
        });
    }

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_column_topic_view_layout,this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_topic_view);
        titleView = (TextView) view.findViewById(R.id.tv_title_name);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_topic_more);
    }

    private void initRecyclerView(){
        // Vertical scrolling is turned off, so the row scrolls only sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new ColumnTopicAdapter(context);
        adapter.setTopicAdapterListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        FindRecyclerViewProvider.INSTANCE.onRecyclerSlideTouch(recyclerView);

    }

    /**
     * Views are looked up first because both the click binding and the list setup need them.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        bindMoreClick();
        initRecyclerView();
    }

    @Override
    public void onTopicClick(int position, TopicVoBean item) {
        if(item != null){
            RouterBean routerBean = new RouterBean();
            routerBean.setRouterId(item.getTopicId());
            routerBean.setRouterType("normal_topic_detail_type");
            AppRouteNavigator.openTopicDetail(routerBean);
        }
    }

    /**
     * A null bean changes nothing. A null topic list keeps the current items, and a blank title
     * keeps the current text.
     */
    public void bindData(BaseFindCommunityBean bean){
        if(bean != null){
            List<TopicVoBean> topicVoList = bean.getTopicVoList();
            if(topicVoList != null){
                adapter.replaceTopics(topicVoList);
            }

            String title = bean.getOperationTitle();
            if(isNotBlank(title)){
                titleView.setText(title);
            }

            int showHeader = bean.getShowHeader();
            // INVISIBLE hides the title but keeps its space, so the header row keeps its height
            // while "more" is shown.
            if(showHeader == 1) {
                titleView.setVisibility(VISIBLE);
            } else {
                titleView.setVisibility(INVISIBLE);
            }

            int showMore = bean.getShowMore();
            if(showMore == 1) {
                moreLayout.setVisibility(VISIBLE);
            } else {
                moreLayout.setVisibility(GONE);
            }

            // When both flags are 0, the title is also made GONE, so the whole header collapses.
            // For example, showHeader 0 with showMore 1 leaves a blank gap where the title was,
            // while 0 and 0 removes it. A value such as 2 in either flag does not trigger this
            // collapse.
            if(showHeader == 0 && showMore == 0) {

                titleView.setVisibility(GONE);
                moreLayout.setVisibility(GONE);
            }
        }
    }

    public ColumnTopicViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnTopicViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
