/*
 * Test screen for inspecting car keys from the key SDK, backed by TestShareViewModel.
 * ShareTestActions forwards back, revoke and switch requests from the layout to the view model.
 * TestAdapter lists keys through BaseDataBindingAdapter and uses CarKeyDiffCallback to compare
 * them.
 */
package com.galrato.module.mine.ui.vehicle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrato.module.mine.BR;
import androidx.recyclerview.widget.DiffUtil;

import com.quariria.key.business.bean.QuaririaSecureKey;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityTestShareBinding;
import com.galrato.module.mine.databinding.ActivityTestShareItemBinding;

public class ShareTestActivity extends BaseActivity<ActivityTestShareBinding, TestShareViewModel> {

    public ShareTestActions actions = new ShareTestActions();
    /**
     * Each flag is a single distinct bit (1, 2, 4 up to 64), so they can be combined with bitwise
     * OR and tested with AND without overlapping.
     */
    public static final int FLAG_ONE = 0x01;
    public static final int FLAG_TWO = 0x02;
    public static final int FLAG_FOUR = 0x04;
    public static final int FLAG_EIGHT = 0x08;
    public static final int FLAG_SIXTEEN = 0x10;
    public static final int FLAG_THIRTY_TWO = 0x20;
    public static final int FLAG_SIXTY_FOUR = 0x40;



    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_share;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public class ShareTestActions {
        public void goBack() {
            onBackPressed();
        }

        public void revokeKey(QuaririaSecureKey keyBean) {
            // Only the key id is passed; the view model adds the current VIN itself.
            viewModel.revokeKey(keyBean.getKeyId());
        }

        public void onViewClick(View view) {

        }

        public void switchToShare(QuaririaSecureKey keyBean) {
            viewModel.switchToSharedVehicle(keyBean);
        }

    }

    /**
     * Two keys are the same row when their ids match; TextUtils.equals also counts two null ids as
     * equal.
     */
    public static class CarKeyDiffCallback extends DiffUtil.ItemCallback<QuaririaSecureKey> {
        @Override
        public boolean areItemsTheSame(
                @NonNull QuaririaSecureKey oldItem, @NonNull QuaririaSecureKey newItem) {
            return TextUtils.equals(oldItem.getKeyId(), newItem.getKeyId());
        }

        /**
         * Silences the lint warning about comparing by reference.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(
                @NonNull QuaririaSecureKey oldItem, @NonNull QuaririaSecureKey newItem) {
            // Contents count as unchanged only for the very same instance, so a new object with
            // the same id is treated as changed and rebound.
            return oldItem == newItem;
        }
    }


    public class TestAdapter extends BaseDataBindingAdapter<QuaririaSecureKey, ActivityTestShareItemBinding> {

        public TestAdapter() {
            // Supplies the base adapter with the row layout and the diff callback used for list
            // updates.
            super(R.layout.activity_test_share_item, new CarKeyDiffCallback());
        }

        @Override
        public void bindItem(ActivityTestShareItemBinding dataBinding, QuaririaSecureKey item, int position) {

        }
    }
}
