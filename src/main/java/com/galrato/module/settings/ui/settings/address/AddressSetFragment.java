/*
 * Manages the home and company addresses. initArguments injects the view model, and initViews asks
 * it to load the saved addresses into its homeAddress and companyAddress LiveData. A tap on an
 * address with no real value goes straight to the map picker. A tap on a real address opens
 * AddressSelectDialogFragment, which can restart the picker or delete the address. The picker is
 * started for a result, and onActivityResult writes the chosen place's text back into the matching
 * LiveData. Back finishes a standalone AddressSetActivity host, or otherwise navigates up.
 */
package com.galrato.module.settings.ui.settings.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentAddressSetBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.ui.settings.AddressSetActivity;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;

public class AddressSetFragment extends BaseFragment<FragmentAddressSetBinding, AddressSetViewModel> {

    /**
     * The request codes tell home results (4096) from company results (4097). Both fit in the
     * lower 16 bits that fragment request codes are limited to.
     */
    public static final int REQUEST_CODE_HOME = 0x1000;
    public static final int REQUEST_CODE_COMPANY = 0x1001;

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "常用地址设置";
    }

    @Override
    public void initArguments() {
        // AddressSelectDialogFragment takes viewModel from this fragment when it is recreated, so
        // this injection also supplies the sheet.
        SettingsComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .viewModelModule(new SettingsViewModelModule(requireActivity()))
                .build()
                .injectAddressSetFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_set;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.loadAddresses();
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setFragment(this);
    }

    private AddressSelectDialogFragment selectDialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and RESULT_OK must both match. A cancelled picker leaves both addresses
        // unchanged.
        if ((requestCode == REQUEST_CODE_HOME) && (resultCode == Activity.RESULT_OK)) {
            //设置了回家类型
            PoiItem item = data.getParcelableExtra("SettingAddress");
            // The text is city, district and snippet joined without separators, for example "A" +
            // "B" + "C" gives "ABC".
            if (item != null)
                viewModel.homeAddress.setValue(item.getCityName() + item.getAdName() + item.getSnippet());
        } else if ((requestCode == REQUEST_CODE_COMPANY) && (resultCode == Activity.RESULT_OK)) {
            //设置了公司类型
            PoiItem item = data.getParcelableExtra("SettingAddress");
            if (item != null)
                viewModel.companyAddress.setValue(item.getCityName() + item.getAdName() + item.getSnippet());

        }
    }

    public void onBackClick(View view) {
        // As the root of its own activity there is nothing to navigate up to, so the activity is
        // finished instead.
        if (getActivity() instanceof AddressSetActivity) {
            getActivity().finish();
        } else {
            Navigation.findNavController(view).navigateUp();
        }

    }

    /**
     * The sheet is shown on the activity's fragment manager rather than a child manager, which is
     * why its recreation path searches from the activity.
     */
    private void showSelectDialog(int selectionType) {
        // Kept in selectDialog until the next call replaces it.
        selectDialog = new AddressSelectDialogFragment(selectionType, viewModel, this);
        selectDialog.show(getActivity().getSupportFragmentManager(), "address");
    }

    public void onCompanyClick(View view) {
        //如果地址非空 呼出BottomSheet
        if (viewModel.companyAddress.getValue() == null || "".equals(viewModel.companyAddress.getValue()) || "--".equals(viewModel.companyAddress.getValue()) || "点击设置".equals(viewModel.companyAddress.getValue())) {
            launchCompanyPicker();
        } else {
            showSelectDialog(2);
        }

    }

    public void onHomeClick(View view) {
        //如果地址非空 呼出BottomSheet
        if (viewModel.homeAddress.getValue() == null || "".equals(viewModel.homeAddress.getValue()) || "--".equals(viewModel.homeAddress.getValue()) || "点击设置".equals(viewModel.homeAddress.getValue())) {
            launchHomePicker();
        } else {
            showSelectDialog(1);
        }
    }

    /**
     * Resolving the route with completion and starting an explicit Intent from this fragment sends
     * the result to this fragment's onActivityResult. The two launchers differ only in the boolean
     * extra key and the request code.
     */
    public void launchHomePicker(){
        Postcard postcard = ARouter.getInstance()
                .build("/map/address_set_activity")
                .withBoolean("home", true);
        // Fills in the postcard's destination class and extras from the ARouter route table before
        // the Intent is built.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, REQUEST_CODE_HOME);
    }

    public void launchCompanyPicker(){
        Postcard postcard = ARouter.getInstance()
                .build("/map/address_set_activity")
                .withBoolean("company", true);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, REQUEST_CODE_COMPANY);
    }
}
