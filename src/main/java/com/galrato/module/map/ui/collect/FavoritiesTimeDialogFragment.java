/*
 * Bottom sheet for choosing the favorites filter type. It works on the MapFavoritesViewModel given
 * to its constructor or, after recreation, taken from the host activity. Its layout binding
 * receives both the fragment and that view model, and picking a different filter updates the view
 * model and closes the sheet.
 */
package com.galrato.module.map.ui.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrato.module.map.databinding.DialogFavoritiesTimeBinding;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;

public class FavoritiesTimeDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "FavoritiesTime";

    private DialogFavoritiesTimeBinding binding;

    private MapFavoritesViewModel viewModel;

    /**
     * Made again by the system after the screen turns, the sheet takes its MapFavoritesActivity's
     * view model in onCreateView.
     */
    public FavoritiesTimeDialogFragment() {
    }

    public FavoritiesTimeDialogFragment(MapFavoritesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Taps outside the sheet no longer close it; close or choosing a new filter dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is null only after the no-argument constructor, and the cast needs the host to be
        // MapFavoritesActivity.
        if (viewModel == null) viewModel = ((MapFavoritesActivity) requireActivity()).viewModel;
        binding = DialogFavoritiesTimeBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // Lets LiveData used in the layout bindings update while the sheet is shown.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void close() {
        dismiss();
    }

    public void onFilterSelected(int filterType) {
        // Choosing the filter already in use does nothing and keeps the sheet open; filterType
        // must hold a value, since it is unboxed here.
        if (viewModel.filterType.getValue().intValue() != filterType) {
            viewModel.setFilterType(filterType);
            dismiss();
        }
    }
}
