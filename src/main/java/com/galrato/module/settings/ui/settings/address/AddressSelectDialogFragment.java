/*
 * Bottom sheet that AddressSetFragment shows for a home (slot 1) or company (slot 2) address that
 * is already set. navigateToPicker asks the parent page to launch its map picker, and
 * saveSelection deletes the slot's stored address through the view model. Both then close the
 * sheet. The slot is also written to the arguments. After the system recreates the sheet with the
 * no-argument constructor, onCreateView reads the slot back and finds the parent page and its view
 * model again. onStart fixes the sheet at 180 dp, fully expanded, so it can't be dragged away or
 * closed by an outside tap.
 */
package com.galrato.module.settings.ui.settings.address;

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
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.DialogAddressSelectBinding;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;

/*
常用地址选择器
 */
public class AddressSelectDialogFragment extends DialogFragment {
    // 1 = 家, 2 = 公司
    private int selectionType = 1;
    /**
     * Set only by the three-argument constructor, or rebuilt in onCreateView after recreation.
     */
    private AddressSetViewModel viewModel;
    private AddressSetFragment parentFragment;

    /**
     * Made again by the system after the screen turns, the sheet takes its slot from the arguments,
     * and the address page (the page its activity's navigation shows) and its view model in
     * onCreateView.
     */
    public AddressSelectDialogFragment() {
    }

    /**
     * Only selectionType goes into the arguments, since the view model and fragment references
     * cannot be put in a Bundle.
     */
    public AddressSelectDialogFragment(int selectionType, AddressSetViewModel viewModel, AddressSetFragment parentFragment) {
        this.selectionType = selectionType;
        this.viewModel = viewModel;
        this.parentFragment = parentFragment;
        Bundle arguments = new Bundle();
        arguments.putInt("selectionType", selectionType);
        setArguments(arguments);
    }

    private int getPeekHeightPx() {
        // dp2px scales by screen density, for example 180 dp becomes 540 px at density 3.
        return ConvertUtils.dp2px(180);
    }

    public void navigateToPicker(){
        // Any value other than 1 is treated as the company slot.
        if (selectionType == 1) {
            parentFragment.launchHomePicker();
        } else {
            parentFragment.launchCompanyPicker();
        }
        // The picker was started by the parent page, so its result arrives in
        // AddressSetFragment.onActivityResult after this sheet is gone.
        dismiss();
    }

    public void saveSelection() {
        if (selectionType == 1) {
            // Removes the stored home address rather than saving one. The company branch does the
            // same for slot 2.
            viewModel.deleteHomeAddress();
        } else {
            viewModel.deleteCompanyAddress();
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // A BottomSheetDialog is needed so that onStart can find design_bottom_sheet and its
        // BottomSheetBehavior.
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parentFragment is null only when the sheet was built through the no-argument
        // constructor. The lookup goes from the activity's primary navigation fragment to its
        // child manager's primary navigation fragment. It throws if the destination shown there is
        // not an AddressSetFragment.
        if (parentFragment == null) {
            selectionType = requireArguments().getInt("selectionType");
            parentFragment = (AddressSetFragment) requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            viewModel = parentFragment.viewModel;
        }

        DialogAddressSelectBinding binding = DialogAddressSelectBinding.inflate(inflater, container,false);
        binding.setFragment(this);
        // Lets LiveData used in the sheet's layout update the views while the sheet is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container inside BottomSheetDialog. If it can't be
        // found, the styling is skipped but outside taps are still blocked.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);

        if (null != bottomSheet) {
            // Padding is given in raw pixels, not dp.
            bottomSheet.setPadding(40, 0, 40, 40);
            ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Container height equals the peek height, so the peeked and expanded states are the
            // same 180 dp.
            lp.height = getPeekHeightPx();
            bottomSheet.setLayoutParams(lp);
            bottomSheet.setBackground(null);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeightPx());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Not hideable, so dragging down cannot dismiss it, and outside taps are blocked
            // below. The buttons or the back key close it.
            behavior.setHideable(false);
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false);

    }



    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Public wrapper so the layout binding can close the sheet without choosing an action.
     */
    public void dismissDialog() {
        dismiss();
    }
}
