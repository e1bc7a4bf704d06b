/*
 * Shows the QR-login screen: initView picks a vehicle picture from the vehicle type, requires a
 * non-empty "sign" intent extra, stores it on the view model, and closes with a success toast once
 * loginResult reports true; setupObservers does the injection and bindLifecycle passes this
 * activity to the binding.
 */
package com.galrato.module.main.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.main.R;

import androidx.lifecycle.Observer;

import app.lib.base.core.AppContext;
import app.lib.main.module.ModuleConstants;
import app.lib.main.module.databinding.QrLoginBinding;
import app.lib.main.module.di.LoginCallback;
import app.lib.main.module.di.LoginRequest;
import app.lib.main.module.viewmodel.QrLoginViewModel;

/**
 * 扫码登录界面.
 */

public class QrLoginActivity extends BaseActivity<QrLoginBinding, QrLoginViewModel> {


  @Override
  public void setupObservers() {
    // Builds the injection component from a LoginCallback wrapping this activity and the app-wide
    // component, then injects into this activity.
    LoginRequest.Builder builder = LoginRequest.builder();
    builder.loginCallback(new LoginCallback(this));
    builder.appComponent(AppContext.getInstance().getAppComponent());
    builder.build().injectQrLoginActivity(this);
  }

  @Override
  public void bindLifecycle() {
    getBinding().setActivity(this);
  }

  public void cancelQrLogin() {
    viewModel.confirmLogin();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_qr_login;
  }

  @Override
  public int getThemeResId() {
    return ModuleConstants.viewModelId;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    int vehicleNetType = viewModel.getDataManager().getVehicleType();
    int drawable = R.drawable.main_icon_qrlogin_vehicle;
    // Types 2 and 3 share the e300 picture, and any other type, such as 0, keeps the generic
    // vehicle picture set just above.
    switch (vehicleNetType) {
      case 1:
        drawable = R.drawable.main_icon_qrlogin_vehicle_e180;
        break;
      case 2:
      case 3:
        drawable = R.drawable.main_icon_qrlogin_vehicle_e300;
        break;
      case 4:
        drawable = R.drawable.main_icon_qrlogin_vehicle_e400;
        break;
      case 5:
        drawable = R.drawable.main_icon_qrlogin_vehicle_gse;
        break;
      default:
    }

    ((QrLoginBinding) getBinding()).ivVehicle.setImageResource(drawable);

    String loginSign = getIntent().getStringExtra("sign");
    // The picture is already set before this check, and a missing or empty "sign" closes the
    // screen before the view model or the result callback is touched.
    if (TextUtils.isEmpty(loginSign)) {
      this.finish();
      return;
    }
    viewModel.sign = loginSign;

    ((QrLoginViewModel) viewModel).loginResult.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // The value is unboxed here, so it must not be null; false leaves the screen open.
        if (aBoolean) {
          showToast(R.string.main_qrlogin_success);
          finish();
        }
      }
    });
  }
}
