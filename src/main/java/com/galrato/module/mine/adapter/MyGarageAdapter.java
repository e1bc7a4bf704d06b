/*
 * Pages a list of garage entries in a ViewPager, with one data-bound item layout per page. Each
 * page is inflated straight into the container and bound to the fragment's click handler and its
 * garage entry. The binding object itself is returned as the page key, and isViewFromObject and
 * destroyItem both resolve it back to its root view.
 */
package com.galrato.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.databinding.ItemMineGarageBinding;
import com.galrato.module.mine.ui.MineFragment;

import java.util.List;

/**
 * 车库适配器
 */
@Deprecated
public class MyGarageAdapter extends PagerAdapter {

    /**
     * This is the caller's list, held by reference. A null list yields zero pages.
     */
    private List<GarageBean> garageList;
    private MineFragment fragment;

    public MyGarageAdapter(List<GarageBean> data, MineFragment fragment) {
        this.garageList = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return null == garageList ? 0 : garageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((ViewDataBinding) object).getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((ViewDataBinding) object).getRoot());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing true for attachToRoot adds the page view to the container here, which
        // PagerAdapter expects instantiateItem to do before it returns the key.
        ItemMineGarageBinding dataBinding = ItemMineGarageBinding.inflate(fragment.getLayoutInflater(), container, true);
        dataBinding.setVariable(DataBindingIds.eventListener, fragment.clickHandler);
        dataBinding.setVariable(DataBindingIds.garage, garageList.get(position));
        // With the fragment as lifecycle owner, LiveData used in the item layout updates the page
        // while the fragment is active.
        dataBinding.setLifecycleOwner(fragment);
        // Runs the pending bindings now, so the page is filled before it is first drawn rather
        // than on the next frame.
        dataBinding.executePendingBindings();
        bindVehicleModel(garageList.get(position).getSeries(), dataBinding);
        return dataBinding;
    }

    @Deprecated
    public void bindVehicleModel(String vehicleModel, ItemMineGarageBinding dataBinding) {
    }
}
