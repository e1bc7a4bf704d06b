/*
 * Report screen for a date range, driven by a query mode. On view setup it reads the mode and the
 * start and end dates from its navigation arguments, stores them in the view model, writes the
 * date label and starts the loads that fit the mode. The nested click handler is bound into the
 * layout. It opens a date dialog chosen by the stored mode and sends the picked dates back through
 * the same showDateRange path. It also navigates up, or to the detail screen with a tapped list
 * item. Status strings from the view model are copied into statusText for display.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentTrackReportBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.TrackReportViewModel;

import java.util.Calendar;

public class TrackReportFragment extends BaseFragment<FragmentTrackReportBinding, TrackReportViewModel> {
    /**
     * Handed to the layout in bindExtraVariables, so its methods are what the layout's click
     * bindings call.
     */
    public ReportClickHandler clickHandler = new ReportClickHandler();
    @Override
    public void initViews(@NonNull View view, Bundle savedInstanceState) {

        // The arguments are used once. Clearing them below means a later initViews on this
        // instance skips this block, so dates picked from a dialog are not reset to the original
        // ones.
        if (getArguments() != null) {
            int type = TrackListFragmentArgs.fromBundle(getArguments()).getType();
            // queryMode is read again later by onPickDateClicked to choose the dialog, and by both
            // dialog callbacks to choose the label and loads.
            viewModel.queryMode.setValue(TrackListFragmentArgs.fromBundle(getArguments()).getType());

            // Each date part is parsed from the same bundle again. All six are passed even for
            // single-date modes, and showDateRange decides which ones show.
            showDateRange(type, TrackListFragmentArgs.fromBundle(getArguments()).getYear(),TrackListFragmentArgs.fromBundle(getArguments()).getMonth(),TrackListFragmentArgs.fromBundle(getArguments()).getDay(),
                    TrackListFragmentArgs.fromBundle(getArguments()).getEndYear(),TrackListFragmentArgs.fromBundle(getArguments()).getEndMonth(),TrackListFragmentArgs.fromBundle(getArguments()).getEndDay());
            setArguments(null);
        }



        // Forwards every status string from the view model into statusText, which the bound layout
        // can display.
        viewModel.observeStatus(this, new Observer<String>() {
            @Override
            public void onChanged(String resource) {
                viewModel.statusText.setValue(resource);
            }
        });
    }

    @Override
    public void initArguments() {
        // Builds a new component from the application's app component, with a module holding this
        // fragment, then injects into it.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_report;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Sets the layout's clickHandler variable, next to the viewModel variable chosen by
        // getBindingVariableId.
        getBinding().setClickHandler(clickHandler);
    }
    /**
     * Writes all six date parts into the view model first, then sets the label and starts the
     * loads for the type. showRecentMonthsDialog's callback reads the stored end date back from
     * here.
     */
    private void showDateRange(int type, int year, int month, int day, int endYear, int endMonth, int endDay) {

        viewModel.startYear.setValue(year);
        viewModel.startMonth.setValue(month);
        viewModel.startDay.setValue(day);
        viewModel.endYear.setValue(endYear);
        viewModel.endMonth.setValue(endMonth);
        viewModel.endDay.setValue(endDay);

        Log.i("TAG", year + " " + month + " "+ day);
        // Mode 0 uses the month label from a string resource that takes year and month. It loads
        // daily counts where the other modes load track counts.
        if(type == 0) { // 当前月
            getBinding().tvDate.setText(getString(R.string.service_track_report_cur_month, year, month));
            viewModel.loadDailyCount();
            viewModel.loadMaxStats();
        } else if(type == 1) { // 单日
            // The format puts the Chinese year, month and day markers after each number.
            getBinding().tvDate.setText(String.format("%d年%d月%d日", year, month, day));
            viewModel.loadTrackCount();
            viewModel.loadMaxStats();
        } else {
            viewModel.loadTrackCount();
            viewModel.loadMaxStats();
            getBinding().tvDate.setText(String.format("%d年%d月%d日 至 %d年%d月%d日", year, month, day, endYear, endMonth, endDay));
        }
    }


    /**
     * Non-static inner class, so it can reach the fragment's viewModel, showDateRange and
     * requireContext.
     */
    public class ReportClickHandler {
        public void navigateBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        /**
         * Mode 1 gets the single-date dialog, and every other mode gets the range dialog. The
         * stored Integer is unboxed here.
         */
        public void onPickDateClicked(View view) {
            int type = viewModel.queryMode.getValue();
            if(type == 1) {
                showRecentMonthsDialog(view);
            } else
                showSelfSelectDialog(view);
        }

        private void showRecentMonthsDialog(View view) {
            // Three one-month steps can clamp the day at each step, so from a 31st, passing
            // February leaves day 28 or 29. The lower bound can therefore be a few days later than
            // the single three-month step in showSelfSelectDialog.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);
            calendar.add(Calendar.MONTH, -1);
            calendar.add(Calendar.MONTH, -1);
            // Passes an empty title and the lower and upper bounds in epoch milliseconds, with now
            // as the upper bound.
            DateSelectDialog dateSelectDialog = new DateSelectDialog(viewModel,
                    requireContext(),  "", calendar.getTimeInMillis(), Calendar.getInstance().getTimeInMillis(),
                    dateBean -> {
                        // Only the start date comes from the dialog. The end date is re-read from
                        // the view model, so it keeps its last stored value.
                        showDateRange(viewModel.queryMode.getValue(), dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(),
                                viewModel.endYear.getValue(), viewModel.endMonth.getValue(), viewModel.endDay.getValue());
                        // The callback type must return a value, so null is returned.
                        return null;
                    });
            dateSelectDialog.show();
        }

        private void showSelfSelectDialog(View view) {
            Calendar calendar = Calendar.getInstance();
            // Lower bound is three months before now in a single calendar step.
            calendar.add(Calendar.MONTH, -3);
            DateSelfSelectDialog dateSelectDialog = new DateSelfSelectDialog(requireContext(), "",
                    calendar.getTimeInMillis(), Calendar.getInstance().getTimeInMillis(),
                    dateBean -> {
                        // Both start and end come from the dialog's result.
                        showDateRange(viewModel.queryMode.getValue(), dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(),
                                dateBean.getEndYear(),dateBean.getEndMonth(),dateBean.getEndDay());
                        return null;
                    });
            dateSelectDialog.show();
        }

        public void openTrackDetail(View view, TrackListBean.ListBean listBean) {
            // A null item does nothing, so no navigation happens.
            if(listBean == null) return;
            // The detail arguments are built with the TrackListFragmentArgs builder, carrying only
            // the tapped item.
            Bundle bundle = new TrackListFragmentArgs.Builder()
                    .setTrackListBean(listBean)
                    .build().toBundle();
            // Navigates with the raw action id and this bundle, not through
            // TrackReportFragmentDirections.
            Navigation.findNavController(view).navigate(R.id.action_trackReportFragment_to_trackDetailFragment, bundle);
        }
    }
}
