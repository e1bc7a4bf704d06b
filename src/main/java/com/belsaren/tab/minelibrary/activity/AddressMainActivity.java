/*
 * Shows the common-address screen with home and company rows; tapping either row opens the same
 * bottom selection popup, anchored to that row. initParams injects the view model, and initData
 * wires the title bar, both rows and the popup, whose items come from viewModel.getMoreItems().
 * The activity listens for popup selections itself: any entry except the first posts the
 * base_delete_success string through setErrorMsg, and the first entry does nothing. AddressHandler
 * has no members.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityAddressMainBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineAddressMainViewModel;

@Route(path= "/mineModule/mine_addressmain_activity")
public class AddressMainActivity extends BaseActivity<ActivityAddressMainBinding, MineAddressMainViewModel>
        implements BaseBottomSelectPopWindow.PopItemListener {

    public AddressHandler handler=new AddressHandler();
    private void onBackClick(View view){finish();}
    /**
     * bottomSelectPopup is created in initData, so these row handlers depend on initData having
     * run before a row is tapped.
     */
    private void onHomeClick(View view){
        bottomSelectPopup.showAtBottom(homeLayout);
    }
    private void onCompanyClick(View view){
        bottomSelectPopup.showAtBottom(companyLayout);
    }
    private ConstraintLayout homeLayout;

    private ConstraintLayout companyLayout;
    private ImageView backButton;
    private BaseBottomSelectPopWindow bottomSelectPopup;
    @Override
    public void onPopItemSelected(int position, String text, String textSource) {
        // Position 0 is ignored; position 1, for example, sets the delete-success string as the
        // view model's message.
        if (position!=0){
            viewModel.setErrorMsg(viewModel.getResString(R.string.base_delete_success));
        }
    }


    @Override
    public void initParams() {
        ActivityComponentImpl
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAddressMainActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_main;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


    private ViewDataBinding binding;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.homeLayout=findViewById(R.id.cl_home);
        // The back button is found inside the title bar view, while the title text below is found
        // in the whole layout.
        backButton=findViewById(R.id.ll_title_bar).findViewById(R.id.main_back);
        backButton.setOnClickListener((view)->onBackClick(view));

        TextView title = findViewById(R.id.main_title);
        title.setText("常用地址设置");
        homeLayout.setOnClickListener((view)->onHomeClick(view));
        companyLayout=findViewById(R.id.cl_company);
        companyLayout.setOnClickListener((view)->onCompanyClick(view));

        // Built with the base context; items and the listener are set here, before any row tap can
        // show it.
        bottomSelectPopup= new BaseBottomSelectPopWindow(getBaseContext());
        bottomSelectPopup.setItems(viewModel.getMoreItems());
        bottomSelectPopup.setPopItemListener(this);
    }
    public class AddressHandler{

    }
}
