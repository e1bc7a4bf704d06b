/*
 * Shows common questions grouped under tabs, with a title bar whose end button opens online
 * customer service. initData sets the title and end icon, prepares the view model and pager, and
 * asks for the tab list. The tabs observer in initEvents then binds the received tabs to the
 * ViewPager and the magic indicator. Two static accessors return the same view model field, and
 * the click and observer code cast it back to QaClassifyViewModel.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivityQaClassifyViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.QaClassifyViewModel;
import app.tabs2.TabItem;
import app.util.function.ActionConsumer;
import analytics2.ActivityAnalytics;

import java.util.List;

@Route(path = "/findModule/path_find_Qa_classify_activity")
public class QaClassifyActivity extends BaseActivity<ActivityQaClassifyViewLayoutBinding, QaClassifyViewModel> {


    @Override
    public void initParams() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectQaClassifyActivity(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_classify_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // The back arrow closes the screen through the throttled click helper.
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                QaClassifyActivity.this.finish();
            }
        });

        // A logged-in user triggers an analytics event and then opens customer service with a
        // fixed source label; anyone else gets the login dialog.
        setThrottledClick500(getBinding().titleBar.rlTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object v) throws Exception {
                if (((QaClassifyViewModel) viewModelOfLogin(QaClassifyActivity.this)).isLoggedIn()) {
                    ActivityAnalytics.getInstance().trackOnlineServiceClick();
                    AppRouteNavigator.openOnlineCustomerService(QaClassifyActivity.this, "app-问答-常见问题");
                } else {
                    showLoginDialog();
                }
            }
        });
        viewModel.getTabs().observe(this, new Observer<List<TabItem>>() {
            @Override
            public void onChanged(List<TabItem> tabs) {
                // A null tab list is skipped, so the pager stays as set up in initData until a
                // list arrives.
                if (tabs != null) {
                    ((QaClassifyViewModel) viewModelOfList(QaClassifyActivity.this)).bindTabs(getBinding().viewPager,getBinding().magicIndicator,tabs);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBar.tvTitleName.setText(viewModel.getString2(R.string.item_title_qa_common_text));
        getBinding().titleBar.ivTitleEnd.setImageResource(R.mipmap.icon_mine_online_customer_service);
        // The end button is made visible so its icon and the customer-service click can be used.
        getBinding().titleBar.rlTitleEnd.setVisibility(View.VISIBLE);
        // The presenter and pager are prepared before loadTabs, so the tabs observer has a
        // configured pager and indicator to bind to.
        viewModel.initPresenter();
        viewModel.setupPager(this,getBinding().viewPager);
        viewModel.loadTabs();


    }

    /**
     * Both accessors return the same viewModel field.
     */
    public static BaseViewModel viewModelOfLogin(QaClassifyActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel viewModelOfList(QaClassifyActivity activity) {
        return activity.viewModel;
    }

}
