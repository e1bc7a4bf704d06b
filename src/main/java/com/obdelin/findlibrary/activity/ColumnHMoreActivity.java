/*
 * Shows one column's detail screen, opened through its @Route path with a RouterBean extra.
 * initData reads that extra, wires the refresh layout and recycler view into the view model, and
 * asks it to load the column by id. initEvents observes the view model's column data to fill the
 * header title, toolbar title, description and cover image. It also observes the loading flag to
 * end the pull-to-refresh animation. The view model used throughout comes from the Dagger
 * injection in initParams.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivityColumnHMoreViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.ColumnVoBean;
import com.belsaren.bean.find.CoverImageVoBean;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/findModule/column_h_more")
public class ColumnHMoreActivity extends BaseActivity<ActivityColumnHMoreViewLayoutBinding, ColumnHMoreViewModel> {
    private RouterBean routerBean;

    /**
     * Static accessor that returns the activity's view model as the base type; the loading
     * observer casts it back to ColumnHMoreViewModel.
     */
    public static BaseViewModel viewModelOf(ColumnHMoreActivity activity) {
        return activity.viewModel;
    }

    @Override
    public void initParams() {
        // Builds the find-module component from the application-wide component plus a module
        // holding this activity, then injects this activity's fields.
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectColumnHMoreActivity(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_h_more_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initEvents() {
        super.initEvents();
        // The back arrow in the title bar closes the screen through the throttled click helper.
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        viewModel.getColumnLive().observe(this, new Observer<ColumnVoBean>() {
            @Override
            public void onChanged(ColumnVoBean bean) {
                // A null column is ignored. Each text and the cover image are only written when
                // present, so blank values leave what the views already show.
                if (bean != null) {
                    String title = bean.getColumnName();
                    String des = bean.getColumnDesc();
                    // The same non-blank title fills both the header text and the toolbar title.
                    if (StringUtils.isNotBlank(title)) {
                        getBinding().titleNameText.setText(title);
                        getBinding().titleBarBinding.tvTitleName.setText(title);
                    }
                    if (StringUtils.isNotBlank(des)) {
                        getBinding().titleValueText.setText(des);
                    }

                    CoverImageVoBean imageVoBean = bean.getCoverImageVo();
                    if (imageVoBean != null) {
                        GlideImageLoader.loadPlaceholderImage(getBaseContext(), imageVoBean.getImg(),getBinding().topImage);
                    }
                }
            }
        });

        viewModel.getLoadingLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean realData) {
                // Only a true value stops the refresh animation; false changes nothing here.
                if (realData) {
                    ((ColumnHMoreViewModel) viewModelOf(ColumnHMoreActivity.this)).finishRefreshing(getBinding().smartRefreshLayout);
                }
            }
        });


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setLightStatusBar();
        // If the extra is absent, routerBean stays null and no column load is started.
        routerBean = getIntent().getParcelableExtra("router_column_h_more_type");
        // Refresh and list wiring happen first, so the layout and recycler view are bound before
        // any load begins.
        viewModel.bindRefresh(getBinding().smartRefreshLayout);
        viewModel.initList(getBinding().columnRecyclerView,getBaseContext());

        if (routerBean != null) {

            int columnId= routerBean.getRouterId();
            viewModel.loadColumn(columnId);
        }


    }

}
