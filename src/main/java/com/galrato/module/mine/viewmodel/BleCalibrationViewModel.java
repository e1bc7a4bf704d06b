/*
 * Walks a Bluetooth key calibration through three steps, one calibrate call per step, and marks it
 * finished after the third succeeds. startCalibration sends calibrationValue and the current step
 * to the key manager while loading is shown. Success advances step; failure keeps it and shows the
 * message, so calling again retries the same step. Once step passes STEP_THREE, further calls
 * return at once. getStepTitle and getStepDescription map a step number to its strings.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.bluetooth.ResultCallback;
import com.galrato.module.mine.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 蓝牙车钥匙校准 ViewModel
 * 用于处理蓝牙车钥匙校准操作的业务逻辑
 */
public class BleCalibrationViewModel extends BaseViewModel {

    // 校准步骤
    public static final int STEP_ONE = 1;       // 第一步
    public static final int STEP_TWO = 2;       // 第二步
    public static final int STEP_THREE = 3;     // 第三步
    /**
     * STEP_COMPLETE is STEP_THREE plus one, the value step reaches after the last step succeeds.
     */
    public static final int STEP_COMPLETE = 4;  // 完成
    
    // 校准参数
    public MutableLiveData<String> calibrationValue = new MutableLiveData<>();
    
    // 当前进行中的步骤
    public MutableLiveData<Integer> step = new MutableLiveData<>(STEP_ONE);
    
    public MutableLiveData<Boolean> working = new MutableLiveData<>(false);
    
    // 校准是否完成
    public MutableLiveData<Boolean> finished = new MutableLiveData<>(false);
    
    // 蓝牙管理器
    private BluetoothConnectManager bluetoothManager;

    /**
     * 构造函数
     */
    public BleCalibrationViewModel(DataManager dataManager,
                                  BluetoothConnectManager bluetoothManager,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.bluetoothManager = bluetoothManager;
    }

    /**
     * 开始校准步骤
     */
    public void startCalibration() {
        // step starts at STEP_ONE and is never null in this class. After completion it is 4, so
        // this guard blocks a fourth calibrate call.
        if (step.getValue() > STEP_THREE) {
            return;
        }
        
        // 显示加载中
        setLoadingMessage(getString(R.string.mine_ble_calibrate_working));
        setLoading(true);
        
        // 调用蓝牙管理器执行校准
        bluetoothManager.getKeyManager().calibrate(calibrationValue.getValue(), step.getValue(), new ResultCallback() {
            @Override
            public void onSuccess() {
                // 隐藏加载中提示
                setLoading(false);
                
                // 进入下一步
                int nextStep = step.getValue() + 1;
                // Both branches store nextStep, and only this one also sets finished. For example,
                // step 3 succeeding gives step 4 and finished true, while step 1 gives step 2.
                if (nextStep > STEP_THREE) {
                    // 全部步骤完成
                    step.setValue(nextStep);
                    finished.setValue(true);
                } else {
                    // 更新到下一步
                    step.setValue(nextStep);
                }
            }

            // On failure step is unchanged, so finished stays false and the next startCalibration
            // repeats the same step.
            @Override
            public void onFailure(String message) {
                // 隐藏加载中提示
                setLoading(false);
                
                // 显示错误信息
                setErrorMsg(message);
            }
        });
    }

    /**
     * 获取步骤标题
     */
    public String getStepTitle(int stepNum) {
        switch (stepNum) {
            case STEP_ONE:
                return getString(R.string.mine_ble_calibrate_step1);
            case STEP_TWO:
                return getString(R.string.mine_ble_calibrate_step2);
            case STEP_THREE:
                return getString(R.string.mine_ble_calibrate_step3);
            case STEP_COMPLETE:
                return getString(R.string.mine_ble_calibrate_complete);
            default:
                return "";
        }
    }

    /**
     * 获取步骤描述
     */
    public String getStepDescription(int stepNum) {
        // There is no STEP_COMPLETE case here, so step 4 and any unknown number return an empty
        // string, though getStepTitle has a title for 4.
        switch (stepNum) {
            case STEP_ONE:
                return getString(R.string.mine_ble_calibrate_step1_desc);
            case STEP_TWO:
                return getString(R.string.mine_ble_calibrate_step2_desc);
            case STEP_THREE:
                return getString(R.string.mine_ble_calibrate_step3_desc);
            default:
                return "";
        }
    }
}
