/*
 * Lets the user edit up to three phone numbers shown in three containers. The numbers are kept in
 * the view model's phone1, phone2 and phone3 values, and the non-empty ones are joined into the
 * comma-separated fencePhone. initViews splits an existing fencePhone into the slots, then
 * registers observers so that every change to a slot calls joinPhoneNumbers again. The click
 * handler adds, removes and shifts slots, and after each change updateStepState writes the count
 * of shown containers into fenceShape.
 */
package com.galrato.module.service.ui.fence.add;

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
import com.galrato.module.service.databinding.FragmentSetFencePhoneBinding;
import com.galrato.module.service.di.DiComponentBuilder;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public class SetFencePhoneFragment extends BaseFragment<FragmentSetFencePhoneBinding, AddFenceViewModel> {
    /**
     * Passed to the layout binding in bindExtraVariables, so these methods receive the view that
     * was clicked.
     */
    public ClickHandler clickHandler = new ClickHandler();

    public class ClickHandler {

        public void navigateUp(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        /**
         * The checks run in order. If joinPhones fails, or isPhoneUnique returns true, the
         * matching error is shown, fencePhone is cleared and the screen stays open. Navigation
         * happens only when both checks pass.
         */
        public void confirmAndGoBack(View view) {
            if (!viewModel.joinPhones()) {
                showErrorRes(R.string.service_fence_phone_error_hint);
                viewModel.fencePhone.setValue("");
                return;
            }
            if (viewModel.isPhoneUnique()) {
                showErrorRes(R.string.service_fence_phone_error_same_hint);
                viewModel.fencePhone.setValue("");
                return;
            }
            Navigation.findNavController(view).navigateUp();
        }

        //点击减号
        public void deleteNumber(View view) {
            // Removes the first number by moving the later slots up. Each value is copied before
            // its source slot is cleared, so this order matters. Example: slots A, B, C with all
            // containers shown become B, C and an empty third slot, and container three is hidden.
            // If neither container two nor three is shown, no value moves, but the step count and
            // the add button are still updated.
            if (getBinding().phoneContainer2.getVisibility() == View.VISIBLE) {//如果第二位显示
                if (getBinding().phoneContainer3.getVisibility() == View.VISIBLE) {//如果第二位和第三位都显示
                    viewModel.phone1.setValue(viewModel.phone2.getValue());//第一位接收第二位的数字
                    viewModel.phone2.setValue(viewModel.phone3.getValue());//第二位最终接收第三位的数字
                    viewModel.phone3.setValue("");//第三位数字清空
                    getBinding().phoneContainer3.setVisibility(View.GONE);//第三位隐藏
                } else {//如果只有第二位显示
                    viewModel.phone1.setValue(viewModel.phone2.getValue());//第一位接收第二位的数字
                    viewModel.phone2.setValue("");//第二位数字清空
                    getBinding().phoneContainer2.setVisibility(View.GONE);//第二位隐藏
                }
            } else if (getBinding().phoneContainer3.getVisibility() == View.VISIBLE) {//只有第三位显示
                viewModel.phone1.setValue(viewModel.phone3.getValue());//第一位接收第三位的数据
                viewModel.phone3.setValue("");//第三位清空
                getBinding().phoneContainer3.setVisibility(View.GONE);//第三位隐藏
            }
            updateStepState();//更新步骤
            getBinding().addSetButton.setVisibility(View.VISIBLE);//集合显示
        }


        /**
         * Setting phone2 to empty triggers its observer, which joins fencePhone again without the
         * second number. Because a slot is free again, the add button is shown.
         */
        public void clearSecondNumber(View view) {
            viewModel.phone2.setValue("");
            getBinding().phoneContainer2.setVisibility(View.GONE);//第二位隐藏
            getBinding().addSetButton.setVisibility(View.VISIBLE);//集合显示
            updateStepState();
        }

        /**
         * Clearing phone3 re-joins fencePhone through its observer, and the freed third slot makes
         * the add button visible again.
         */
        public void clearThirdNumber(View view) {
            viewModel.phone3.setValue("");
            getBinding().phoneContainer3.setVisibility(View.GONE);//第三位隐藏
            getBinding().addSetButton.setVisibility(View.VISIBLE);//集合显示
            updateStepState();
        }

    }

    @Override
    public void initArguments() {
        // Builds the service component from the application's app component and a view-model
        // module created with the hosting activity, then injects this fragment. This supplies the
        // viewModel that every other method reads.
        DiComponentBuilder.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);

    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_fence_phone;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        //修改
        String fencePhone = viewModel.fencePhone.getValue();
        // Edit mode starts only when fencePhone contains a comma. String.split drops trailing
        // empty strings, so "111,222" fills two slots and "111," gives one part and takes case 1.
        // A single number with no comma goes to the new-entry branch instead.
        if (null != fencePhone && fencePhone.contains(",")) {
            String[] split = fencePhone.split(",");
            if (null != split && split.length > 0) {
                switch (split.length) {
                    case 1:
                        viewModel.phone1.setValue(split[0]);
                        getBinding().phoneContainer2.setVisibility(View.GONE);
                        getBinding().phoneContainer3.setVisibility(View.GONE);
                        getBinding().addSetButton.setVisibility(View.VISIBLE);
                        //第一位移除按钮消失
                        getBinding().phoneReduceButton1.setVisibility(View.GONE);
                        // fenceShape matches the number count here, as updateStepState does.
                        viewModel.fenceShape.setValue(1);
                        break;
                    case 2:
                        viewModel.phone1.setValue(split[0]);
                        viewModel.phone2.setValue(split[1]);
                        getBinding().phoneContainer2.setVisibility(View.VISIBLE);
                        getBinding().phoneContainer3.setVisibility(View.GONE);
                        getBinding().addSetButton.setVisibility(View.VISIBLE);
                        viewModel.fenceShape.setValue(2);
                        break;
                    case 3:
                        viewModel.phone1.setValue(split[0]);
                        viewModel.phone2.setValue(split[1]);
                        viewModel.phone3.setValue(split[2]);
                        getBinding().phoneContainer2.setVisibility(View.VISIBLE);
                        getBinding().phoneContainer3.setVisibility(View.VISIBLE);
                        getBinding().addSetButton.setVisibility(View.GONE);
                        viewModel.fenceShape.setValue(3);
                        break;
                    // More than three parts leave the slots and fenceShape unchanged.
                    default:
                        break;
                }
            }
        } else {
            //新建
            getBinding().phoneReduceButton1.setVisibility(View.GONE);
            getBinding().addSetButton.setVisibility(View.VISIBLE);
        }
        // Each click shows the first hidden container among two and three. Once the third is
        // shown, all slots are in use, so the button is hidden. Example: with container two
        // hidden, a click shows it and fenceShape becomes 2.
        getBinding().addSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getBinding().phoneContainer2.getVisibility() == View.GONE) {
                    getBinding().phoneContainer2.setVisibility(View.VISIBLE);
                } else if (getBinding().phoneContainer3.getVisibility() == View.GONE) {
                    getBinding().phoneContainer3.setVisibility(View.VISIBLE);
                    getBinding().addSetButton.setVisibility(View.GONE);
                }
                updateStepState();
            }
        });
        //默认状态：第二位和第三位隐藏
        getBinding().phoneContainer2.setVisibility(View.GONE);
        // These lines run after the edit-mode branch, so containers two and three always start
        // hidden here. The observers below show a container again when its slot holds a non-empty
        // value.
        getBinding().phoneContainer3.setVisibility(View.GONE);

        //第二位监听变化
        viewModel.phone2.observe(SetFencePhoneFragment.this, new Observer<String>() {
            // Each slot observer calls joinPhoneNumbers on every change and shows its container
            // for a non-empty value. An empty value never hides the container; the clear and
            // delete handlers hide containers themselves.
            @Override
            public void onChanged(String phone) {
                joinPhoneNumbers();
                if (!"".equals(phone)) {
                    getBinding().phoneContainer2.setVisibility(View.VISIBLE);
                }
            }
        });
        //第三位监听变化
        viewModel.phone3.observe(SetFencePhoneFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                joinPhoneNumbers();
                if (!"".equals(phone)) {
                    getBinding().phoneContainer3.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same pattern for the first slot and container one.
        viewModel.phone1.observe(SetFencePhoneFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                joinPhoneNumbers();
                if (!"".equals(s)) {
                    getBinding().phoneContainer1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //更新步骤
    public void updateStepState() {
        // Always counts the first slot, then adds the shown containers among two and three. Both
        // shown gives 3, one of them gives 2, neither gives 1. Example: after clearThirdNumber
        // with container two still shown, fenceShape becomes 2.
        int i = 1;
        if (getBinding().phoneContainer2.getVisibility() == View.VISIBLE &&
                getBinding().phoneContainer3.getVisibility() == View.VISIBLE) {
            i = 3;
        } else if (getBinding().phoneContainer2.getVisibility() == View.VISIBLE ||
                getBinding().phoneContainer3.getVisibility() == View.VISIBLE) {
            i = 2;
        }
        viewModel.fenceShape.setValue(i);
    }

    //拼接手机号，逗号链接
    public void joinPhoneNumbers() {
        // Appends each non-empty slot followed by a comma, then drops the last comma. Example:
        // "111", "" and "333" give "111,333," and then "111,333"; all empty gives "". A null slot
        // does not equal "", so string concatenation appends it as the text null.
        String phones = "";
        if (!"".equals(viewModel.phone1.getValue())) {
            phones = phones + viewModel.phone1.getValue() + ",";
        }
        if (!"".equals(viewModel.phone2.getValue())) {
            phones = phones + viewModel.phone2.getValue() + ",";
        }
        if (!"".equals(viewModel.phone3.getValue())) {
            phones = phones + viewModel.phone3.getValue() + ",";
        }
        if (phones.length() > 0) {
            phones = phones.substring(0, phones.length() - 1);
        }
        viewModel.fencePhone.setValue(phones);
    }
}
