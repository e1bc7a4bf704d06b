/*
 * Shows a bottom sheet for choosing how many hours to keep the battery warm. selectKeepWarm writes
 * the hours into the view model's keepTime and closes the sheet. The view model comes from the
 * constructor, or from the hosting PlugInActivity when the system rebuilt the fragment. onStart
 * sets the sheet to 325 dp, opens it expanded and turns off hiding, and onCreateDialog stops
 * outside touches from closing it.
 */
package com.belsaren.tab.carlibrary.activity.plugin;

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
import com.belsaren.tab.carlibrary.databinding.FragmentPlugInDialogBinding;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

public class PlugInDialogFragment extends BottomSheetDialogFragment {

    /**
     * Passed to showNow by PlugInActivity.
     */
    public static final String TAG = "PlugIn";

    private VehicleChargeViewModel viewModel;

    private FragmentPlugInDialogBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its PlugInActivity's view
     * model in onCreateView.
     */
    public PlugInDialogFragment() {
    }

    public PlugInDialogFragment(VehicleChargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 指定Dialog不可点击外部消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On rebuild, the host must be a PlugInActivity, or this cast fails.
        if (viewModel == null) viewModel = ((PlugInActivity) getActivity()).viewModel;
        binding = FragmentPlugInDialogBinding.inflate(inflater, container, false);
        binding.setPlugInDialogFragment(this);
        binding.setViewModel(viewModel);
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
        FrameLayout view = bottomDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // Padding is set in raw pixels, not dp.
            view.setPadding(40, 0, 40, 40);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            // dp2px scales by screen density; at density 2.0, for example, 325 dp becomes 650 px.
            int height = ConvertUtils.dp2px(325);
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);

            view.setBackground(null);

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            // Peek equals full height, so the sheet cannot rest in a shorter, collapsed state.
            behavior.setPeekHeight(height);
            // 打开时直接进入展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void selectKeepWarm(int hour) {
        // setValue notifies active keepTime observers at once, before the sheet is dismissed.
        viewModel.keepTime.setValue(hour);
        dismiss();
    }

}
