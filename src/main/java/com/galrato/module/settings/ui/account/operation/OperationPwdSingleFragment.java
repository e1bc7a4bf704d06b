/*
 * Single-screen variant of operation password setup, used inside its own activity rather than a
 * navigation graph. The entered code goes to OperationPwdViewModel.setSingleOperationPwd; when
 * pwdSetSuccess turns true the fragment posts a MessageEvent on the default EventBus, finishes the
 * host activity and clears the flag. The hardware back key and the layout's close button both
 * finish the activity, so every exit from this screen ends the activity. Injection works as in the
 * other screens, through a settings component built from the host activity.
 */
package com.galrato.module.settings.ui.account.operation;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentOperationPwdSingleBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class OperationPwdSingleFragment extends BaseFragment<FragmentOperationPwdSingleBinding, OperationPwdViewModel> {

    public CloseClickHandler closeClickHandler = new CloseClickHandler();

    public OperationPwdSingleFragment() {
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 验证成功：回调页面
        getBinding().vcivPwd.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // This screen always sends an empty string as the second argument.
                viewModel.setSingleOperationPwd(code, "");
            }

            @Override
            public void onClear() {

            }
        });
        viewModel.pwdSetSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Posted before finishing, so subscribers on the default bus are notified even
                    // though the activity is closing; the post happens whether or not anyone is
                    // subscribed.
                    EventBus.getDefault().post(new MessageEvent(14));
                    requireActivity().finish();
                    // finish() only schedules the close, so this reset still runs and keeps a
                    // re-delivered true from posting and finishing twice.
                    viewModel.pwdSetSuccess.setValue(false); // 防止重复调用
                }
            }
        });

    }

    @Override
    public void initArguments() {
        SettingsComponentImpl.builder()
                .settingsViewModelModule(new SettingsViewModelModule(this.requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectOperationPwdSingleFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_pwd_single;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Binds the close handler to the layout's eventListener variable so its close control
        // reaches onCloseClick.
        getBinding().setEventListener(closeClickHandler);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Focus is taken on every resume so the key listener below keeps receiving key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on the press only, so a back press finishes the activity once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            requireActivity().finish();
                            break;
                    }
                }
                // Every key event is consumed, so the system's own back handling never runs while
                // this view has focus.
                return true;
            }
        });
    }

    public boolean showsToolbar() {
        return false;
    }

    @Nullable
    public String getTitle(@NonNull Context context) {
        return "操作密码设置密码";
    }

    /**
     * 关闭界面按钮控制器
     * */
    public class CloseClickHandler {

        /**
         * Closing finishes the whole host activity, matching the back key, rather than popping a
         * fragment.
         */
        public void onCloseClick(View view) {
            requireActivity().finish();
        }

    }


}
