/*
 * Runs the bind screen: initParams injects the view model through a MineActivityComponent,
 * initViews hands the layout a ClickHandler, and initData watches bindSuccess. A successful bind
 * posts an EventBus event, then closes the screen directly or, when autoSelected is set, first
 * offers to open the account settings for the operation password. ClickHandler is the layout's
 * listener for close, the service hotline dialog and retry. Injection has to happen before
 * initData, since its observer reads viewModel.
 */
package com.galrato.module.mine.ui.bind;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityMyBindBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MyBindViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MyBindActivity extends BaseActivity<ActivityMyBindBinding, MyBindViewModel> {

    /**
     * One instance, created with the activity and given to the layout as its listener; its methods
     * call the activity's finish, dialogs and viewModel.
     */
    public ClickHandler handler = new ClickHandler();
    private Dialog dialog;
    /**
     * Built on the first showImageDialog call and reused after, so the picture dialog is created
     * once per activity instance.
     */
    private ImageView imageView;

    @Override
    public void initParams() {
        // Joins this activity's MineViewModelModule with the app-wide component; without this step
        // viewModel stays unset when initData observes it.
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectMyBindActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setListener(handler);
    }

    /**
     * Only the first call builds the dialog; later calls just change the picture and show it
     * again.
     */
    public void showImageDialog(int resId) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.CustomDialog);
            imageView = new ImageView(this);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setContentView(imageView);
        }
        imageView.setImageResource(resId);
        dialog.show();
    }

    public class ClickHandler {

        public void close() {
            finish();
        }

        /**
         * Confirm hides the dialog and then calls checkPhone; cancel only hides it.
         */
        public void showServiceDialog() {
            showDialog(new DialogUtil.DialogBuilder()
                    .setContent(getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(getString(R.string.mine_service_tel_cancel))
                    .setConfirmText(getString(R.string.mine_service_tel_dial))
                    .setCancelListener(this::onCancelService)
                    .setConfirmListener(this::onConfirmDial));
        }

        private void onCancelService(View v) {
            hideDialog();
        }

        private void onConfirmDial(View v) {
            hideDialog();
            checkPhone();
        }

        public void onReserved1() {
        }

        public void onReserved2() {
        }

        /**
         * Runs the bind again; its result reaches the screen only through the bindSuccess observer
         * set in initData.
         */
        public void onRetry() {
            viewModel.bind();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The observer follows this activity's lifecycle; a false value does nothing, so only a
        // successful bind leaves the screen.
        viewModel.bindSuccess.observe(this, complete -> {
            if (complete) {
                // Posted before either branch, so listeners hear of the new binding whether or not
                // the password prompt follows.
                EventBus.getDefault().post(new MessageEvent(8));
                if (viewModel.autoSelected) {
                    // Shows a short notice, then a prompt that cannot skip finishing: both buttons
                    // finish the activity, and the confirm button first opens the account settings
                    // route with operationPwd set to true.
                    showErrorRes(R.string.mine_bind_success_set_pwd);
                    new AlertDialog.Builder(this)
                            .setTitle("设置操作密码")
                            .setMessage("使用APP部分功能时，需要验证操作密码以提高操作安全性。默认操作密码为：123456，点击设置可重新设置操作密码")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ARouter.getInstance()
                                            .build("/setting/settings_account_activity")
                                            .withBoolean("operationPwd", true)
                                            .navigation();
                                    // finish comes after the navigation starts, so going back from
                                    // the settings page does not return to this screen.
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                } else {
                    // Without autoSelected the screen leaves through the normal back handling
                    // instead of the prompt.
                    onBackPressed();
                }
            }
        });
    }

}
