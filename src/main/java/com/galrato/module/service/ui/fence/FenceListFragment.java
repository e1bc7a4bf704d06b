/*
 * Fragment that shows fences in a tab pager. initViews builds one or two data-binding pages, links
 * them to the tab strip and asks the view model to load fences. The view model's fenceCount
 * LiveData holds the selected page index: the tab and page listeners write it, and initViews reads
 * it to pick the starting page. On the mine page the list adapter is fed by fenceList, and single
 * rows are refreshed through selectedPosition. The inner FenceClickHandler is bound into every
 * layout and turns clicks into navigation with FenceListFragmentArgs bundles or into view model
 * calls.
 */
package com.galrato.module.service.ui.fence;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.FenceListAdapter;
import com.galrato.module.service.databinding.FragmentFenceListBinding;
import com.galrato.module.service.databinding.LayoutFenceMineBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.FenceListViewModel;

import java.util.ArrayList;
import java.util.List;

public class FenceListFragment extends BaseFragment<FragmentFenceListBinding, FenceListViewModel> {

    /**
     * One handler is shared by the fragment binding and every page binding, so all click callbacks
     * reach this fragment's viewModel and binding through one object.
     */
    public FenceClickHandler clickHandler = new FenceClickHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Parallel lists indexed by page. GSE gets recommend at index 0 and mine at index 1; any
        // other model gets only mine at index 0.
        List<Integer> layoutIds = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The recommended-fence tab is only offered for "GSE"
        if (viewModel.getDataManager2().getVehicleModel().equals("GSE")){
            layoutIds.add(R.layout.layout_fence_recommend);
            titles.add(getString(R.string.service_fence_recommend));
            layoutIds.add(R.layout.layout_fence_mine);
            titles.add(getString(R.string.service_fence_mine));
        }else{

            layoutIds.add(R.layout.layout_fence_mine);
            titles.add(getString(R.string.service_fence_mine));
        }

        FencePageAdapter fencePageAdapter = new FencePageAdapter(layoutIds, titles);
        getBinding().viewPager.setAdapter(fencePageAdapter);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // Opens on the page index last recorded in fenceCount.
        getBinding().viewPager.setCurrentItem(viewModel.fenceCount.getValue());
        // setupWithViewPager has already linked the tabs to the pager. This listener overrides
        // only onPageSelected, to record the swiped-to page in fenceCount.
        getBinding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().tabLayout) {
            @Override
            public void onPageSelected(int position) {
                viewModel.fenceCount.setValue(position);
            }
        });
        // Tab taps and swipes both write fenceCount. setupWithViewPager already moves the pager
        // when a tab is selected, so this listener only records the index.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewModel.fenceCount.setValue(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Called after the pager is set up; the mine page receives the results through its
        // fenceList observer.
        viewModel.loadFences();
    }

    @Override
    public void initArguments() {
        // Builds the Dagger component and injects this fragment, which fills viewModel. initViews
        // reads viewModel, so this injection must have run before it.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fence_list;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Exposes clickHandler to the fragment layout as eventListener. Page layouts get the same
        // handler in instantiateItem.
        getBinding().setEventListener(clickHandler);
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "地理围栏";
    }

    /**
     * Pages are inflated data-binding layouts, not fragments. The key object returned for each
     * page is its ViewDataBinding, which destroyItem and isViewFromObject unwrap to its root view.
     */
    public class FencePageAdapter extends PagerAdapter {

        private List<Integer> layoutIds;
        private List<String> titles;

        public FencePageAdapter(List<Integer> layoutIds, List<String> titles) {
            this.layoutIds = layoutIds;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return layoutIds.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((ViewDataBinding) object).getRoot());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToParent is true, so the inflated root is already inside container;
            // destroyItem removes that same root.
            ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutIds.get(position), container, true);
            binding.setVariable(BR.eventListener, clickHandler);
            // Every page layout gets the same eventListener and viewModel variables, and the
            // fragment as lifecycle owner so LiveData expressions in the layout update.
            binding.setVariable(BR.viewModel, viewModel);
            binding.setLifecycleOwner(FenceListFragment.this);
            binding.executePendingBindings();
            // Only the mine layout gets a list adapter and observers. The recommend page relies on
            // its layout bindings alone.
            if (binding instanceof LayoutFenceMineBinding) {
                final LayoutFenceMineBinding layoutFenceMineBinding = (LayoutFenceMineBinding) binding;
                final FenceListAdapter fenceListAdapter = new FenceListAdapter(clickHandler);
                layoutFenceMineBinding.recyclerView.setAdapter(fenceListAdapter);
                // Observers are tied to the fragment's view lifecycle, so they stop when the
                // fragment's view is destroyed, not when this page is.
                viewModel.fenceList.observe(getViewLifecycleOwner(), new Observer<List<ElectricFenceBean>>() {
                    @Override
                    public void onChanged(List<ElectricFenceBean> electricFenceBeans) {
                        fenceListAdapter.submitList(electricFenceBeans);
                    }
                });
                viewModel.selectedPosition.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        // -1 is skipped. Any other value rebinds just that row instead of the
                        // whole list.
                        if (position != -1) {
                            fenceListAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
            return binding;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches by identity against the root view that instantiateItem attached.
            return view == ((ViewDataBinding) object).getRoot();
        }
    }

    public class FenceClickHandler {
        public void onAddFence(View view) {
            Navigation.findNavController(view).navigate(R.id.action_fenceListFragment_to_addFenceFragment);
        }

        public void onAddScene(View view, int addSceneType) {
            // No room for another fence: show a hint and switch to the second tab
            if (viewModel.hasMore.getValue()) {
                showErrorRes(R.string.service_fence_list_full);
                // Index 1 is the mine tab when both tabs exist. ViewPager clamps an index past the
                // last page down to that last page.
                getBinding().viewPager.setCurrentItem(1);
                return;
            }
            // Only addSceneType is set on the builder, so toBundle writes fenceBean as a null
            // entry.
            Bundle args = new FenceListFragmentArgs.Builder().setAddSceneType(addSceneType).build().toBundle();
            Navigation.findNavController(view).navigate(R.id.action_fenceListFragment_to_addSceneFragment, args);
        }

        public void onBack(View view) {
            // Closes the host activity instead of popping the navigation stack.
            getActivity().finish();
        }

        public void onEditFence(View view, ElectricFenceBean bean) {
            // Only fenceBean is set, so toBundle writes addSceneType as its -1 default.
            Bundle args = new FenceListFragmentArgs.Builder().setFenceBean(bean).build().toBundle();
            Navigation.findNavController(view).navigate(R.id.action_fenceListFragment_to_editFenceFragment, args);
        }

        public void onToggleFence(View view, ElectricFenceBean bean) {
            // Reads the switch's new checked state and passes it along with the bean; the cast
            // expects this callback to be bound to a Switch.
            boolean checked = ((Switch) view).isChecked();
            viewModel.switchFence(bean, checked);
        }

        public void onDeleteFence(ElectricFenceBean bean) {
            viewModel.deleteFence(bean);
        }

    }

}
