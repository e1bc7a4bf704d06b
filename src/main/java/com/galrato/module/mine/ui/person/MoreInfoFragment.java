/*
 * Shows the extra profile fields and opens an editor for each. Name, gender, birthday and
 * signature each use a dialog built on first tap and reused after, all sharing this fragment's
 * MyPersonViewModel. The region opens ProvinceActivity with request code 201, and a result with
 * code 202 carrying a non-empty regionCityName updates the district through the view model. Both
 * the layout's back button and the hardware back key step up in the navigation graph.
 */
package com.galrato.module.mine.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentMoreInfoBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;
import com.galrato.module.mine.ui.person.dialog.GenderDialogFragment;
import com.galrato.module.mine.ui.person.dialog.PersonNameDialogFragment;
import com.galrato.module.mine.ui.person.dialog.SignatureDialogFragment;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

public class MoreInfoFragment extends BaseFragment<FragmentMoreInfoBinding, MyPersonViewModel> {

    /**
     * Bound to the layout as its event listener in bindExtraVariables.
     */
    public MoreInfoClickHandler clickHandler = new MoreInfoClickHandler();

    /**
     * Each dialog is kept after first use, so later taps show the same instance with whatever
     * state it holds.
     */
    private PersonNameDialogFragment nameDialog;
    private GenderDialogFragment genderDialog;
    private BirthdayDialogFragment birthdayDialog;
    private SignatureDialogFragment signatureDialog;

    public class MoreInfoClickHandler {
        public void onBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onBirthdayClick() {
            showBirthdayDialog();
        }

        public void onGenderClick() {
            showGenderDialog();
        }

        public void onNameClick() {
            showNameDialog();
        }

        public void onSignatureClick() {
            showSignatureDialog();
        }

        public void onRegionClick(View view) {
            Intent intent = new Intent(getContext(), ProvinceActivity.class);
            Bundle bundle = new Bundle();
            // Passes the current district so the picker can mark the region already chosen; a null
            // value is put as null.
            bundle.putString("regionCityName",viewModel.district.getValue());
            intent.putExtras(bundle);
            startActivityForResult(intent, 201);
        }
    }

    private void showNameDialog() {
        if (nameDialog == null) {
            nameDialog = new PersonNameDialogFragment(viewModel);
        }
        // The tag names the dialog in the child fragment manager, which hosts it inside this
        // fragment.
        nameDialog.show(getChildFragmentManager(), "EditPersonName");
    }

    private void showGenderDialog() {
        if (genderDialog == null) {
            genderDialog = new GenderDialogFragment(viewModel);
        }
        genderDialog.show(getChildFragmentManager(), "EditGender");
    }

    private void showBirthdayDialog() {
        if (birthdayDialog == null) {
            birthdayDialog = new BirthdayDialogFragment(viewModel);
        }
        birthdayDialog.show(getChildFragmentManager(), "EditBirthday");
    }

    private void showSignatureDialog() {
        if (signatureDialog == null) {
            signatureDialog = new SignatureDialogFragment(viewModel);
        }
        signatureDialog.show(getChildFragmentManager(), "EditSignature");
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initArguments() {
        // Builds the component from the host activity and the application component and injects
        // this fragment, supplying the view model the dialogs share.
        MineActivityComponent.builder()
                .activityModule(new MineViewModelModule(this.requireActivity()))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectMoreInfoFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_info;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    /**
     * 地区选择返回
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 pairs with onRegionClick; the picker must finish with result code 202, so RESULT_OK
        // or a cancel leaves the district unchanged.
        switch (requestCode) {
            case  201:
                if (resultCode == 202) {
                    Bundle bundle = data.getExtras();
                    String regionCityName = bundle.getString("regionCityName");
                    if(nameDialog == null){
                        nameDialog = new PersonNameDialogFragment(viewModel);
                    }
                    // An empty or missing name also leaves the district as it was.
                    if(regionCityName != null && !"".equals(regionCityName)){
                        viewModel.updateDistrict(regionCityName);

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Repeated on each resume so the root view has focus again and its key listener receives
        // the back key.
        super.onResume();
        // A)设置 Fragment 为可获取焦点
        getView().setFocusableInTouchMode(true);
        // B)请求获取焦点
        getView().requestFocus();
        // C)监听后退键按下事件
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down navigates, so one press moves up one destination; other keys pass
                // on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    Navigation.findNavController(v).navigateUp();
                    // 表示按键事件已被处理，不会再向下传播
                    return true;
                }
                // 未被处理的事件返回false，将继续向下传播
                return false;
            }
        });
    }
}
