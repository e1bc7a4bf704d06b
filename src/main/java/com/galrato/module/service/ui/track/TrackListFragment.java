/*
 * Shows a month-by-month track list as three pages (two months ago, last month, this month) in a
 * ViewPager kept in step with a TabLayout, and opens the report screen from toolbar actions. The
 * report is opened with type 0 for the shown page's month, type 1 for a single date picked in a
 * dialog, or type 2 for a picked date range. The selectMode and selectedPosition fields hold the
 * selection state; back presses, page changes and the more-menu clear it. The showEmpty LiveData
 * drives list or grid mode on every page and picks the menu variant.
 */
package com.galrato.module.service.ui.track;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.DateBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentTrackListBinding;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrackListFragment extends BaseFragment<FragmentTrackListBinding, TrackListViewModel> {
    public static final String TAG = TrackListFragment.class.getSimpleName();

    /**
     * Page fragments in tab order, oldest month first, so a pager position is also an index into
     * this list.
     */
    private List<TrackPageFragment> pages;
    /**
     * Kept in step with selectedPosition: selectMode is set true only by enterSelectMode, which
     * also stores a real page index, and every reset puts the pair back to false and -1.
     */
    private boolean selectMode = false;
    private int selectedPosition = -1;

    /**
     * Click handlers bound to the layout through bindExtraVariables; the two dialog helpers are
     * private and reached only through onDateClick and onSelfDateClick.
     */
    public class ToolbarActions {
        private void showDateDialog(View v) {
            Calendar end = Calendar.getInstance();
            // Three one-month steps move the earlier bound of the dialog three months before now,
            // the same span as showSelfSelectDialog.
            end.add(Calendar.MONTH, -1);
            end.add(Calendar.MONTH, -1);
            end.add(Calendar.MONTH, -1);
            final DateSelectDialog dateSelectDialog = new DateSelectDialog(TrackListFragment.this.viewModel, requireContext(),
                    "",
                    end.getTimeInMillis(), Calendar.getInstance().getTimeInMillis(),
                    new kotlin.jvm.functions.Function1<DateBean, kotlin.Unit>() {
                        @Override
                        public kotlin.Unit invoke(DateBean dateBean) {
                            // Type 1 marks a single-day report, so only year, month and day are
                            // set.
                            Bundle bundle = new TrackListFragmentArgs.Builder()
                                    .setYear(dateBean.getYear())
                                    .setMonth(dateBean.getMonth())
                                    .setDay(dateBean.getDay())
                                    .setType(1)
                                    .build().toBundle();
                            Navigation.findNavController(v).navigate(R.id.action_trackListFragment_to_trackReportFragment, bundle);
                            return null;
                        }
                    });
            dateSelectDialog.show();
        }

        private void showSelfSelectDialog(View v) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, -3);

            final DateSelfSelectDialog dateSelectDialog = new DateSelfSelectDialog(TrackListFragment.this.requireContext(),
                    "",
                    end.getTimeInMillis(), Calendar.getInstance().getTimeInMillis(),
                    new kotlin.jvm.functions.Function1<DateBean, kotlin.Unit>() {
                        @Override
                        public kotlin.Unit invoke(DateBean dateBean) {
                            // Type 2 marks a range report and carries both the start date and the
                            // end date from the dialog.
                            Bundle bundle = new TrackListFragmentArgs.Builder()
                                    .setYear(dateBean.getYear())
                                    .setMonth(dateBean.getMonth())
                                    .setDay(dateBean.getDay())
                                    .setEndYear(dateBean.getEndYear())
                                    .setEndMonth(dateBean.getEndMonth())
                                    .setEndDay(dateBean.getEndDay())
                                    .setType(2)
                                    .build().toBundle();
                            Navigation.findNavController(v).navigate(R.id.action_trackListFragment_to_trackReportFragment, bundle);
                            return null;
                        }
                    });
            dateSelectDialog.show();
        }

        /**
         * Same rule as the back-press callback in initViews: leave selection first, and finish the
         * activity only when nothing is selected.
         */
        public void onBackClick(View v) {
            if (selectMode) {
                resetSelection();
            } else {
                getActivity().finish();
            }
        }

        public void onReportClick(View v) {
            // The pager position indexes pages directly because the adapter serves pages in list
            // order.
            int year = pages.get(getBinding().viewPager.getCurrentItem()).getTrackViewModel().getYear();
            int month = pages.get(getBinding().viewPager.getCurrentItem()).getTrackViewModel().getMonth();
            // Type 0 asks for a whole-month report, so no day is set.
            Bundle bundle = new TrackListFragmentArgs.Builder()
                    .setYear(year)
                    .setMonth(month)
                    .setType(0)
                    .build().toBundle();
            Navigation.findNavController(v).navigate(R.id.action_trackListFragment_to_trackReportFragment, bundle);
        }

        public void onDateClick(View v) {
            showDateDialog(v);
        }

        public void onSelfDateClick(View v) {
            showSelfSelectDialog(v);
        }

        public void onMoreClick(View v) {
            final PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The delete-all item toggles edit mode on every page; any other item flips
                    // showEmpty, and the observer set up in initViews then pushes the new mode to
                    // every page.
                    if (item.getItemId() == R.id.menu_del_all) {
                        if (TrackListFragment.this.selectMode) {
                            selectMode = false;
                            selectedPosition = -1;

                            for (int i = 0; i < pages.size(); i++) {
                                pages.get(i).exitEditMode();
                            }
                        } else {
                            for (int i = 0; i < pages.size(); i++) {
                                pages.get(i).enterEditMode();
                            }
                        }
                    } else {
                        TrackListFragment.this.viewModel.showEmpty.setValue(!TrackListFragment.this.viewModel.showEmpty.getValue());
                    }
                    return true;
                }
            });

            // The menu comes from two flags: select mode picks a cancel variant, and showEmpty
            // being true picks the grid variant, which gives four possible menus.
            if (TrackListFragment.this.selectMode) {
                menu.getMenuInflater().inflate(TrackListFragment.this.viewModel.showEmpty.getValue() ? R.menu.menu_fragment_track_grid_cancel : R.menu.menu_fragment_track_list_cancel, menu.getMenu());
            } else {
                menu.getMenuInflater().inflate(TrackListFragment.this.viewModel.showEmpty.getValue() ? R.menu.menu_fragment_track_grid : R.menu.menu_fragment_track_list, menu.getMenu());
            }
            menu.show();
        }
    }

    public ToolbarActions actions = new ToolbarActions();

    public void enterSelectMode() {
        selectMode = true;
        // Stores the page that was showing so resetSelection can take just that page out of edit
        // mode.
        selectedPosition = getBinding().viewPager.getCurrentItem();
    }

    public void exitSelectMode() {
        selectMode = false;
        selectedPosition = -1;
    }

    private void resetSelection() {
        // Relies on selectMode being true, so selectedPosition is an index from enterSelectMode
        // and not -1.
        TrackPageFragment fragment = pages.get(selectedPosition);
        fragment.exitEditMode();
        selectMode = false;
        selectedPosition = -1;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The data manager is set up and selectable is marked before any page is created.
        viewModel.getDataManager2().init();
        ((TrackListViewModel) viewModel).selectable.setValue(true);
        
        // Tied to this fragment's lifecycle, so the callback is only active while the fragment is
        // started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (selectMode) {
                    resetSelection();
                } else {
                    getActivity().finish();
                }
            }
        });
        // One page per month: two months ago, last month and the current month
        List<TrackPageFragment> list = new ArrayList<>(3);
        // Calendar rolls the year over: if the current month is February, going back two months
        // gives December of the year before, so year drops by one and month becomes 12.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        int year;
        int month;
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the month number used for page arguments
        // and tab labels.
        month = calendar.get(Calendar.MONTH) + 1;
        // If initViews runs again on the same instance, the existing page fragments are kept and
        // only the tabs are rebuilt for the new view.
        if (pages == null) {
            list.add(TrackPageFragment.newInstance(year, month));
        }
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));

        calendar.add(Calendar.MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        if (pages == null) {
            list.add(TrackPageFragment.newInstance(year, month));
        }
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));

        calendar.add(Calendar.MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        if (pages == null) {
            list.add(TrackPageFragment.newInstance(year, month));
        }
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));

        if (pages == null) {
            pages = list;
        }
        // Observing with the view's lifecycle owner ties the observer to this view, and every
        // value, including the current one, is applied to all pages.
        viewModel.showEmpty.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                for (int i = 0; i < pages.size(); i++) {
                    pages.get(i).setListMode(aBoolean);
                }
            }
        });

        // Keeps one page on each side of the visible one alive.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setAdapter(new TrackFragmentAdapter(getChildFragmentManager()));

        // The base listener moves the tab indicator when the page is swiped; the override also
        // drops any selection, because a selection only belongs to the page where it was made.
        getBinding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectMode = false;
                selectedPosition = -1;
                for (int i = 0; i < pages.size(); i++) {
                    // Each page is wrapped on its own so that an exception from one page does not
                    // stop the rest from leaving edit mode.
                    try {
                        pages.get(i).exitEditMode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Starts on the current month, the last of the three pages.
        getBinding().viewPager.setCurrentItem(2);

        // Completes the two-way sync: a tab tap moves the pager, and the page listener above moves
        // the tab.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getBinding().viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves the fragments held in pages instead of creating new ones, so the same instances that
     * receive setListMode and edit-mode calls are the ones shown.
     */
    public class TrackFragmentAdapter extends FragmentPagerAdapter {
        public TrackFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    @Override
    public void initArguments() {
        // Builds the DI component from the application component and a view model module bound to
        // this fragment, then injects this fragment's dependencies; this has to run before
        // initViews uses viewModel.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_list;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Exposes the ToolbarActions instance to the layout as its event listener, which is how
        // the toolbar clicks reach the handlers above.
        getBinding().setEventListener(actions);
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "行车日志";
    }

}
