/*
 * Declares the Dagger component for the settings screens. It depends on ApplicationComponent for
 * shared objects and takes its view models from SettingsViewModelModule. It offers one inject
 * method per fragment type, and each method hands that fragment its view model.
 * SettingsComponentImpl implements it and is created through its Builder, which needs both the
 * module and the application component before build() succeeds.
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.settings.ui.account.AccountSecurityFragment;
import com.galrato.module.settings.ui.account.clear.ClearAccountFragment;
import com.galrato.module.settings.ui.account.device.DeviceManageFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdConFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdRestFragment;
import com.galrato.module.settings.ui.account.login.LoginVerifyFragment;
import com.galrato.module.settings.ui.account.operation.OperationProtectFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment;
import com.galrato.module.settings.ui.account.operation.OperationVerifyFragment;
import com.galrato.module.settings.ui.settings.SettingsFragment;
import com.galrato.module.settings.ui.settings.address.AddressSetFragment;
import com.galrato.module.settings.ui.settings.update.CurVersionFragment;
import com.galrato.module.settings.ui.settings.update.NewVersionFragment;
import com.galrato.module.settings.ui.settings.update.SoftUpdateFragment;
import com.galrato.module.settings.ui.settings.update.UpdateSettingFragment;

import dagger.Component;

import app.di2.ActivityScope;

/**
 * The component reaches ApplicationComponent only through that component's provision methods; the
 * implementation reads the repository there and hands it to every view model.
 */
@ActivityScope
@Component(modules = SettingsViewModelModule.class,dependencies = ApplicationComponent.class)
public interface SettingsComponent {

    /**
     * Inject methods are chosen by the fragment's declared type, so a fragment class with no
     * method here cannot be served by this component. In the implementation, several fragments map
     * to one view model type: CurVersion, SoftUpdate, NewVersion and UpdateSetting all get
     * SoftUpdateViewModel.
     */
    void injectCurVersionFragment(CurVersionFragment curVersionFragment);

    void injectLoginVerifyFragment(LoginVerifyFragment loginVerifyFragment);

    void injectOperationVerifyFragment(OperationVerifyFragment operationVerifyFragment);

    void injectSoftUpdateFragment(SoftUpdateFragment softUpdateFragment);

    void injectClearAccountFragment(ClearAccountFragment clearAccountFragment);

    void injectOperationPwdSingleFragment(OperationPwdSingleFragment operationPwdSingleFragment);

    void injectAddressSetFragment(AddressSetFragment addressSetFragment);

    void injectOperationProtectFragment(OperationProtectFragment operationProtectFragment);

    void injectAccountSecurityFragment(AccountSecurityFragment accountSecurityFragment);

    void injectDeviceManageFragment(DeviceManageFragment deviceManageFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectLoginPwdRestFragment(LoginPwdRestFragment loginPwdRestFragment);

    void injectNewVersionFragment(NewVersionFragment loggerFragment);

    void injectLoginPwdConFragment(LoginPwdConFragment loginPwdConFragment);

    void injectOperationPwdFragment(OperationPwdFragment operationPwdFragment);

    void injectUpdateSettingFragment(UpdateSettingFragment updateSettingFragment);
    
}
