/*
 * Shows one special topic: a title, a description, a horizontal strip of its articles and a more
 * link. setSpecialTopic stores the topic id and passes the article list to a ZoneOneAdapter.
 * Article taps come back through onItemClick and go to the router, while the more link builds a
 * RouterBean from the stored id. Constructors inflate the views first, because the click binding
 * and the adapter setup both use the view fields.
 */
package com.belsaren.tab.carlibrary.customizes;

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
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ZoneOneAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ZoneOneViewLayout extends FrameLayout implements ZoneOneAdapter.ZoneOneItemClickListener {

    private Context context;

    private TextView titleView;
    private TextView valueView;
    private LinearLayout moreLayout;
    private RecyclerView recyclerView;

    private ZoneOneAdapter adapter;

    /**
     * Null until setSpecialTopic supplies a topic with an id; while it is null, the more link does
     * nothing.
     */
    private Integer specialId;

    public ZoneOneViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZoneOneViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoneOneViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindClicks() {
        // Taps within 500 ms of an accepted one are dropped; the id is read at tap time, so it
        // reflects the latest setSpecialTopic call.
        RxView.clicks(moreLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (specialId != null) {
                            RouterBean bean = new RouterBean();
                            bean.setRouterId(specialId);
                            AppRouteNavigator.openSpecialTopicMore(bean);
                        }
                    }
                });
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_one_view_layout,this);
        titleView = view.findViewById(R.id.tv_zone_title_name);
        valueView = view.findViewById(R.id.tv_zone_value);
        moreLayout = view.findViewById(R.id.ll_zone_item_more);
        recyclerView = view.findViewById(R.id.recycler_zone_one_view);

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the articles scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adapter
        adapter = new ZoneOneAdapter(context);
        adapter.setListener(this);
        // set
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        bindClicks();
        initRecycler();
    }

    @Override
    public void onItemClick(SpecialArticleListBean model) {
        // A null model from the adapter is ignored; otherwise the whole article bean is handed to
        // AppRouteNavigator.handleSpecialArticle.
        if (model != null) {
            AppRouteNavigator.handleSpecialArticle(model);
        }
    }

    /**
     * A null topic is ignored entirely. The id is copied unconditionally, so a topic without an id
     * disables the more link, while a blank title or description keeps the text already shown.
     */
    public void setSpecialTopic(SpecialTopicBean specialTopicBean) {
        if (specialTopicBean != null) {
            // id
            Integer specialId = specialTopicBean.getSpecialId();
            this.specialId = specialId;
            String title = specialTopicBean.getSpecialName();
            String info = specialTopicBean.getSpecialDesc();
            if (StringUtils.isNotBlank(title))
                titleView.setText(title);
            if (StringUtils.isNotBlank(info))
                valueView.setText(info);
            // 数据处理
            List<SpecialArticleListBean> items = specialTopicBean.getSpecialArticleList();
            // The list goes to the adapter as returned, null included, unlike ZoneThreeViewLayout,
            // which skips a null list.
            adapter.setItems(items);
        }
    }

}
