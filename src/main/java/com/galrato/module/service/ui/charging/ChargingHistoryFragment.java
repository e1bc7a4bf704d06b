/*
 * Shows charging history as three swipeable monthly pages, from two months ago to the current
 * month, each a ChargingPageFragment keyed by year and month. initViews builds the tabs and pages,
 * links TabLayout and ViewPager both ways, and forwards the view model's showEmpty value to every
 * page as its list-or-grid mode. The editing flag and selectedPosition are shared by the back
 * handler, page changes and the toolbar menu. A page change or reset clears them, and
 * enterSelectionMode records the current page so back can end editing there instead of closing the
 * activity.
 */
package com.galrato.module.service.ui.charging;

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

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentChargingHistoryListBinding;
import com.galrato.module.service.di.DaggerServiceViewModelComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 充电历史记录页面
public class ChargingHistoryFragment extends BaseFragment<FragmentChargingHistoryListBinding, TrackListViewModel> {
    /**
     * True while the pages are in edit mode; back then leaves edit mode instead of finishing the
     * activity.
     */
    private boolean editing = false;
    /**
     * Set once, on the first initViews, and reused afterwards so later view rebuilds keep the same
     * page fragments; the adapter serves pages from it by index.
     */
    private List<ChargingPageFragment> pageFragments;
    /**
     * Index of the page that entered selection mode, or -1 when none; resetSelection uses it to
     * pick the page to take out of edit mode.
     */
    private int selectedPosition = -1;

    public static final String TAG = ChargingHistoryFragment.class.getSimpleName();

    @Override
    public void initArguments() {
        DaggerServiceViewModelComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charging_history_list;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(toolbarActions);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (editing) {
                    resetSelection();
                } else {
                    getActivity().finish();
                }
            }
        });
        List<ChargingPageFragment> pages = new ArrayList<>(3);
        //从两个月前开始
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; stepping back can roll the year too, for
        // example February goes to December of the previous year, so year is read again after
        // every step.
        calendar.add(Calendar.MONTH, -2);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        //创建第一个页面
        if (pageFragments == null) {
            pages.add(ChargingPageFragment.newInstance(year, month));
        }
        //添加第一个页面TAB
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));
        //上个月
        calendar.add(Calendar.MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        if (pageFragments == null) {
            pages.add(ChargingPageFragment.newInstance(year, month));
        }
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));
        //本月
        calendar.add(Calendar.MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        if (pageFragments == null) {
            pages.add(ChargingPageFragment.newInstance(year, month));
        }
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(String.format("  %d月  ", month)));
        // Adopts the new pages only on the first pass; on later passes the tabs are added again
        // but the existing fragments and their view models stay.
        if (pageFragments == null) {
            pageFragments = pages;
        }
        // showEmpty is the list-or-grid switch here: true gives each page a linear list and false
        // a two-column grid, so the toolbar toggle reaches all three pages through this observer.
        viewModel.showEmpty.observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean list) {
                        //通知所有页面切换显示模式
                        for (int i = 0; i < pageFragments.size(); i++) {
                            pageFragments.get(i).setListMode(list);
                        }
                    }
                });
        // A limit of 2 with three pages keeps every page alive from any position, so no page loses
        // its view or state while swiping.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(new TrackFragmentAdapter(getChildFragmentManager()));
        // The superclass moves the tab indicator on swipes; the override also ends edit mode on
        // every page so a selection never carries across months.
        getBinding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                editing = false;
                selectedPosition = -1;
                for (int i = 0; i < pageFragments.size(); i++) {
                    // An exception from one page is printed and skipped so the remaining pages are
                    // still reset.
                    try {
                        pageFragments.get(i).exitEditMode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //设置当前显示本月
        getBinding().viewPager.setCurrentItem(2);
        // Tab taps move the pager, closing the loop with the page-change listener that moves the
        // tab on swipes.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换分页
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
     * Records the visible page as the one being edited; resetSelection later takes that page out
     * of edit mode.
     */
    public void enterSelectionMode() {
        editing = true;
        selectedPosition = getBinding().viewPager.getCurrentItem();
    }

    /**
     * Ends edit mode only on the page recorded by enterSelectionMode, so selectedPosition must be
     * a valid page index when this runs.
     */
    private void resetSelection() {
        pageFragments.get(selectedPosition).exitEditMode();
        editing = false;
        selectedPosition = -1;
    }

    //清除选择状态
    public void clearSelectionState() {
        editing = false;
        selectedPosition = -1;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "充电记录";
    }

    public class TrackFragmentAdapter extends FragmentPagerAdapter {
        public TrackFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.size();

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);

        }

    }

    public class ToolbarActions {

        public void onBackClick(View v) {
            if (editing) {
                resetSelection();
            } else {
                getActivity().finish();
            }
        }

        /**
         * 工具栏更多菜单
         *
         * @param v 源View对象
         */
        public void onMoreClick(View v) {
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The delete-all item toggles edit mode on all pages: while editing it clears
                    // the shared flags and exits everywhere, otherwise it puts every page into
                    // edit mode; any other item flips showEmpty, which the observer above passes
                    // to every page.
                    if (item.getItemId() == R.id.menu_del_all) {
                        if (editing) {
                            editing = false;
                            selectedPosition = -1;

                            for (int i = 0; i < pageFragments.size(); i++) {
                                pageFragments.get(i).exitEditMode();
                            }
                        } else {
                            for (int i = 0; i < pageFragments.size(); i++) {
                                pageFragments.get(i).enterEditMode();
                            }
                        }

                    } else {
                        //切换列表和网格
                        viewModel.showEmpty.setValue(!viewModel.showEmpty.getValue());
                    }
                    return true;
                }
            });
            // Picks one of four menu resources: a cancel variant while editing, and within that
            // the grid or list variant according to showEmpty.
            if (editing) {
                popupMenu.getMenuInflater().inflate(viewModel.showEmpty.getValue() ? R
                                .menu.menu_fragment_track_grid_cancel : R.menu
                                .menu_fragment_track_list_cancel,
                        popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(viewModel.showEmpty.getValue() ? R
                                .menu.menu_fragment_track_grid : R.menu.menu_fragment_track_list,
                        popupMenu.getMenu());
            }
            popupMenu.show();
        }
    }

    /**
     * Handed to the layout binding by bindExtraVariables as its event listener.
     */
    public ToolbarActions toolbarActions = new ToolbarActions();
}
