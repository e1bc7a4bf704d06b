/*
 * Lists common problems and offers a call to customer service. After injection, the fragment binds
 * itself to the layout, feeds the view model's problems LiveData into a ProblemListAdapter, and
 * asks the view model to load them. Tapping a row logs a tracking event and opens
 * ProblemDetailActivity with the row's theme and solution. The call dialog shows the service
 * number and dials it on confirm.
 */
package com.galrato.module.mine.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.foolchen.lib.tracker.Tracker;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.CommonProblemBean;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentCommonProblemBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * 常见问题页面
 */
public class CommonProblemFragment extends BaseFragment<FragmentCommonProblemBinding, HelpFeedbackViewModel> {

    /**
     * The same number is shown as the dialog content and passed to callPhone.
     */
    public static final String SERVICE_PHONE = "400-000-0000";
    public static final int REQUEST_CODE = 4096;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_problem;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 in place of DataBindingIds.viewModelVariableId; the layout receives the
        // fragment through bindExtraVariables instead.
        return 0;
    }

    @Override
    public void bindExtraVariables() {
        // Exposes this fragment to the layout, so its bindings can call the fragment's public
        // methods.
        getBinding().setFragment(this);
    }

    @Override
    public void initArguments() {
        // Injection has to fill viewModel before initViews reads it. It uses requireActivity, so
        // the fragment must already be attached to an activity.
        MineActivityComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new MineViewModelModule(requireActivity()))
                .build()
                .injectCommonProblemFragment(this);
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        ProblemListAdapter adapter = new ProblemListAdapter(this);
        getBinding().recyclerView.setAdapter(adapter);

        // Each new list is handed to the adapter's submitList, which diffs it against the current
        // rows. Using the fragment as lifecycle owner ties these updates to the fragment's
        // lifecycle.
        viewModel.problems.observe(this, new Observer<List<CommonProblemBean>>() {
            @Override
            public void onChanged(List<CommonProblemBean> commonProblemBeans) {
                adapter.submitList(commonProblemBeans);
            }
        });
        viewModel.loadProblems();
    }

    public void onItemClick(CommonProblemBean item) {
        // The map starts with "key" set to the problem theme and then merges in the page
        // parameters, so a page parameter also named "key" would replace the theme.
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", item.getCommonTheme());
        map.putAll(getPageParams(getActivity()));
        Tracker.INSTANCE.trackEvent(map);

        // The theme and solution travel under the extra keys declared on ProblemDetailActivity,
        // which reads them back in its initData.
        Intent intent = new Intent(getContext(), ProblemDetailActivity.class);
        intent.putExtra(ProblemDetailActivity.EXTRA_PROBLEM_NAME, item.getCommonTheme());
        intent.putExtra(ProblemDetailActivity.EXTRA_PROBLEM_SOLUTION, item.getSolution());
        startActivity(intent);
    }

    public void showCallDialog() {
        // The dialog content is the raw service number. Confirming shows the loading indicator and
        // then dials that number.
        getBaseActivity().showDialog(new DialogUtil.DialogParams()
                .setContent(SERVICE_PHONE)
                .setCancelText(getString(R.string.mine_service_tel_cancel))
                .setConfirmText(getString(R.string.mine_service_tel_dial))
                .setCancelListener(v -> onCancelCall(v))
                .setConfirmListener(v -> onConfirmCall(v))
        );
    }

    private void onCancelCall(View v) {
        getBaseActivity().showLoading();
    }

    /**
     * Dials the same SERVICE_PHONE value that the dialog displays.
     */
    private void onConfirmCall(View v) {
        getBaseActivity().showLoading();
        callPhone(SERVICE_PHONE);
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "常见问题";
    }
}
