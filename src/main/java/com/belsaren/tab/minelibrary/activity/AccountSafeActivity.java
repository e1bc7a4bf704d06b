/*
 * Shows the account security screen. initParams injects the view model through the module
 * component, and the activity_account_safe layout is bound under BR.activityTheme. initData sets
 * the title and makes the back button close the screen. SafeHandler is a public holder with no
 * members.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityAccountSafeBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel;

@Route(path= "/mineModule/mine_accountsafe_activity")
public class AccountSafeActivity  extends BaseActivity<ActivityAccountSafeBinding,MineAccountSafeViewModel>{

    public SafeHandler handler=new SafeHandler();
    @Override
    public void initParams() {
        // Uses the same component setup as the other screens in this module;
        // injectAccountSafeActivity fills this activity's injected fields.
        ActivityComponentImpl
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAccountSafeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title=getBinding().titleBar.findViewById(R.id.main_title);
        title.setText("账户安全");
        // The back button only finishes this activity.
        getBinding().titleBar.findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public class SafeHandler{
    }
}
