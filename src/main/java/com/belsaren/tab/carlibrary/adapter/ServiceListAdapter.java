/*
 * Shows service entries through a data-binding adapter whose lists are matched by path, and lets
 * callers set or clear a badge text called hot num on the entries. The two badge methods edit the
 * beans already in the current list in place and then redraw every row. They redraw everything
 * because the diff callback compares contents by reference, so it would see an edited bean as
 * unchanged.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.ServiceListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.carlibrary.databinding.ItemSmallServiceListBinding;

import java.util.List;
import java.util.Objects;

/**
 * recyclerview adapter
 */
public class ServiceListAdapter extends BaseDataBindingAdapter<ServiceListBean, ItemSmallServiceListBinding> {

    public ServiceListAdapter(int layoutResId) {
        // Hands the base adapter the callback below, so entries are matched by path and compared
        // by identity.
        super(layoutResId, new ServiceListBeanDiffCallback());
    }

    @Override
    public void bindItem(ItemSmallServiceListBinding binding, ServiceListBean item, int position) {
        binding.setItem(item);
        binding.rootLayout.setOnClickListener(v -> {
        });
    }



    /**
     * 设置hot num 字段
     */
    public void updateHotNum(int hotDocsNum){
        try {
            List<ServiceListBean> currentList = getCurrentList();
            // Only the first entry of the current list gets a badge. An empty list throws from
            // get(0), and the catch below prints that and otherwise ignores it.
            ServiceListBean serviceListBean = currentList.get(0);
            String hotNum;
            // A count of 5 gives "5", 99 or 150 gives "99+", and 0 or a negative count gives an
            // empty string, which hides the number.
            if (hotDocsNum>0){
                if (hotDocsNum>=99){
                    hotNum = "99+";
                }else {
                    hotNum = ""+hotDocsNum;
                }
            }else {
                hotNum = "";
            }
            serviceListBean.setHotNum(hotNum);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清空hotNum 字段
     */
    public void clearHotNums(){
        List<ServiceListBean> currentList = getCurrentList();
        for(int i=0; i< currentList.size(); i++){
            ServiceListBean serviceListBean = currentList.get(i);
            serviceListBean.setHotNum("");
        }
        notifyDataSetChanged();
    }

    public static class ServiceListBeanDiffCallback extends DiffUtil.ItemCallback<ServiceListBean> {
        @Override
        public boolean areItemsTheSame(@NonNull ServiceListBean oldItem, @NonNull ServiceListBean newItem) {
            // Two entries are the same item when their paths are equal, and Objects.equals also
            // counts two null paths as equal.
            return Objects.equals(oldItem.getPath(), newItem.getPath());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ServiceListBean oldItem, @NonNull ServiceListBean newItem) {
            // Contents match only for the very same object, so an edited bean that comes back as
            // the same instance counts as unchanged.
            return oldItem == newItem;
        }
    }
}
