/*
 * Shares a vehicle's Bluetooth key with another phone number. share() checks Bluetooth, validates
 * the form and calls checkDigitalKey on the server. It then writes the key over Bluetooth, unless
 * isOffline is set, and records the share with createShare. Each step starts the next only from
 * its success callback, so a failure stops the chain and shows its message. The birthday date
 * picker is reused through BirthdayCallback to set the share's end date, and shareComplete turns
 * true only after the server records the share.
 */
package com.galrato.module.mine.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quariria.key.components.dependence.database.util.DateUtil;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqShareBean;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.bluetooth.ResultCallback;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VehicleAuthorizeAddModel extends BaseViewModel implements BirthdayDialogFragment.BirthdayCallback {
    private static final String TAG = "VehicleAuthorizeAddModel";
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<Integer> shareType = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareStatus = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> shareComplete = new MutableLiveData<>(false);
    public MutableLiveData<String> vehicleId = new MutableLiveData<>("");
    public MutableLiveData<String> vehicleName = new MutableLiveData<>("");

    /**
     * Default text matches share type 1, while shareType itself starts null.
     */
    public MutableLiveData<String> shareTypeName = new MutableLiveData<>("蓝牙钥匙控车");

    public MutableLiveData<String> startDate = new MutableLiveData<>();
    public MutableLiveData<String> endDate = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>("");

    public BluetoothConnectManager bluetoothManager;

    /**
     * When true, shareToPhone skips the Bluetooth shareKey call and only records the share on the
     * server.
     */
    public boolean isOffline = false;

    public static String getTag() {
        return TAG;
    }

    public VehicleAuthorizeAddModel(DataManager dataManager, BluetoothConnectManager bluetoothManager,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        this.bluetoothManager = bluetoothManager;
    }

    /**
     * Loading is switched off in both callbacks; on success the form is validated and the chain
     * continues.
     */
    public void shareByBluetooth() {
        setLoadingMessage("分享中...");
        setLoading(true);

        bluetoothManager.getKeyManager().checkBluetooth(new ResultCallback() {
            @Override
            public void onFailure(String s) {
                shareStatus.setValue(false);
                setErrorMsg(s);
                setLoading(false);
            }

            @Override
            public void onSuccess() {
                setLoading(false);
                shareStatus.setValue(true);
                validateAndShare();
            }
        });
    }

    /**
     * Only updates shareStatus from the key check for vehicleId; it shows no loading state or
     * message.
     */
    public void resetBluetoothKey() {
        bluetoothManager.getKeyManager().checkVehicleKey(vehicleId.getValue(), new ResultCallback() {
            @Override
            public void onFailure(String s) {
                shareStatus.setValue(false);
            }

            @Override
            public void onSuccess() {
                shareStatus.setValue(true);
            }
        });
    }

    /**
     * Checks run in order: mobile format, non-empty remark, non-empty end date, then not the
     * user's own account. The first failure posts its message and returns false.
     */
    public boolean validateAndShare() {
        if (!RegexUtils.isMobile(phone.getValue())) {
            setErrorMsg(getString(R.string.login_hint_phone_error));
            return false;
        }

        if (TextUtils.isEmpty(remark.getValue())) {
            setErrorMsg(getString(R.string.please_input_remark));
            return false;
        }

        if (TextUtils.isEmpty(endDate.getValue())) {
            setErrorMsg(getString(R.string.please_input_time));
            return false;
        }

        if (phone.getValue().equals(getDataManager().getAccount())) {
            setErrorMsg("不能分享给自己哦");
            return false;
        }

        // Asks the server about this account, vehicle, recipient and remark; only a successful
        // reply reaches shareToPhone.
        ReqShareBean shareBean = new ReqShareBean(getDataManager().getAccount(), vehicleId.getValue(), phone.getValue(), remark.getValue());
        addDisposable(getDataManager().checkDigitalKey(shareBean).compose(ResultTransformers.transformWithLoginCheckObserved(this)).subscribe(result -> {
            onCheckSuccess(result);
        }, throwable -> {
            onCheckError(throwable);
        }));
        return true;
    }

    private void onCheckSuccess(HttpResult result) {
        shareToPhone(phone.getValue());
    }

    private void onCheckError(Throwable throwable) {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    public void share() {
        shareByBluetooth();
    }

    public boolean setPhone(String value) {
        phone.setValue(value);
        return true;
    }

    public boolean setRemark(String value) {
        remark.setValue(value);
        return true;
    }

    /**
     * Loading is switched on again here. It is switched off by the shareKey failure or by the
     * server's answer in sendShare.
     */
    public void shareToPhone(String phone) {
        try {
            setLoadingMessage("分享中...");
            setLoading(true);
            // The share starts at the moment this runs.
            long startTime = System.currentTimeMillis();
            // last millisecond of the chosen end day
            long endTime = DateUtil.getDateAfter(DateUtil.parseDate(this.endDate.getValue()), 1).getTime() - 1;
            if (isOffline) {
                sendShare(phone, startTime, endTime);
            } else {
                // The key is written over Bluetooth first; the server record is created only from
                // onSuccess.
                bluetoothManager.getKeyManager().shareKey(vehicleId.getValue(), phone, startTime, endTime, remark.getValue(), new ResultCallback() {
                    @Override
                    public void onFailure(String s) {
                        setLoading(false);
                        setErrorMsg(s);
                        Log.d(getTag(), "onFailure share " + phone + " " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(getTag(), "onSuccess share " + phone);
                        sendShare(phone, startTime, endTime);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception here, such as one from parsing the end date, is only printed and stops
            // the share.
            e.printStackTrace();
        }
    }

    public void sendShare(String phone, long startTime, long endTime) {
        ReqShareBean shareBean = new ReqShareBean(getDataManager().getAccount(), vehicleId.getValue(), phone, remark.getValue());
        shareBean.setStartTime(startTime);
        shareBean.setEndTime(endTime);
        // Sends the same account, vehicle, phone and remark as the check, now with the start and
        // end times in milliseconds.
        addDisposable(getDataManager().createShare(shareBean).compose(ResultTransformers.transformWithLoginCheckObserved(this)).subscribe(result -> {
            onShareSuccess(result);
        }, throwable -> {
            onShareError(throwable);
        }));
    }

    private void onShareSuccess(HttpResult result) {
        shareComplete.setValue(true);
        setLoading(false);
        setErrorMsg("蓝牙钥匙分享成功");
    }

    private void onShareError(Throwable throwable) {
        setLoading(false);
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    public boolean setShareType(int type) {
        // 0 means remote vehicle control, 1 means Bluetooth key vehicle control, and any other
        // value shows "please select".
        String shareTypeValue = type == 0 ? "远程控车" : (type == 1 ? "蓝牙钥匙控车" : "请选择");
        shareTypeName.setValue(shareTypeValue);
        shareType.setValue(type);
        return true;
    }

    @Override
    public List<Calendar> getDateRange() {
        Calendar endDate = Calendar.getInstance();
        // Adding 89 days to today lets the picker cover 90 calendar days including today.
        endDate.add(Calendar.DATE, 89);
        List<Calendar> dateRange = new ArrayList<>();
        Calendar startDate = Calendar.getInstance();
        dateRange.add(startDate);
        dateRange.add(endDate);
        return dateRange;
    }

    @Override
    public MutableLiveData<String> getBirthday() {
        return endDate;
    }

    @Override
    public void setBirthday(String time) {
        endDate.setValue(time);
    }
}
