/*
 * Presents the account cancellation screen: a title bar, an underlined protocol text and a web
 * view that loads the log-off page URL from WebUrlProvider. initViews sets the CancelHandler
 * instance as the layout's event listener, so its onConfirm asks the view model to cancel the
 * account and its onCancel closes the screen. initParams injects the view model that onConfirm
 * calls.
 */
package com.belsaren.tab.minelibrary.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel;

@Route(path = "/mineModule/mine_cancleaccount_activity")
public class CancleAccountActivity extends BaseActivity<ActivityCancleAccountBinding, MineCancleAccountViewModel> {

    public CancelHandler handler=new CancelHandler();
    @Override
    public void initParams() {
        ActivityComponentImpl
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectCancleAccountActivity(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_account;
    }

    @Override
    public void initViews() {
        // Gives the handler to the binding so the layout's confirm and cancel actions reach
        // CancelHandler; without it those actions have nothing to call.
        getBinding().setEventListener(handler);
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = getBinding().titleBarLayout.findViewById(R.id.main_title);
        title.setText("账户注销");
        getBinding().titleBarLayout.findViewById(R.id.main_back).setOnClickListener((view)->onBackClick(view));
        // setFlags replaces all the paint's existing flags with the underline flag alone.
        getBinding().protocolText.getPaint().setFlags(Paint .UNDERLINE_TEXT_FLAG ); //下划线


        //加载网页内容
        getBinding().webView.loadUrl(WebUrlProvider.getUserLogOffPartUrl());


    }


    public class CancelHandler{
        public void onConfirm(){
            // Cancellation itself happens in the view model; this handler only forwards the tap.
            viewModel.cancelAccount();
        }
        public void onCancel(){
          finish();
        }
    }
}
