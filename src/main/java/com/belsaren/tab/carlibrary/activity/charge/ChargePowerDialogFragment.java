/*
 * Shows a bottom sheet where the user picks a charge limit, writes the pick into a
 * VehicleChargeViewModel and closes. The view model comes from the constructor, or from the
 * hosting VehicleChargeActivity in onCreateView when the system rebuilt the fragment. The layout
 * binding gets both the fragment and the view model, so its views call selectPower or
 * dismissDialog. onStart then sets the sheet to a fixed 228 dp height, opens it expanded and stops
 * it from being dragged away.
 */
package com.belsaren.tab.carlibrary.activity.charge;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.DialogChargePowerBinding;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

/**
 * Bottom sheet for choosing a charge limit. The choice is written into the view model that the
 * caller passes in (or, made again by the system, the charge screen's own), so the opening screen
 * sees it at once.
 */
public class ChargePowerDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ChargePower";

    private VehicleChargeViewModel viewModel;

    private DialogChargePowerBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its VehicleChargeActivity's
     * view model in onCreateView.
     */
    public ChargePowerDialogFragment() {
    }

    /**
     * Used when the caller already holds the view model, so the sheet and the caller share one
     * instance.
     */
    public ChargePowerDialogFragment(VehicleChargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 指定Dialog不可点击外部消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the no-argument constructor was used, the host must be a VehicleChargeActivity. Any
        // other host fails this cast, and requireActivity throws if the fragment is not attached.
        if (viewModel == null) viewModel = ((VehicleChargeActivity) requireActivity()).viewModel;
        binding = DialogChargePowerBinding.inflate(inflater, container, false);
        binding.setChargePowerFragment(this);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取弹出层
        Dialog dialog = getDialog();
        //找到弹出层View的父类设计视图
        BottomSheetDialog bottomDialog = (BottomSheetDialog) dialog;
        // Looks up the Material container that holds the sheet content. If the lookup returns
        // null, all sizing is skipped and the default sheet shows.
        FrameLayout view = bottomDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // Padding is given in raw pixels, while the height below is converted from dp.
            view.setPadding(40, 0, 40, 40);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            int height = ConvertUtils.dp2px(228);
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);

            view.setBackground(null);

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            // The peek height equals the full height, so collapsed and expanded look the same.
            // With hiding off and outside touches ignored, dragging or tapping outside cannot
            // close the sheet.
            behavior.setPeekHeight(height);
            // 打开时直接进入展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * The limit is written before dismissing, so observers of the view model have the new value by
     * the time the sheet goes.
     */
    public void selectPower(int power) {
        viewModel.setChargeLimit(power);
        dismiss();
    }

}
