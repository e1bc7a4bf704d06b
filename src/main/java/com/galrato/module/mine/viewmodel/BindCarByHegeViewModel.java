/*
 * Binds a vehicle to the account from a VIN and a certificate number, then makes the account's
 * default vehicle current and gives its VIN to the Bluetooth key manager. bindCar validates both
 * inputs, sends them upper-cased to rebindVehicleByLicense, and on success waits 1000 ms before
 * loadGarage. The default garage entry becomes current, and 500 ms later connectBluetooth sets the
 * key's VIN and turns bindSuccess true. A bind failure sets bindSuccess to false instead.
 */
package com.galrato.module.mine.viewmodel;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.IdCardValidator;
import com.galrato.basemodule.utils.VinValidator;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditVinDialogFragment;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 合格证绑定车辆ViewModel
 * 处理通过合格证绑定车辆的业务逻辑
 */
public class BindCarByHegeViewModel extends BaseViewModel implements EditVinDialogFragment.VinViewModel {

    // 底盘号
    public MutableLiveData<String> vin = new MutableLiveData<>();
    
    // 合格证
    public MutableLiveData<String> certificate = new MutableLiveData<>();
    
    // 绑定完成标志
    public MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();
    
    // 第一次绑定标志
    public boolean firstBind = false;

    // 用于异步操作的Handler
    public Handler handler = new Handler();

    // 蓝牙连接管理器
    private BluetoothConnectManager bluetoothManager;

    /**
     * Keeps the Bluetooth manager for connectBluetooth, the only method that reads it.
     */
    public BindCarByHegeViewModel(DataManager dataManager, BluetoothConnectManager bluetoothManager, 
            CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        this.bluetoothManager = bluetoothManager;
    }

    /**
     * 绑定车辆
     */
    public void bindCar() {
        // 验证车架号
        if (!isVinValid(vin.getValue())) {
            // The VIN is checked first and a failure returns here, so a bad certificate is only
            // reported once the VIN passes.
            setErrorMsg(getString(R.string.mine_bind_vin_error));
            return;
        }
        
        // 验证合格证
        if (!isValidCertificate(certificate.getValue())) {
            // The certificate goes through IdCardValidator.isValidIdCard; failing it also returns
            // with no request and no change to bindSuccess.
            setErrorMsg(getString(R.string.mine_bind_certificate_error));
            return;
        }

        // 加载提示语
        String msg = getString(R.string.mine_bind_progress);
        
        // 准备VIN和合格证号
        String vinValue = vin != null && vin.getValue() != null && vin.getValue() != "" 
                ? vin.getValue().toUpperCase() : "";
        
        // The certificate is upper-cased like the VIN. Both go to rebindVehicleByLicense with null
        // in the second and fourth positions and the stored access token, and the result reaches
        // onBindSuccess or onBindError.
        String certificateNum = certificate != null && certificate.getValue() != null && certificate.getValue() != "" 
                ? certificate.getValue().toUpperCase() : "";

        // 发起绑定请求
        addDisposable(getDataManager().rebindVehicleByLicense(vinValue, null, certificateNum, null, AppSpState.getInstance().getLoginAccessToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, msg))
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    /**
     * 验证车架号
     *
     * @param value 车架号
     * @return 是否有效
     */
    public boolean isVinValid(String value) {
        return VinValidator.isValidVin(value);
    }

    /**
     * 验证合格证
     *
     * @param value 合格证
     * @return 是否有效
     */
    public boolean isValidCertificate(String value) {
        return IdCardValidator.isValidIdCard(value);
    }

    /**
     * 车架号和合格证是否都已填写
     */
    public boolean isInputComplete(String vinValue, String certificateValue) {
        // True when both strings are non-null and non-empty; the validators are not run, so a
        // one-character VIN still counts as complete.
        return !TextUtils.isEmpty(vinValue) && !TextUtils.isEmpty(certificateValue);
    }

    /**
     * 绑定结果回调
     */
    private void onBindSuccess(HttpResult result) throws Exception {
        // For users not flagged as car owner, the response's LoginBean is saved as the logged-in
        // user under the current account first.
        if (!AppSpState.getInstance().getUserCarOwner()) {
            LoginUtils.saveLoginUser(getDataManager(), getDataManager().getAccount(), (LoginBean) result.getData());
        }
        // The Handler posts loadGarage after 1000 ms on the thread that built this view model;
        // firstBind is updated before that delayed load runs.
        LoginBean loginBean = (LoginBean) result.getData();
        
        // 加载车库信息
        handler.postDelayed(this::loadGarage, 1000);
        
        // firstBind only goes from false to true in this class and is never reset.
        if (loginBean.isFirstBind()) {
            firstBind = true;
        }
    }

    /**
     * 错误回调
     */
    private void onBindError(Throwable t) throws Exception {
        // The error is shown and reported, and bindSuccess becomes false; no other method here
        // sets it to false.
        ResultTransformers.showError(this, t);
        ExceptionReporter.reportException(new Exception(t));
        bindSuccess.setValue(false);
    }

    /**
     * 加载车库信息
     */
    public void loadGarage() {
        String msg = getString(R.string.mine_bind_progress);
        addDisposable(getDataManager().getMyGarage()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, msg))
                .subscribe(this::onGarageLoaded, this::onGarageError));
    }

    /**
     * 车库加载结果回调
     */
    private void onGarageLoaded(HttpResult result) throws Exception {
        // Each entry marked default is applied in list order, so with two defaults the later one
        // ends as current. With no default entry, bindSuccess is never set.
        for (int i = 0; i < ((List) result.getData()).size(); i++) {
            if (((GarageBean) ((List) result.getData()).get(i)).isDefaultVehicle()
                )
                applyDefaultVehicle((GarageBean) ((List) result.getData()).get(i));
        }
    }

    private void onGarageError(Throwable t) throws Exception {
        ResultTransformers.showError(this, t);
        ExceptionReporter.reportException(new Exception(t));
    }

    /**
     * 应用默认车辆
     */
    private void applyDefaultVehicle(GarageBean model) {
        // 是否登录车辆和当前车辆为同一辆车
        if (!TextUtils.equals(getDataManager().getVin(), model.getVin())) {
            // Switches only when the default's VIN differs from the data manager's; the delayed
            // connectBluetooth follows in both cases.
            CommonUtil.changeCurrentVehicle(getDataManager(), model);
        }
        
        // 延迟设置蓝牙钥匙的当前车辆
        handler.postDelayed(this::connectBluetooth, 500);
    }

    /**
     * 保存车辆型号
     */
    public void saveVehicleModel(String series, String seriesName) {
        CommonUtil.saveVehicleSeries(series, seriesName);
    }

    /**
     * 设置蓝牙钥匙的当前车辆
     */
    private void connectBluetooth() {
        // Reads the VIN after any switch, so the key manager gets the default vehicle's VIN before
        // bindSuccess turns true.
        bluetoothManager.getKeyManager().setCurrentVin(getDataManager().getVin());
        
        // 通知界面绑定成功
        bindSuccess.setValue(true);
    }

    @Override
    public void bindVin(String value) {
        vin.setValue(value);
    }

    @Override
    public String getSavedVin() {
        return vin != null && vin.getValue() != null ? vin.getValue() : "";
    }
}
