/*
 * Shows one message's title, send time and body by copying fields of the parcelable message bean
 * in the launching intent into the view model's observable fields. The view model arrives through
 * the Dagger injection in initParams, and it must be in place before initData writes to it.
 */
package com.galrato.module.mine.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityMessageDetailBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MessageDetailViewModel;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding, MessageDetailViewModel> {
    public static final String EXTRA_MESSAGE_DETAIL = "MessageDetail";

    @Override
    public void initParams() {
        DaggerMineActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelModule(new MineViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        getBinding().setActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //传参
        Intent intent = getIntent();
        // The key is the same string as EXTRA_MESSAGE_DETAIL and the one MessagePageFragment uses.
        // The extra must be present, because the next lines dereference it with no check.
        MessageListBean.ListBean listBean = intent.getParcelableExtra("MessageDetail");
        viewModel.title.setValue(listBean.getTitle());
        // Every "T" in the creation time becomes a space, so a value shaped like "dateTtime" is
        // shown as "date time".
        viewModel.sendTime.setValue((listBean.getCreateTime()).replace("T", " "));
        viewModel.content.setValue(listBean.getContent());

    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "消息推送详情";
    }
}
