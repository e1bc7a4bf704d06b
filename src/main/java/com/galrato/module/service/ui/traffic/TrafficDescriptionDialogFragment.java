/*
 * Shows usage notes for a data card in a bottom sheet of fixed height. The card number travels in
 * the argument bundle and is read back in onCreateView, where it is inserted into the text.
 * onStart then resizes the sheet, expands it, and blocks dismissal by swiping down or by tapping
 * outside.
 */
package com.galrato.module.service.ui.traffic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.DialogTrafficDescriptionBinding;

public class TrafficDescriptionDialogFragment extends DialogFragment {

    private String cardNumber;

    /**
     * Made again by the system after the screen turns, the dialog takes the card number back from
     * its arguments.
     */
    public TrafficDescriptionDialogFragment() {
    }

    /**
     * Kept in the arguments and placed into the description text. A null value appears as "null".
     */
    public TrafficDescriptionDialogFragment(String flowCardNum) {
        Bundle arguments = new Bundle();
        arguments.putString("cardNumber", flowCardNum);
        setArguments(arguments);
    }

    /**
     * 450 dp converted to pixels, used as both the sheet height and the peek height so that the
     * collapsed and expanded sizes match.
     */
    private int getSheetHeight() {
        return ConvertUtils.dp2px(450);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returning a BottomSheetDialog is what lets onStart cast getDialog() and find the
        // Material sheet container.
        return new BottomSheetDialog(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The number is read here rather than in the constructor so that both ways of creating the
        // fragment work; requireArguments throws if no arguments bundle was ever set.
        cardNumber = requireArguments().getString("cardNumber");
        DialogTrafficDescriptionBinding binding = DialogTrafficDescriptionBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.serviceDescription.setText("1.当前展示的车载流量卡卡号为: " +
                cardNumber +
                "\n\n\n2.当前最多展示车载流量卡近一年内的流量使用情况\n\n\n3.注册账号并绑定车辆后，用户将获赠10GB免费流量，一年内有效，优先使用。自购车起三年内，每月1日用户将获赠3GB免费流量供使用，当月未使用完的免费流量不累计到次月。免费流量用完后，车机部分娱乐功能所需流量将限速");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material library's sheet container. If it is absent the
        // sizing is skipped, but the outside-tap rule below still applies.
        FrameLayout bottomSheet = d.getDelegate().findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {

            // The padding is given in raw pixels, not dp, so its size on screen varies with
            // density.
            bottomSheet.setPadding(40, 0, 40, 40);
            CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            param.height = getSheetHeight();
            bottomSheet.setLayoutParams(param);
            // Removes the container's default background, so the padded margins stay transparent.
            bottomSheet.setBackground(null);


            //将高度传给BottomSheetBehavior
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getSheetHeight());
            // The sheet opens fully expanded, and because it is not hideable, dragging it down
            // cannot dismiss it.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
        }

        //点击空白不可取消
        d.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void dismissDialog() {
        dismiss();
    }
}
