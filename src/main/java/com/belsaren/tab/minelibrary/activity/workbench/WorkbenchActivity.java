/*
 * Shows the user's workbench: a title bar, the nickname and dealer name, a list, and a no-data
 * view. initEvents wires the back button and observes the view model's nickname, dealer name and
 * empty-state flag. initData sets the title and status-bar margin, starts the workbench load, and
 * then attaches the recycler to the view model.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.StatusBarLayoutHelper;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkbenchViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的工作台
 */
@Route(path = "/mineModule/path_user_workbench_activity")
public class WorkbenchActivity extends BaseActivity<ActivityWorkbenchViewLayoutBinding, WorkbenchViewModel> {
    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkbenchActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workbench_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        viewModel.getNickName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Nickname and dealer name overwrite their text only when non-blank, so a null,
                // empty or whitespace value leaves the previous text in place.
                if (StringUtils.isNotBlank(s)) {
                    getBinding().nickNameText.setText(s);
                }
            }
        });
        viewModel.getDealerName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.isNotBlank(s)) {
                    getBinding().companyCodeText.setText(s);
                }
            }
        });
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The empty-state flag alone drives the no-data view: true shows it and false
                // hides it; the recycler's visibility is not changed here.
                if (aBoolean) {
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the status-bar top-margin helper to the main view before the title is set and
        // the load starts.
        StatusBarLayoutHelper.setTopMarginForStatusBar(getBinding().workMainView);
        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_mine_workbench_text));
        viewModel.loadWorkbench();
        viewModel.setupRecyclerView(this, getBinding().workBenchRecyclerView);
    }
}
