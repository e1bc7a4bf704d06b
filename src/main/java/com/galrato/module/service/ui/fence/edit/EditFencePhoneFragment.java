/*
 * Edits up to three phone numbers kept in the view model slots phone1, phone2 and phone3, showing
 * one row per number plus an add button. initViews reads the combined phone value to decide which
 * rows show, then observers on each slot rebuild that combined value with syncFenceValue whenever
 * a slot changes. The add button and the handler's delete and clear methods change slots and row
 * visibility, then call updateStepState so the view model's type matches the rows shown. Dagger
 * supplies the view model in initArguments.
 */
package com.galrato.module.service.ui.fence.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentEditFencePhoneBinding;
import com.galrato.module.service.di.DiComponentBuilder;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

public class EditFencePhoneFragment extends BaseFragment<FragmentEditFencePhoneBinding, EditFenceViewModel> {
    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // syncFenceValue ends every number with a comma, so even one number such as "111," passes
        // the contains check; split drops the trailing empty piece, giving one entry for "111,"
        // and three for "111,222,333,". Null or a value without a comma only shows the add button.
        String phones = viewModel.phone.getValue();
        if (phones != null && phones.contains(",")) {
            String[] phoneList = phones.split(",");
            if (phoneList != null && phoneList.length > 0) {
                switch (phoneList.length) {
                    case 1:
                        getBinding().clPhone2.setVisibility(View.GONE);
                        getBinding().clPhone3.setVisibility(View.GONE);
                        getBinding().ivAddSet.setVisibility(View.VISIBLE);
                        viewModel.type.setValue(1);
                        break;

                    case 2:
                        getBinding().clPhone2.setVisibility(View.VISIBLE);
                        getBinding().clPhone3.setVisibility(View.GONE);
                        getBinding().ivAddSet.setVisibility(View.VISIBLE);
                        viewModel.type.setValue(2);
                        break;

                    case 3:
                        getBinding().clPhone2.setVisibility(View.VISIBLE);
                        getBinding().clPhone3.setVisibility(View.VISIBLE);
                        getBinding().ivAddSet.setVisibility(View.GONE);
                        viewModel.type.setValue(3);
                        break;

                    // More than three entries change nothing here.
                    default:
                        break;
                }
            }
        } else {
            getBinding().ivAddSet.setVisibility(View.VISIBLE);
        }
        // Each tap reveals the next hidden row, row 2 before row 3, and hides the add button once
        // row 3 opens, so at most three rows show.
        getBinding().ivAddSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().clPhone2.getVisibility() == View.GONE) {
                    getBinding().clPhone2.setVisibility(View.VISIBLE);
                } else if (getBinding().clPhone3.getVisibility() == View.GONE) {
                    getBinding().clPhone3.setVisibility(View.VISIBLE);
                    getBinding().ivAddSet.setVisibility(View.GONE);
                }
                updateStepState();
            }
        });
        // Extra rows start hidden; the observers below show them again when they hold a number
        getBinding().clPhone2.setVisibility(View.GONE);
        getBinding().clPhone3.setVisibility(View.GONE);
        // LiveData sends each observer the current value once the fragment is active and again on
        // every setValue, so any slot change rebuilds the combined value; an empty string leaves
        // the row as it is, while any other value, null included, shows it.
        viewModel.phone2.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncFenceValue();
                if (!"".equals(s))
                    getBinding().clPhone2.setVisibility(View.VISIBLE);
            }
        });
        viewModel.phone3.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncFenceValue();
                if (!"".equals(s))
                    getBinding().clPhone3.setVisibility(View.VISIBLE);
            }
        });

        viewModel.phone1.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncFenceValue();
                if (!"".equals(s))
                    getBinding().clPhone1.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Sets type to 3 when both extra rows are visible, 2 when either one is visible and 1 otherwise.
     */
    public void updateStepState() {
        int type = 0;
        if (getBinding().clPhone2.getVisibility() == View.VISIBLE && getBinding().clPhone3.getVisibility() == View.VISIBLE) {
            type = 3;
        } else if (getBinding().clPhone2.getVisibility() == View.VISIBLE || getBinding().clPhone3.getVisibility() == View.VISIBLE) {
            type = 2;
        } else {
            type = 1;
        }
        // Type follows the visible rows, not the stored numbers, so a shown but empty row still
        // counts.
        viewModel.type.setValue(type);
    }

    // Joins the non-empty phone numbers into one comma-terminated list
    public void syncFenceValue() {
        // Example: phone1 "111", phone2 "" and phone3 "333" give "111,333,"; with all three empty
        // the result is "" and initViews then finds no comma.
        String text = "";
        if (!"".equals(viewModel.phone1.getValue())) {
            text += viewModel.phone1.getValue() + ",";
        }
        if (!"".equals(viewModel.phone2.getValue())) {
            text += viewModel.phone2.getValue() + ",";
        }
        if (!"".equals(viewModel.phone3.getValue())) {
            text += viewModel.phone3.getValue() + ",";
        }
        viewModel.phone.setValue(text);
    }

    @Override
    public void initArguments() {
        // Builds a component from the application's app component and a ServiceViewModelModule
        // made with the hosting activity, then injects this fragment so viewModel is set.
        DiComponentBuilder.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_fence_phone;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setHandler(phoneEventHandler);
    }

    /**
     * Created with the fragment, so it already exists when bindExtraVariables passes it to the
     * binding as the handler.
     */
    public PhoneEventHandler phoneEventHandler = new PhoneEventHandler();

    public class PhoneEventHandler {

        public void onBackClick(View v) {
            Navigation.findNavController(v).navigateUp();
        }

        /**
         * Removes the first number by shifting later ones up. Example: with rows 2 and 3 shown and
         * A, B, C stored, the slots become B, C, "" and row 3 hides; with only row 2 shown, A, B
         * become B, "". Each setValue fires that slot's observer, so the combined value passes
         * through "B,B,C," before ending as "B,C,". With no extra row shown, no slot changes.
         */
        public void onDeleteClick(View v) {
            if (getBinding().clPhone2.getVisibility() == View.VISIBLE) {
                if (getBinding().clPhone3.getVisibility() == View.VISIBLE) {
                    viewModel.phone1.setValue(viewModel.phone2.getValue());
                    viewModel.phone2.setValue(viewModel.phone3.getValue());
                    viewModel.phone3.setValue("");
                    getBinding().clPhone3.setVisibility(View.GONE);
                } else {
                    viewModel.phone1.setValue(viewModel.phone2.getValue());
                    viewModel.phone2.setValue("");
                    getBinding().clPhone2.setVisibility(View.GONE);
                }
            } else if (getBinding().clPhone3.getVisibility() == View.VISIBLE) {
                viewModel.phone1.setValue(viewModel.phone3.getValue());
                viewModel.phone3.setValue("");
                getBinding().clPhone3.setVisibility(View.GONE);
            }
            // Removing or hiding a row always leaves room for another, so the add button returns.
            updateStepState();
            getBinding().ivAddSet.setVisibility(View.VISIBLE);

        }

        /**
         * Setting "" fires the phone2 observer, which rebuilds the combined value and keeps the
         * row hidden because the value is empty.
         */
        public void clearXPhone(View view) {
            viewModel.phone2.setValue("");
            getBinding().clPhone2.setVisibility(View.GONE);
            getBinding().ivAddSet.setVisibility(View.VISIBLE);
            updateStepState();
        }

        public void clearYPhone(View view) {
            viewModel.phone3.setValue("");
            getBinding().clPhone3.setVisibility(View.GONE);
            getBinding().ivAddSet.setVisibility(View.VISIBLE);
            updateStepState();
        }


    }

}
