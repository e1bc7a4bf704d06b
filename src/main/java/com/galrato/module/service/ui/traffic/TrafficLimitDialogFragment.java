/*
 * Bottom-sheet dialog in which the user sets a monthly traffic limit as a percentage on a seek
 * bar. onCreateView reads flowCeiling and warningThreshold from the FlowServiceViewModel to fill
 * the labels and the bar, and releasing the bar refreshes only the labels. confirm writes a
 * changed value back and asks the view model to save it. onStart gives the sheet a fixed height
 * and keeps it open.
 */
package com.galrato.module.service.ui.traffic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.DialogTrafficLimitBinding;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

public class TrafficLimitDialogFragment extends DialogFragment
{
    /**
     * Set by the constructor or, after recreation, taken from the host activity in onCreateView.
     */
    private FlowServiceViewModel viewModel;
    /**
     * Set in onCreateView only when flowCeiling exists; confirm reads it only after the same null
     * check.
     */
    private SeekBar seekBar;

    /**
     * Made again by the system after the screen turns, the dialog takes its FlowServiceActivity's
     * view model in onCreateView.
     */
    public TrafficLimitDialogFragment()
    {
    }

    public TrafficLimitDialogFragment(FlowServiceViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    /**
     * 284 dp converted to pixels for the current screen, e.g. 852 px at density 3; used as both
     * the sheet height and its peek height.
     */
    private int getSheetHeight()
    {
        return ConvertUtils.dp2px(284);
    }

    public void dismissDialog()
    {
        dismiss();
    }

    public void confirm()
    {
        // The dialog closes first, whether or not a change is saved.
        dismiss();
        if(null == viewModel.flowCeiling)
            return;

        // Saves only when the bar moved off the stored value, so releasing it at the same
        // percentage sends no request.
        if(seekBar.getProgress() != viewModel.flowCeiling.getValue())
        {
            viewModel.flowCeiling.setValue(seekBar.getProgress());
            // Stored before modifyFlowCeiling so the view model holds the new threshold; e.g.
            // progress 80 gives 3 * 80 / 100.0 = 2.4.
            viewModel.warningThreshold = 3 * seekBar.getProgress() / 100.0;
            viewModel.modifyFlowCeiling(viewModel.flowCeiling.getValue());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The cast requires the host to be a FlowServiceActivity when the no-argument constructor
        // was used.
        if (viewModel == null) viewModel = ((FlowServiceActivity) getActivity()).viewModel;
        DialogTrafficLimitBinding binding = DialogTrafficLimitBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);


        if(null != viewModel.flowCeiling)
        {
            String limit = "当月流量消耗达到限定值%1$d%% (%2$sGB)时提醒我";
            // %1$d takes the integer percentage, %% prints a literal percent sign, and %2$s takes
            // the threshold already turned into text by string concatenation.
            String content = String.format(limit, viewModel.flowCeiling.getValue(), viewModel.warningThreshold + "");
            binding.tvLimitContent.setText(content);

            seekBar = binding.seekBarLimit;
            seekBar.setProgress(viewModel.flowCeiling.getValue());
            binding.tvLimitProgress.setText(viewModel.flowCeiling.getValue() + "%");
        }

        binding.seekBarLimit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            // Labels refresh only on release, not while dragging. warningThreshold is written only
            // in confirm. For example, progress
            // 50 gives 3 * 50 / 100.0 = 1.5.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                binding.tvLimitProgress.setText(seekBar.getProgress() + "%");
                double threshold = 3 * seekBar.getProgress() / 100.0;

                String limit = "当月流量消耗达到限定值%1$d%% (%2$sGB)时提醒我";
                String content = String.format(limit, seekBar.getProgress(), threshold + "");
                binding.tvLimitContent.setText(content);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that holds the dialog's content; it exists
        // once super.onStart has shown the dialog.
        FrameLayout sheetLayout = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (sheetLayout != null)
        {
            // These are raw pixels, not dp, so the gap differs between screen densities.
            sheetLayout.setPadding(40, 0, 40, 40);

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) sheetLayout.getLayoutParams();
            layoutParams.height = getSheetHeight();
            sheetLayout.setLayoutParams(layoutParams);

            sheetLayout.setBackground(null);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetLayout);
            behavior.setPeekHeight(getSheetHeight());
            // A peek height equal to the full height, together with the expanded and non-hideable
            // state, keeps the sheet from collapsing or being dragged away.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
        // Touches outside the sheet don't close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
