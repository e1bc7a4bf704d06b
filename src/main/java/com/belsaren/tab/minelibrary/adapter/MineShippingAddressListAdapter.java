/*
 * Shows shipping addresses through the data-binding base adapter and routes two kinds of taps to
 * ShippingAddressActivity.AddressClickHandler. The edit image calls onAddressSelected, and a tap
 * anywhere else on the row calls onAddressConfirmed; both pass the bound position and bean.
 * Besides binding the bean to the layout, bindItem sets the phone text itself and toggles the
 * default-address label.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.basemodule.ui.LoginUtils;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.ShippingAddressActivity;
import com.belsaren.tab.minelibrary.databinding.ItemMineShippingaddressLayoutBinding;
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel;

public class MineShippingAddressListAdapter extends BaseDataBindingAdapter<GoodsAddressListBean, ItemMineShippingaddressLayoutBinding> {

    private ShippingAddressActivity.AddressClickHandler eventListener;
    private MineShippingAddressViewModel viewModel;

    public MineShippingAddressListAdapter(ShippingAddressActivity.AddressClickHandler eventListener, MineShippingAddressViewModel mineSettingViewModel) {
        super(R.layout.item_mine_shippingaddress_layout, new MineSettingItemBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = mineSettingViewModel;
    }

    @Override
    public void bindItem(ItemMineShippingaddressLayoutBinding dataBinding, GoodsAddressListBean item, int position) {
        dataBinding.setGoodsAddress(item);
        // The edit image has its own click listener and takes the tap, so tapping it reaches
        // onAddressSelected rather than the row's onAddressConfirmed.
        dataBinding.changeImage.setOnClickListener(view -> onEditClick(position, item, view));
        dataBinding.getRoot().setOnClickListener(view -> onItemClick(position, item, view));

        // The phone number is shown after LoginUtils.formatPhoneNumber formats it, not as the raw bean
        // value.
        dataBinding.phoneText.setText(LoginUtils.formatPhoneNumber(item.getReceiverPhone()));

        // Only defaultAddress equal to 1 shows the label. 0 or any other value hides it with GONE,
        // so it takes no layout space.
        dataBinding.defaultText.setVisibility(item.getDefaultAddress() == 1?View.VISIBLE:View.GONE);
    }

    private void onEditClick(int position, GoodsAddressListBean item, View view) {
        eventListener.onAddressSelected(position, item);
    }

    private void onItemClick(int position, GoodsAddressListBean item, View view) {
        eventListener.onAddressConfirmed(position, item);
    }

    public static class MineSettingItemBeanDiffCallback extends DiffUtil.ItemCallback<GoodsAddressListBean> {

        @Override
        public boolean areItemsTheSame(@NonNull GoodsAddressListBean oldItem, @NonNull GoodsAddressListBean newItem) {
            // Addresses are matched by addressId, so an edited address that keeps its id is seen
            // as the same row.
            return oldItem.getAddressId() == newItem.getAddressId();
        }

        /**
         * Only the same instance counts as unchanged, so a reloaded list of new bean objects
         * rebinds every row.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull GoodsAddressListBean oldItem, @NonNull GoodsAddressListBean newItem) {
            return oldItem == newItem;
        }
    }
}
