/*
 * Binds a vehicle by VIN and phone number, with a verify-code countdown, then applies the
 * account's default vehicle. sendVerifyCode requests a code for phone. On success codeSent becomes
 * true, and a 60-second timer counts countdownSeconds down and resets codeSent when it ends.
 * bindCar validates the VIN and phone, calls bindVehicleByPhone, and on success waits 1000 ms
 * before loadGarage. Applying the default vehicle sets bindSuccess true 500 ms later, while a bind
 * failure sets it false. onCleared stops the timer and drops any pending delayed work.
 */
package com.galrato.module.mine.viewmodel;

import android.os.CountDownTimer;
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
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.basemodule.utils.VinValidator;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditVinDialogFragment;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 通过手机号绑定车辆ViewModel
 * 处理通过手机号和验证码绑定车辆的业务逻辑
 */
public class BindCarByPhoneViewModel extends BaseViewModel implements EditVinDialogFragment.VinViewModel {

    // 底盘号
    public MutableLiveData<String> vin = new MutableLiveData<>();
    
    // 合格证
    public MutableLiveData<String> certificate = new MutableLiveData<>();
    
    // 手机号码
    public MutableLiveData<String> phone = new MutableLiveData<>();
    
    // 验证码发送状态
    public MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    
    // 绑定完成标志
    public MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();
    
    // 验证码倒计时
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>(60);

    // 倒计时状态
    public MutableLiveData<Integer> progress = new MutableLiveData<>(100);
    
    // 第一次绑定标志
    public boolean firstBind = false;

    // 验证码倒计时器
    private CountDownTimer countDownTimer;
    
    // 用于异步操作的Handler
    public Handler handler = new Handler();
    
    // 蓝牙连接管理器
    private final BluetoothConnectManager bluetoothManager;

    public BindCarByPhoneViewModel(DataManager dataManager, BluetoothConnectManager bluetoothManager, 
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.bluetoothManager = bluetoothManager;
        
        // One timer is built once and reused: 60,000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, e.g. 59,980 ms left gives 59 and 999 ms
                // gives 0.
                countdownSeconds.setValue((int) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When time runs out, progress becomes 11 and codeSent returns to false, so the
                // next successful send can raise it again.
                progress.setValue(11);
                codeSent.setValue(false);
            }
        };
    }

    /**
     * 绑定车辆
     */
    public void bindCar() {
        // 验证车架号
        if (!isVinValid(vin.getValue())) {
            // The VIN is checked before the phone, and each failure returns before any request.
            // The certificate is not validated in this flow.
            setErrorMsg(getString(R.string.mine_bind_vin_error));
            return;
        }
        
        // 验证手机号
        if (!isPhoneValid(phone.getValue())) {
            setErrorMsg(getString(R.string.login_hint_phone_error));
            return;
        }

        // 加载提示语
        String msg = getString(R.string.mine_bind_progress);
        
        // 准备VIN、合格证号和手机号
        String vinValue = vin != null && vin.getValue() != null && vin.getValue() != "" 
                ? vin.getValue().toUpperCase() : "";
        
        // The certificate and phone are sent as entered, without the upper-casing the VIN gets; a
        // null value becomes an empty string.
        String certificateNum = certificate != null && certificate.getValue() != null && certificate.getValue() != "" 
                ? certificate.getValue() : "";
        
        String phoneValue = phone != null && phone.getValue() != null && phone.getValue() != "" 
                ? phone.getValue() : "";

        // 发起绑定请求
        addDisposable(getDataManager().bindVehicleByPhone(vinValue, phoneValue, certificateNum, AppSpState.getInstance().getLoginAccessToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, msg))
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    /**
     * 验证手机号码
     *
     * @param value 手机号码
     * @return 是否有效
     */
    public boolean isPhoneValid(String value) {
        return RegexUtils.isMobile(value);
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
     * 绑定结果回调
     */
    private void onBindSuccess(HttpResult result) throws Exception {
        // Data is read as LoginBean. For users not marked as car owner, it is also saved as the
        // logged-in user for the current account.
        LoginBean loginBean = (LoginBean) result.getData();
        if (!AppSpState.getInstance().getUserCarOwner()) {
            LoginUtils.saveLoginUser(getDataManager(), getDataManager().getAccount(), (LoginBean) result.getData());
        }
        // Garage loading waits 1000 ms on the Handler; onCleared removes this post if clearing
        // comes first.
        handler.postDelayed(this::loadGarage, 1000);
        // firstBind only goes from false to true in this class.
        if (loginBean.isFirstBind()) {
            firstBind = true;
        }
    }

    /**
     * 错误回调
     */
    private void onBindError(Throwable t) throws Exception {
        // No other method here sets bindSuccess to false; the error is shown before this and
        // reported after.
        ResultTransformers.showError(this, t);
        bindSuccess.setValue(false);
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
        // Each default entry is applied in list order. With no default entry, bindSuccess is never
        // set after a successful bind.
        for (int i = 0; i < ((List) result.getData()).size(); i++) {
            if (((GarageBean) ((List) result.getData()).get(i)).isDefaultVehicle())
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
            // The current vehicle is switched only when the default vehicle differs from it.
            CommonUtil.changeCurrentVehicle(getDataManager(), model);
        }

        // 延迟通知绑定成功
        // The signal comes 500 ms after the possible switch, whether or not the vehicle changed.
        handler.postDelayed(() -> bindSuccess.setValue(true), 500);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        // Sends phone as it stands, with false as the second argument, and passes the verify
        // progress text to the transformer.
        String msg = getString(R.string.login_verify_progress);
        addDisposable(getDataManager().sendVerifyCode(phone.getValue(), false)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, msg))
                .subscribe(this::onCodeSent, this::onCodeError));
    }

    /**
     * 验证码发送结果回调
     */
    private void onCodeSent(HttpResult result) throws Exception {
        // codeSent starts as false, so getValue is not null here. It is set only when not already
        // true, while the countdown starts after every successful send.
        if (!codeSent.getValue()) {
            codeSent.setValue(true);
        }
        // 开始倒计时
        startCountdown();
    }

    /**
     * 验证码发送错误回调
     */
    private void onCodeError(Throwable t) throws Exception {
        ResultTransformers.showError(this, t);
        ExceptionReporter.reportException(new Exception(t));
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // progress drops from its initial 100 to 10 before the timer starts; onFinish later sets
        // it to 11.
        progress.setValue(10);
        countDownTimer.start();
    }

    /**
     * 保存车辆型号
     */
    public void saveVehicleModel(String series, String seriesName) {
        CommonUtil.saveVehicleSeries(series, seriesName);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling the timer stops ticks writing to the LiveData after clearing. Removing
        // callbacks with a null token drops any pending loadGarage or bindSuccess post.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void bindVin(String value) {
        vin.setValue(value);
    }

    @Override
    public String getSavedVin() {
        // Returns an empty string, not null, when no VIN is held.
        return vin != null && vin.getValue() != null ? vin.getValue() : "";
    }
}
