/*
 * Shows whether the ecology service is activated for the current car and when it expires.
 * fetchEcoState reads the state and activateEcology switches the service on. Both answer with an
 * expiry timestamp string, which the result handlers parse to set isActivated, a date text and the
 * number of days left. An empty answer leaves the defaults of false and "--".
 */
package com.galrato.module.service.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.module.service.R;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EcologyActivateViewModel extends BaseViewModel {

    /**
     * Parses the server's timestamp, which ends in a zone offset; the second format produces the
     * displayed date.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    // 生态已开通
    public MutableLiveData<Boolean> isActivated = new MutableLiveData<>(false);

    // 到期日期
    public MutableLiveData<String> expireDate = new MutableLiveData<>("--");

    // 到期剩余天数
    public MutableLiveData<String> expireDays = new MutableLiveData<>("--");

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public EcologyActivateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void onActivateResult(HttpResult res) throws Exception {
        // The data is cast to String, so the server must send the expiry as a string.
        String value = (String) res.getData();
        if (!TextUtils.isEmpty(value)) {
            try {
                Date date = isoDateFormat.parse(value);
                isActivated.setValue(true);
                expireDate.setValue(chineseDateFormat.format(date));
                Date now = new Date();
                // Whole days left, truncated toward zero: 36 hours gives 1, and a past date gives
                // 0 or less, which the next lines clamp to 0.
                long diff = (date.getTime() - now.getTime()) / (1000L * 60L * 60L * 24L);
                int days = (int) diff;
                days = days < 0 ? 0 : days;
                expireDays.setValue(String.format(getString2(R.string.service_ecology_expire_days), days));
            } catch (ParseException e) {
                // A timestamp that doesn't parse is printed, and no field changes.
                e.printStackTrace();
            }
        }
    }

    private void onActivateError(Throwable e) throws Exception {
        // Errors go to handleError, and the shown state is not changed.
        ResultTransformers.handleError(this, e);
    }

    private void onStateResult(HttpResult res) throws Exception {
        String value = (String) res.getData();
        if (!TextUtils.isEmpty(value)) {
            try {
                Date date = isoDateFormat.parse(value);
                isActivated.setValue(true);
                expireDate.setValue(chineseDateFormat.format(date));
                Date now = new Date();
                // Same count as in onActivateResult; 1000 * 60 * 60 * 24 is 86,400,000, which fits
                // in an int.
                int days = (int) ((date.getTime() - now.getTime()) / (1000 * 60 * 60 * 24));
                days = days < 0 ? 0 : days;
                expireDays.setValue(String.format(getString2(R.string.service_ecology_expire_days), days));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void onStateError(Throwable e) throws Exception {
        ResultTransformers.handleError(this, e);
    }

    // 获取生态开通状态
    public void fetchEcoState() {
        // Requested by vin with a loading message and a login check.
        addDisposable(getDataManager2().getEcoActivateState(getDataManager2().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.basemodule.R.string.base_loading)))
                .subscribe(this::onStateResult, this::onStateError));
    }

    // 开通生态
    public void activateEcology() {
        // The answer is parsed the same way as the state answer, so a successful activation shows
        // the new expiry at once.
        addDisposable(getDataManager2().activateEcology(getDataManager2().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.service_ecology_activating)))
                .subscribe(this::onActivateResult, this::onActivateError));
    }
}
