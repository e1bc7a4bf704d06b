/*
 * Shows why an account cancellation failed. It reads a parcelable list stored under "faillist" in
 * the launching intent and inflates its layout through DataBindingUtil rather than a bound view
 * model. The list goes to MineCancleAccountFailAdapter in a vertical RecyclerView. The title-bar
 * back button and the tv_know button both return to AccountSafeActivity and leave it open.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.MineCancleAccountFailAdapter;

import java.util.ArrayList;

/**
 * @desc-注销失败页
 */
@Route(path = "/mineModule/mine_cancleaccount_fail_activity")
public class CancleAccountFailActivity extends BaseActivity {
    public FailHandler failHandler = new FailHandler();
    private ArrayList<CancleAccountBean> failList;
    private RecyclerView recyclerView;
    private ViewDataBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_account_fail;
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getBindingVariableId() {
        // Returns 0; this page inflates and binds its layout itself in initData.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the content view first, so the findViewById calls below resolve against this
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancle_account_fail);
        // Null if the caller put no list under this key; the value is handed to the adapter as is.
        failList = getIntent().getParcelableArrayListExtra("faillist");

        RelativeLayout titleBar=findViewById(R.id.ll_title_bar);
        TextView txItem=titleBar.findViewById(R.id.main_title);
        recyclerView = findViewById(R.id.rv_failreason);
        txItem.setText("账户注销");
        titleBar.findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false keeps AccountSafeActivity itself and finishes everything above it,
                // including this page.
                ActivityUtils.finishToActivity(AccountSafeActivity.class, false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter and layout manager both use the base context, not the activity.
        MineCancleAccountFailAdapter adapter = new MineCancleAccountFailAdapter(getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setFailList(failList);

        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination as the title-bar back button, so both exits behave alike.
                ActivityUtils.finishToActivity(AccountSafeActivity.class, false);
            }
        });
    }

    public class FailHandler
    {
    }
}
