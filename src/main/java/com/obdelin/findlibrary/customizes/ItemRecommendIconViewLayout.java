/*
 * Shows a titled row of function icons in a horizontal RecyclerView and handles taps on them.
 * bindData fills the title, subtitle and icon list from a RecFunctionIconBean and stores its
 * category name. The adapter calls back into onItemClick, which opens the target. When both the
 * category and the icon name are present, it also records the click in analytics.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.RecIconViewAdapter;
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.find.AppFunctionIconsBean;
import com.belsaren.bean.find.RecFunctionIconBean;

import analytics2.ActivityAnalytics;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemRecommendIconViewLayout extends FrameLayout implements RecIconViewAdapter.OnIconClickListener {

    private Context context;

    private RecyclerView recyclerView;
    private RecIconViewAdapter adapter;

    private TextView titleNameView;
    private TextView subTitleView;

    /**
     * Category name from the last bindData; analytics is skipped while it is blank, including
     * before any bind.
     */
    private String categoryName;

    public ItemRecommendIconViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemRecommendIconViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemRecommendIconViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initExtras() {

    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_icon_view_layoyt, this);
        recyclerView = view.findViewById(R.id.recycler_icon_view);
        titleNameView = view.findViewById(R.id.tv_title_name);
        subTitleView = view.findViewById(R.id.tv_sub_title_name);
    }

    /**
     * Uses a horizontal linear layout, and this view itself is the adapter's click listener.
     */
    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new RecIconViewAdapter(context);
        adapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Views are looked up before setupRecycler uses recyclerView.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initExtras();
        setupRecycler();
    }

    @Override
    public void onItemClick(AppFunctionIconsBean data, int position) {
        // When the adapter reports position 2, the tap wraps the bean's second trigger type and
        // value in a LinkBean and reports secondFunctionIconName. Every other position hands the
        // whole bean to handleAppFunctionIcon and reports functionIconName. Example: categoryName
        // "Tools" with a blank icon name routes the tap but tracks nothing.
        if (position == 2) {
            if (data != null) {
                Integer secondTriggerType = data.getSecondTriggerType();
                String secondTriggerValue = data.getSecondTriggerValue();
                LinkBean bean = new LinkBean();
                bean.setLinkType(secondTriggerType);
                bean.setLinkValue(secondTriggerValue);
                AppRouteNavigator.openLink(bean);
            }
            if (data != null) {
                String secondFunctionIconName = data.getSecondFunctionIconName();
                if (StringUtils.isNotBlank(categoryName) && StringUtils.isNotBlank(secondFunctionIconName)) {
                    //埋点
                    ActivityAnalytics.getInstance().trackFunctionIconClick(categoryName, secondFunctionIconName);
                }
            }
        } else {
            // data is passed through as is, including null.
            AppRouteNavigator.handleAppFunctionIcon(data);
            if (data != null) {
                String functionIconName = data.getFunctionIconName();
                if (StringUtils.isNotBlank(categoryName) && StringUtils.isNotBlank(functionIconName)) {
                    //埋点
                    ActivityAnalytics.getInstance().trackFunctionIconClick(categoryName, functionIconName);
                }
            }
        }
    }

    public void bindData(RecFunctionIconBean data) {
        // A null bean changes nothing. Title and subtitle are always overwritten, but a null icon
        // list keeps the icons already in the adapter.
        if (data != null) {
            categoryName = data.getCategoryName();
            titleNameView.setText(data.getAppShowName());
            subTitleView.setText(data.getSubName());
            List<AppFunctionIconsBean> appFunctionIcons = data.getAppFunctionIcons();
            if (appFunctionIcons != null) {
                adapter.setIcons(appFunctionIcons);
            }
        }
    }
}
