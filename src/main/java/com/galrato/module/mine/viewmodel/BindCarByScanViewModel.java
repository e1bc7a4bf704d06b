/*
 * Binds a vehicle by confirming a scanned code, then applies the account's default vehicle.
 * bindByScan sends scanCode to confirmQrLogin. On success loadGarage runs at once, and firstBind
 * takes the response data when it is a Boolean. The default garage entry becomes current if its
 * VIN differs, bindSuccess turns true 500 ms later, and a non-empty series is saved. No failure
 * path here changes bindSuccess.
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
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.IdCardValidator;
import com.galrato.basemodule.utils.VinValidator;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.R;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 通过扫码绑定车辆ViewModel
 * 处理通过扫描二维码绑定车辆的业务逻辑
 */
public class BindCarByScanViewModel extends BaseViewModel {

    // 底盘号
    public MutableLiveData<String> vin = new MutableLiveData<>("");
    
    // 扫描码
    public MutableLiveData<String> scanCode = new MutableLiveData<>("");
    
    // 绑定完成标志
    public MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();
    
    // 第一次绑定标志
    public boolean firstBind = false;

    // 用于异步操作的Handler
    public Handler handler = new Handler();

    // 蓝牙连接管理器
    private final BluetoothConnectManager bluetoothManager;

    public BindCarByScanViewModel(DataManager dataManager, BluetoothConnectManager bluetoothManager,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.bluetoothManager = bluetoothManager;
    }

    /**
     * 通过扫码绑定
     */
    public void bindByScan() {
        String msg = getString(R.string.mine_bind_progress);
        // scanCode starts as an empty string and is passed without validation; failures go to
        // onScanError.
        addDisposable(getDataManager().confirmQrLogin(scanCode.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, msg))
                .subscribe(this::onScanBound, this::onScanError));
    }

    /**
     * 扫码绑定结果回调
     */
    private void onScanBound(HttpResult result) throws Exception {
        Object data = result.getData();
        // The garage load starts immediately, without the 1000 ms delay the other bind flows use,
        // and before firstBind is updated.
        loadGarage();
        // If the data is not a Boolean, e.g. null, firstBind keeps its previous value; a Boolean
        // false resets it.
        if (data instanceof Boolean) {
            firstBind = (boolean) data;
        }
    }

    /**
     * 扫码绑定错误回调
     */
    private void onScanError(Throwable t) throws Exception {
        // Only shows and reports the error; bindSuccess keeps whatever value it had.
        ResultTransformers.showError(this, t);
        ExceptionReporter.reportException(new Exception(t));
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
        // Each default entry is applied in turn. Without one, neither bindSuccess nor the saved
        // series is touched.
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
            // The switch happens only when the default's VIN differs from the data manager's
            // current one.
            CommonUtil.changeCurrentVehicle(getDataManager(), model);
        }
        // bindSuccess becomes true 500 ms after the possible switch, whether or not the VINs differ.
        handler.postDelayed(() -> bindSuccess.setValue(true), 500);
        // 保存车型
        String series = model.getSeries();
        // The series is saved only when non-null and non-empty, together with the series name,
        // which is not checked.
        if (series != null && !"".equals(series)) {
            this.saveVehicleModel(series, model.getSeriesName());
        }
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
     * 保存车辆型号
     */
    public void saveVehicleModel(String series, String seriesName) {
        CommonUtil.saveVehicleSeries(series, seriesName);
    }
}
