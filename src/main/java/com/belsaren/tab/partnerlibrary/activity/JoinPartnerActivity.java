/*
 * Screen where a user applies to become a partner. It gets its JoinPartnerViewModel from a Dagger
 * component in initParams, wires taps and the agreement checkbox to that view model in initEvents,
 * and starts the picker in initData. Results come back through two LiveData values: the chosen
 * address fills the city text, and a successful submit returns result code 1 to the caller and
 * closes the screen.
 */
package com.belsaren.tab.partnerlibrary.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.databinding.ActivityJoinPartnerBinding;
import com.belsaren.tab.partnerlibrary.di.ActivityComponentImpl;
import com.belsaren.tab.partnerlibrary.di.PartnerViewModelModule;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * @Description 申请加入合伙人
 */
@Route(path = "/partnerModule/partner_join_activity")
public class JoinPartnerActivity extends BaseActivity<ActivityJoinPartnerBinding, JoinPartnerViewModel> {
    @Override
    public void initParams() {
        // Builds the component from the application-wide component plus a PartnerViewModelModule
        // tied to this activity; injectJoinPartner sets viewModel, which every later method
        // dereferences, so this must run before them.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new PartnerViewModelModule(this))
                .build()
                .injectJoinPartner(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_partner;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().joinPartnerCityText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.dismissPicker();
            }
        });
        setThrottledClick500(getBinding().submitPartnerText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.submitJoinRequest();
            }
        });
        setThrottledClick500(getBinding().userProtocolText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.openPrivacyPolicy();
            }
        });
        setThrottledClick500(getBinding().backImageView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                JoinPartnerActivity.this.finish();
            }
        });
        // Every check and uncheck is forwarded, keeping the view model's protocol flag in step
        // with the box.
        getBinding().partnerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.setProtocolChecked(isChecked);
            }
        });
        viewModel.getAddressText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null, empty or whitespace-only values are ignored, so the field keeps whatever
                // text it already shows.
                if (StringUtils.isNotBlank(s)) {
                    getBinding().joinPartnerCityText.setText(s);
                }
            }
        });
        viewModel.getSubmitResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the screen, with result code 1 for the activity that started
                // it; false leaves it open.
                if (aBoolean) {
                    setResult(1);
                    JoinPartnerActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Passes the activity itself, not the base context, to the picker.
        viewModel.initPicker(JoinPartnerActivity.this);
    }
}
