/*
 * Shows the question list for one category, with pull-to-refresh and an empty-state panel.
 * newInstance puts the category number into the arguments, and initArguments builds the Dagger
 * component that sets viewModel. initViews reads the category, hands it to the view model, and
 * gives the view model the recycler, the refresh layout and the empty view's text.
 * afterViewCreated observes the view model's empty and refreshing flags to switch the panel and to
 * stop the refresh indicators. viewModel must be injected before initViews and afterViewCreated
 * run, because both use it without a null check.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.image.glide.GlideImageLoader;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmenyQaClassifyViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;

public class QaClassifyFragment extends BaseFragment<FragmenyQaClassifyViewLayoutBinding, QaClassifyDetailViewModel> {

    /**
     * Category sent to viewModel.initWithCategory and written into the log. It stays 0 on a fresh
     * instance that has no arguments.
     */
    private int classifyType;
    private static final String KEY_CLASSIFY_TYPE = "key_classify_type";

    @Override
    public void startTracking(boolean isResume, boolean stopTracingSelf) {
        super.startTracking(isResume, stopTracingSelf);
        Log.e("######", "常见问题 :  id " + classifyType + "   " + isResume + "  " + stopTracingSelf);
        // Only this method checks viewModel for null, so a tracking call that comes before
        // injection skips loading instead of throwing.
        if(viewModel != null){
            viewModel.loadData(isResume);
        }

    }

    /**
     * The category goes into the arguments bundle rather than a field, so Android hands it back
     * when it recreates the fragment.
     */
    public static QaClassifyFragment newInstance(int classifyType) {
        Bundle args = new Bundle();
        args.putInt(KEY_CLASSIFY_TYPE, classifyType);
        QaClassifyFragment fragment = new QaClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        viewModel.getEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the empty panel and marks the list as having no more data, which
                // stops load-more. False hides the panel and turns load-more back on.
                if (aBoolean) {
                    getBinding().frameLayout.setVisibility(View.VISIBLE);
                    getBinding().refreshLayout.setNoMoreData(true);
                } else {
                    getBinding().frameLayout.setVisibility(View.GONE);
                    getBinding().refreshLayout.setNoMoreData(false);
                }
            }
        });
        viewModel.getRefreshing().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true does anything here: it ends both the pull-to-refresh and the load-more
                // indicators, since either could be running. False leaves them as they are.
                if (aBoolean) {
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Without arguments, classifyType keeps its current value and that value is still passed
        // to initWithCategory.
        if (getArguments() != null) {
            classifyType = getArguments().getInt(KEY_CLASSIFY_TYPE);
        }
        viewModel.initWithCategory(classifyType);
        viewModel.setupRecyclerView(getAppContext(), getBinding().recyclerView);
        viewModel.setupRefresh(getBinding().refreshLayout);
        // The empty view's image and text are filled here from resources; the empty observer only
        // switches the visibility of frameLayout.
        TextView tvNoDes = getBinding().emptyView.findViewById(R.id.tv_no_des);
        ImageView ivNoData = getBinding().emptyView.findViewById(R.id.iv_no_data_img);
        GlideImageLoader.loadResourceImage(getAppContext(), R.mipmap.icon_qa_no_data, ivNoData);
        tvNoDes.setText(viewModel.getString2(R.string.item_no_data_q_a_text));
    }

    @Override
    public void initArguments() {
        // Builds the component from the app-wide component and a module bound to this fragment,
        // then injects. This is how viewModel gets set.
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectQaClassifyFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmeny_qa_classify_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
