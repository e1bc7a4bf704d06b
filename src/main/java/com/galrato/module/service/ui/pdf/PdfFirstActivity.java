/*
 * Activity that shows an ItemFragment inside fragment_container, below a back arrow. It creates
 * and adds the fragment, with a one-entry argument bundle, only on a fresh start. initParams
 * builds a ServiceActivityComponent from a ServiceViewModelModule that holds this activity plus
 * the application's AppComponent, then injects the activity.
 */
package com.galrato.module.service.ui.pdf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.galrato.module.service.BR;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityPdfFirstBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.PdfFirstViewModel;

public class PdfFirstActivity extends BaseActivity<ActivityPdfFirstBinding, PdfFirstViewModel> {

    private ItemFragment itemFragment;
    private FragmentManager fragmentManager;
    private ActivityPdfFirstBinding binding;

    @Override
    public void initParams() {
        ServiceActivityComponent.builder()
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_first;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_first);
        // The back arrow goes through onBackPressed, so it does whatever the back action does on
        // this screen.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On recreation the fragment manager restores the fragment on its own, so adding it again
        // would show two copies. In that case itemFragment and fragmentManager stay null.
        if (savedInstanceState == null) {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            itemFragment = new ItemFragment();

            //传递给listfragment数据
            Bundle bundle = new Bundle();
            bundle.putString("cs", "cs");
            itemFragment.setArguments(bundle);

            // This needs a view with id fragment_container in activity_pdf_first. commit schedules
            // the add rather than running it at once.
            transaction.add(R.id.fragment_container, itemFragment);
            transaction.commit();
        }
    }
}
