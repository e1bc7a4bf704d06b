/*
 * Shows one common problem. CommonProblemFragment starts it with the problem's theme and solution
 * as extras, and initData copies them into the view model's title and content for the layout to
 * display. The activity also binds itself to the layout and opts into tracking under the
 * problem-detail page name.
 */
package com.galrato.module.mine.ui.feedback;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.databinding.ActivityProblemDetailBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;

public class ProblemDetailActivity extends BaseActivity<ActivityProblemDetailBinding, ProblemDetailViewModel> {

    /**
     * CommonProblemFragment.onItemClick writes its extras under these constants, so both sides
     * share the same keys.
     */
    public static final String EXTRA_PROBLEM_NAME = "ProblemName";
    public static final String EXTRA_PROBLEM_SOLUTION = "ProblemSolution";

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new MineViewModelModule(this))
                .build()
                .injectProblemDetailActivity(this);
    }

    @Override
    public void initViews() {
        // Exposes this activity to the layout alongside the view model variable.
        getBinding().setActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String problemName = getIntent().getStringExtra(EXTRA_PROBLEM_NAME);
        // A missing extra leaves the value null; no default text is substituted.
        viewModel.problemTitle.setValue(problemName);

        String problemSolution = getIntent().getStringExtra(EXTRA_PROBLEM_SOLUTION);
        viewModel.problemContent.setValue(problemSolution);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "问题详情";
    }
}
