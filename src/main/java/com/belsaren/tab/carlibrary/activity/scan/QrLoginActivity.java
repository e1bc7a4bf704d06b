/*
 * Confirms a QR login for the code passed in the launching intent's "sign" extra. initParams
 * builds the Dagger component and injects the view model, and initViews binds this activity into
 * the layout so the layout can call dismissLogin. initData prepares the data manager, shows the
 * vehicle image and stores the sign as the view model's qrCode. The screen finishes with a success
 * message once loginSuccess emits true.
 */
package com.belsaren.tab.carlibrary.activity.scan;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.ActivityQrLoginBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.QrLoginViewModel;

public class QrLoginActivity extends BaseActivity<ActivityQrLoginBinding, QrLoginViewModel> {
    @Override
    public void initParams() {
        // Builds the component from a view-model factory bound to this activity plus the
        // application-wide component, then injects into this activity.
        DaggerCarComponent.builder()
                .carViewModelFactory(new CarViewModelFactory(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectQrLoginActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setActivity(this);
    }

    public void dismissLogin() {
        // Only submits the code; the activity closes later, from the loginSuccess observer.
        viewModel.submitQrLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_login;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle data) {
        viewModel.getDataManager2().prepareQrLogin();
        int main_icon_qrlogin_vehicle = R.drawable.main_icon_qrlogin_vehicle;
        getBinding().ivVehicle.setImageResource(main_icon_qrlogin_vehicle);
        String sign = getIntent().getStringExtra("sign");
        // Without a sign there is nothing to submit, so the screen closes and no observer is
        // registered.
        if (TextUtils.isEmpty(sign)) {
            finish();
            return;
        }
        viewModel.qrCode = sign;
        viewModel.loginSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts; false leaves the screen open.
                if (aBoolean) {
                    showErrorRes(R.string.main_qrlogin_success);
                    finish();
                }
            }
        });
    }
}
