/*
 * Shows the user's page: nickname, license plate and a swipeable garage of vehicles from
 * MineFragmentViewModel, plus taps from the data-bound layout that open other screens.
 * initArguments has Dagger inject viewModel, which initViews then needs for its observers and for
 * a network listener that reloads the garage on reconnect. A vehicle tap either opens
 * MyVehicleActivity directly or, when the view model reports a vehicle, first stores the bean and
 * launches the operation-password screen, whose result comes back through onActivityResult. An
 * EventBus event and the person screen's result also refresh the garage and the license plate.
 */
package com.galrato.module.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.adapter.MyGarageAdapter;
import com.galrato.module.mine.databinding.FragmentMineBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.bind.BindCarActivity;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;
import com.galrato.module.mine.ui.feedback.ServiceCustomerActivity;
import com.galrato.module.mine.ui.message.MyMessageActivity;
import com.galrato.module.mine.ui.person.MyPersonActivity;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;

import events.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vehicle/mine_fragment")
public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentViewModel> {

    /**
     * Request codes that onActivityResult compares against to tell the password-check result apart
     * from the person screen's result.
     */
    public static final int REQUEST_CONTROL_PWD = 4098;
    public static final int REQUEST_PERSON = 4102;
    public static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Set as the layout's eventListener in bindExtraVariables; being an inner class, its methods
     * reach viewModel, selectedVehicle and the fragment's startActivity calls.
     */
    public MineClickHandler clickHandler = new MineClickHandler();
    /**
     * Holds the tapped bean while the password screen is open, because only the boolean result
     * comes back and onActivityResult still needs the bean for the vehicle page.
     */
    private GarageBean selectedVehicle;
    private NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Reloads only when the garage is unknown or has at most one entry, e.g. a list of one
            // reloads but a list of two is left as is.
            if (viewModel.garageList.getValue() == null || viewModel.garageList.getValue().size() <= 1) {
                viewModel.loadGarage(false);
            }
        }
    };

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        viewModel.observeNickName(this, s -> getBinding().tvNickName.setText(s));
        // The account value is copied into licensePlate, the field the person-screen result also
        // writes.
        viewModel.observeAccount(this, url -> viewModel.licensePlate.setValue(url));
        viewModel.garageList.observe(this, garageBeans -> {
            // Every new list gets a fresh adapter, and the indicator is re-attached so it tracks
            // the pager's new adapter.
            MyGarageAdapter garageAdapter = new MyGarageAdapter(garageBeans, MineFragment.this);
            getBinding().viewPagerGarage.setAdapter(garageAdapter);
            getBinding().indicatorGarage.setViewPager(getBinding().viewPagerGarage);
        });
        viewModel.observeGarageChange(this);
        viewModel.observeLicenseUpdate(this);
        // Registered per view and removed in onDestroyView, so a recreated view never leaves a
        // second listener behind.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }


    @Override
    public void initArguments() {
        // The module is built from this fragment and the component is linked to the app component;
        // injectMineFragment supplies the viewModel that the rest of the class reads.
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectMineFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opening the vehicle page needs both RESULT_OK and a true ControlPwdResult extra; a
        // missing extra counts as false.
        if (requestCode == REQUEST_CONTROL_PWD && resultCode == Activity.RESULT_OK) {
            boolean result = data.getBooleanExtra("ControlPwdResult", false);
            if (result) {
                Intent intent = new Intent(getContext(), MyVehicleActivity.class);
                intent.putExtra("VEHICLE_BEAN", selectedVehicle);
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_PERSON && resultCode == Activity.RESULT_OK) {
            // Re-reads the license through the data manager into licensePlate after the person
            // screen returns OK.
            viewModel.licensePlate.setValue(viewModel.getDataManager().getLicense());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view's, and undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; only type 6 triggers a reload, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 6) {
            viewModel.loadGarage(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "我的";
    }

    public class MineClickHandler {
        public void openAccountSettings() {
            ARouter.getInstance().build("/setting/settings_account_activity").navigation();
        }

        public void openBindCar() {
            Intent intent = new Intent(getContext(), BindCarActivity.class);
            startActivity(intent);
        }

        public void openHelpFeedback() {
            Intent intent = new Intent(getContext(), HelpFeedbackActivity.class);
            startActivity(intent);
        }

        public void openMessages() {
            Intent intent = new Intent(getContext(), MyMessageActivity.class);
            startActivity(intent);
        }

        public void openPersonInfo() {
            Intent intent = new Intent(getContext(), MyPersonActivity.class);
            startActivityForResult(intent, REQUEST_PERSON);
        }

        public void openCustomerService() {
            Intent intent = new Intent(getContext(), ServiceCustomerActivity.class);
            startActivity(intent);
        }

        public void setDefaultVehicle(GarageBean bean) {
            // Calls switchVehicle only for a bean that is not already the default, so tapping the
            // current default does nothing.
            if (!bean.isDefaultVehicle()) {
                viewModel.switchVehicle(bean.getVin());
            }
        }

        public void openSettings() {
            ARouter.getInstance().build("/setting/settings_activity").navigation();
        }

        public void openShare() {//车辆分享
            ARouter.getInstance().build("/vehicle/share_activity").navigation();
        }

        public void onVehicleClick(GarageBean bean) {
            if (viewModel.hasVehicle()) {
                // the operation password must be verified before the vehicle page opens
                selectedVehicle = bean;
                String content = getString(R.string.mine_fragment_garage_see_head_tip);
                Postcard postcard = ARouter.getInstance()
                        .build("/base/control_pwd_activity")
                        .withString("ControlTitleStr", content);
                // completion resolves the route's destination class, so a plain Intent can go
                // through the fragment's own startActivityForResult and the result reaches this
                // fragment's onActivityResult.
                LogisticsCenter.completion(postcard);
                Intent controlPwd = new Intent(getActivity(), postcard.getDestination());
                controlPwd.putExtras(postcard.getExtras());
                startActivityForResult(controlPwd, REQUEST_CONTROL_PWD);
            } else {
                // With no vehicle, the password step is skipped and the tapped bean goes straight
                // to the vehicle page.
                Intent intent = new Intent(getContext(), MyVehicleActivity.class);
                intent.putExtra("VEHICLE_BEAN", bean);
                startActivity(intent);
            }
        }

    }

}
