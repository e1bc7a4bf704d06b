/*
 * Shows traffic usage in MB as two line charts that can be dragged sideways, one keyed by day and
 * one by month, above two tabs that set the view model's isLoading flag. initParams injects
 * dependencies. initData starts the view model's loads, registers LiveData observers and then
 * applies the fixed chart styling. Each chart observer rebuilds its chart from a map of x position
 * to usage, and an over-limit flag recolours the usage hints and values. The layout reaches the
 * back action and the description and limit dialogs through the ClickHandler set on the binding.
 */
package com.galrato.module.service.ui.traffic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityFlowServiceBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Route(path = "/service/service_flow_service_activity")
public class FlowServiceActivity extends BaseActivity<ActivityFlowServiceBinding, FlowServiceViewModel> {

    /**
     * A single handler instance, bound into the layout in initViews; its methods are the targets
     * for the back, description and limit actions.
     */
    public ClickHandler handler = new ClickHandler();

    @Override
    public void initParams() {
        // Builds the service Dagger component from the application-wide component plus a module
        // wrapping this activity, then injects into this activity.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        getBinding().setListener(handler);
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return getString(R.string.service_traffic_service);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_service;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel.loadConfig();
        viewModel.loadFlowCardNum();
        // Copies the shared state store's limit-enabled flag into the view model's own
        // limitEnabled each time it changes, for as long as this activity's lifecycle is active.
        viewModel.getDataManager2().getStateStore().getLimitEnabled().observe(this, aBoolean -> viewModel.limitEnabled.setValue(aBoolean));
        {
            // Tab order matters: the daily tab is index 0 and the monthly tab is index 1, which
            // the listener below relies on.
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(R.string.service_traffic_daily_flow));
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(R.string.service_traffic_monthly_flow));
            getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // isLoading is true only while the monthly tab (index 1) is selected and false
                    // for the daily tab; reselecting or unselecting a tab changes nothing.
                    viewModel.isLoading.setValue(tab.getPosition() == 1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Both datasets are requested up front, so switching tabs never starts a new load.
            viewModel.loadDayFlow();
            viewModel.loadMonthFlow();
            // Each emitted map replaces that chart's data; the update methods ignore null or empty
            // maps, leaving whatever the chart already shows.
            viewModel.dayFlows.observe(this, FlowServiceActivity.this::updateDailyChart);
            viewModel.monthFlows.observe(this, FlowServiceActivity.this::updateMonthlyChart);

            // When over the limit, both hints get the red over-limit text and both used values
            // turn red; otherwise the plain hint and the normal highlight colour are restored, so
            // each branch fully undoes the other. tvDayMonthHint always receives the same text as
            // tvDayUsedHint.
            viewModel.monthOverLimit.observe(this, aBoolean -> {
                if (aBoolean) {
                    getBinding().tvDayUsedHint.setText(CommonUtil.buildDualHighlight(
                            getString(R.string.service_traffic_used_over_hint),
                            getString(R.string.service_traffic_used_over_hint1),
                            getString(R.string.service_traffic_used_over_hint2),
                            getResources().getColor(R.color.red),
                            getResources().getColor(R.color.red)
                    ));
                    getBinding().tvDayMonthHint.setText(CommonUtil.buildDualHighlight(
                            getString(R.string.service_traffic_used_over_hint),
                            getString(R.string.service_traffic_used_over_hint1),
                            getString(R.string.service_traffic_used_over_hint2),
                            getResources().getColor(R.color.red),
                            getResources().getColor(R.color.red)
                    ));
                    getBinding().tvDayUsedValue.setTextColor(getResources().getColor(R.color.red));
                    getBinding().tvMonthUsedValue.setTextColor(getResources().getColor(R.color.red));
                } else {
                    getBinding().tvDayUsedHint.setText(getString(R.string.service_traffic_used_hint));
                    getBinding().tvDayMonthHint.setText(getString(R.string.service_traffic_used_hint));
                    getBinding().tvDayUsedValue.setTextColor(getResources().getColor(R.color.service_title_hl_color));
                    getBinding().tvMonthUsedValue.setTextColor(getResources().getColor(R.color.service_title_hl_color));
                }
            });


            // Styling is applied separately from the data, so later updates only swap in new
            // LineData.
            setupDailyChart();
            setupMonthlyChart();
        }
    }

    /**
     * Only the left axis is drawn, with its minimum fixed at 0. The bottom x axis steps by whole
     * units so labels fall on the integer day keys. Dragging pans, pinch scaling is off, and
     * dragging does not move the highlighted point.
     */
    private void setupDailyChart() {
        getBinding().chartDay.getAxisRight().setEnabled(false);
        getBinding().chartDay.getAxisRight().setTextSize(12);
        getBinding().chartDay.getAxisRight().setTextColor(getResources().getColor(R.color.service_flow_text_40));
        getBinding().chartDay.getAxisRight().setDrawAxisLine(false);
        getBinding().chartDay.getAxisRight().setAxisMinimum(0);
        getBinding().chartDay.getAxisLeft().setAxisMinimum(0);
        getBinding().chartDay.getAxisRight().setLabelCount(5, true);
        getBinding().chartDay.getXAxis().setDrawGridLines(false);
        getBinding().chartDay.getXAxis().setAxisLineWidth(2);
        getBinding().chartDay.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getBinding().chartDay.getXAxis().setGranularity(1.0f);
        getBinding().chartDay.getXAxis().setLabelCount(5, false);
        getBinding().chartDay.getXAxis().setTextSize(12);
        getBinding().chartDay.getXAxis().setTextColor(getResources().getColor(R.color.service_flow_text_40));
        getBinding().chartDay.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The rightmost axis value gets the last-day label instead of a number; every
                // other value is truncated to an int, so 14.0 shows as "14". The check is an exact
                // float comparison with the computed axis maximum.
                if (value == axis.mAxisMaximum) {
                    return getString(R.string.service_flow_last_day);
                }
                return String.valueOf((int) value);
            }
        });
        {
            getBinding().chartDay.setDragEnabled(true);
            getBinding().chartDay.setScaleEnabled(false);
            getBinding().chartDay.setHighlightPerDragEnabled(false);
            getBinding().chartDay.getLegend().setEnabled(false);
            getBinding().chartDay.getDescription().setEnabled(false);
            getBinding().chartDay.setNoDataText(getString(R.string.service_flow_empty_hint));
            getBinding().chartDay.setNoDataTextColor(getResources().getColor(R.color.service_flow_text_40));
        }
        {
            // The marker gets the MB suffix and is bound to this chart, which lets it position
            // itself inside the chart's bounds when a point is highlighted.
            FlowMarkerView view = new FlowMarkerView(this, R.layout.item_flow_point);
            view.setSuffixStr("MB");
            view.setChartView(getBinding().chartDay);
            getBinding().chartDay.setMarker(view);
        }
    }

    /**
     * Same styling as the daily chart except for the x-axis labels, which name months.
     */
    private void setupMonthlyChart() {
        getBinding().chartMonth.getAxisRight().setEnabled(false);
        getBinding().chartMonth.getAxisRight().setTextSize(12);
        getBinding().chartMonth.getAxisRight().setTextColor(getResources().getColor(R.color.service_flow_text_40));
        getBinding().chartMonth.getAxisRight().setDrawAxisLine(false);
        getBinding().chartMonth.getAxisRight().setAxisMinimum(0);
        getBinding().chartMonth.getAxisLeft().setAxisMinimum(0);
        getBinding().chartMonth.getAxisRight().setLabelCount(5, true);
        getBinding().chartMonth.getXAxis().setDrawGridLines(false);
        getBinding().chartMonth.getXAxis().setAxisLineWidth(2);
        getBinding().chartMonth.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getBinding().chartMonth.getXAxis().setGranularity(1.0f);
        getBinding().chartMonth.getXAxis().setLabelCount(5, false);
        getBinding().chartMonth.getXAxis().setTextSize(12);
        getBinding().chartMonth.getXAxis().setTextColor(getResources().getColor(R.color.service_flow_text_40));
        getBinding().chartMonth.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Zero and negative keys wrap around, so a value v ≤ 0 is shown as v + 12: 0
                // becomes 12, -2 becomes 10, and 3 stays 3. The axis maximum shows the
                // current-month label instead.
                if (value == axis.mAxisMaximum) {
                    return getString(R.string.service_flow_cur_month);
                }
                if (value <= 0) {
                    return String.format("%d月", (int) value + 12);
                }
                return String.format("%d月", (int) value);
            }
        });
        {
            getBinding().chartMonth.setDragEnabled(true);
            getBinding().chartMonth.setScaleEnabled(false);
            getBinding().chartMonth.setHighlightPerDragEnabled(false);
            getBinding().chartMonth.getLegend().setEnabled(false);
            getBinding().chartMonth.getDescription().setEnabled(false);
            getBinding().chartMonth.setNoDataText(getString(R.string.service_flow_empty_hint));
            getBinding().chartMonth.setNoDataTextColor(getResources().getColor(R.color.service_flow_text_40));
        }
        {
            FlowMarkerView view = new FlowMarkerView(this, R.layout.item_flow_point);
            view.setSuffixStr("MB");
            view.setChartView(getBinding().chartMonth);
            getBinding().chartMonth.setMarker(view);
        }
    }

    /**
     * Turns a map of day to usage into one filled line dataset. Null or empty input returns early,
     * so the previous content or the no-data text stays on screen.
     */
    private void updateDailyChart(Map<Integer, Float> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<Integer, Float> entry : data.entrySet()) {
            entries.add(new Entry(entry.getKey(), entry.getValue()));
        }
        // Map iteration order is not guaranteed, and the line chart expects entries in ascending x
        // order, so the entries are sorted by x before the dataset is built.
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataSet = new LineDataSet(entries, "day");

        {
            dataSet.setColor(Color.parseColor("#2878B9"));
            dataSet.setLineWidth(1.6f);
            dataSet.setCircleRadius(3.1f);
            dataSet.setCircleHoleColor(Color.parseColor("#2878B9"));
            dataSet.setCircleHoleRadius(2.5f);
            dataSet.setDrawValues(false);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighLightColor(getResources().getColor(R.color.service_title_hl_color));
            dataSet.setHighlightLineWidth(1.3f);
            dataSet.setCircleColor(getResources().getColor(R.color.service_title_hl_color));
            dataSet.setDrawVerticalHighlightIndicator(false);
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.service_flow_chart_fill));
        }
        LineData lineData = new LineData(dataSet);
        getBinding().chartDay.setData(lineData);
        // This must come after setData because the visible range depends on the loaded data. At
        // most 5 x units show at once, and the view then scrolls to the axis maximum so the newest
        // point is visible; the user drags to reach older points.
        getBinding().chartDay.setVisibleXRangeMaximum(5);
        getBinding().chartDay.moveViewToX(getBinding().chartDay.getXAxis().mAxisMaximum);
        getBinding().chartDay.setExtraOffsets(4, 4, 4, 4);
        // Only the daily chart animates; the monthly update draws at once.
        getBinding().chartDay.animateX(1200);
    }

    /**
     * Mirrors updateDailyChart for month keys, which may be zero or negative and still sort ahead
     * of the positive ones.
     */
    private void updateMonthlyChart(Map<Integer, Float> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<Integer, Float> entry : data.entrySet()) {
            entries.add(new Entry(entry.getKey(), entry.getValue()));
        }
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataSet = new LineDataSet(entries, "month");

        {
            dataSet.setColor(Color.parseColor("#2878B9"));
            dataSet.setLineWidth(1.6f);
            dataSet.setCircleRadius(3.1f);
            dataSet.setCircleHoleColor(Color.parseColor("#2878B9"));
            dataSet.setCircleHoleRadius(2.5f);
            dataSet.setDrawValues(false);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighLightColor(getResources().getColor(R.color.service_title_hl_color));
            dataSet.setHighlightLineWidth(1.3f);
            dataSet.setCircleColor(getResources().getColor(R.color.service_title_hl_color));
            dataSet.setDrawVerticalHighlightIndicator(false);
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.service_flow_chart_fill));
        }
        LineData lineData = new LineData(dataSet);
        getBinding().chartMonth.setData(lineData);
        getBinding().chartMonth.setVisibleXRangeMaximum(5);
        getBinding().chartMonth.moveViewToX(getBinding().chartMonth.getXAxis().mAxisMaximum);
        getBinding().chartMonth.setExtraOffsets(4, 4, 4, 4);
    }

    /**
     * The layout binding calls these methods; each forwards to the activity, so the binding needs
     * only this one object.
     */
    public class ClickHandler {
        public void onBack() {
            FlowServiceActivity.this.onBackPressed();
        }

        public void onDescriptionClick() {
            openDescriptionDialog();
        }

        public void onLimitClick() {
            openLimitDialog();
        }
    }

    /**
     * Each dialog is created on first open and reused afterwards, so it lives as long as the
     * activity.
     */
    private TrafficDescriptionDialogFragment descriptionDialog;
    private TrafficLimitDialogFragment limitDialog;

    private void openDescriptionDialog() {
        if (descriptionDialog == null) {
            // The card number is read once, when the dialog is first created; later opens reuse
            // this instance and keep that value.
            descriptionDialog = new TrafficDescriptionDialogFragment(viewModel.flowCardNum.getValue());
        }
        descriptionDialog.show(getSupportFragmentManager(), "description");
    }

    private void openLimitDialog() {
        if (limitDialog == null) {
            // The limit dialog shares this activity's view model instance rather than a copy of
            // its values.
            limitDialog = new TrafficLimitDialogFragment(viewModel);
        }
        limitDialog.show(getSupportFragmentManager(), "limit");
    }
}
