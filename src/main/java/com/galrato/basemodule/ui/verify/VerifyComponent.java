/*
 * Dagger component interface, scoped with ActivityScope, that draws on ApplicationComponent and
 * VerifyModule to inject both verification fragments and the activity.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.di.component.ApplicationComponent;

import dagger.Component;

import app.di2.ActivityScope;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = VerifyModule.class
)
public interface VerifyComponent {
    void injectPasswordFragment(PasswordControlFragment fragment);
    void injectFingerFragment(FingerControlFragment fragment);
    void injectControlActivity(ControlPasswordActivity activity);
}
