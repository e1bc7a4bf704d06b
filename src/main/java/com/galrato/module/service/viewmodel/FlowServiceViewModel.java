/*
 * Loads a vehicle's data-usage figures and the user's monthly data ceiling for a usage screen.
 * loadDayFlow and loadMonthFlow turn server maps keyed by day or month into chart maps with a zero
 * for each missing key, and also set the text for the latest day and the current month. loadConfig
 * reads the ceiling and derives warningThreshold from it, while modifyFlowCeiling sends a new
 * ceiling and reports the outcome through setErrorMsg. Every request runs through the shared
 * loading and login-check transformer and adds its subscription to the disposable set.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.ConfigBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqModifyConfig;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FlowServiceViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public MutableLiveData<String> todayFlow = new MutableLiveData<>("--");
    public MutableLiveData<String> monthFlowText = new MutableLiveData<>("--");
    public MutableLiveData<String> flowCardNum = new MutableLiveData<>("--");//流量卡号


    //套餐上限
    public double warningThreshold = 0;
    public MutableLiveData<Integer> flowCeiling = new MutableLiveData<>();

    /**
     * Chart data for the days of the current month before today, keyed by day number; null until
     * the first successful load.
     */
    public MutableLiveData<Map<Integer, Float>> dayFlows = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> monthOverLimit = new MutableLiveData<>(false);
    /**
     * Chart data for the twelve months ending with the current one; months of the previous year
     * get zero or negative keys.
     */
    public MutableLiveData<Map<Integer, Float>> monthFlows = new MutableLiveData<>(null);

    public MutableLiveData<Boolean> limitEnabled = new MutableLiveData<>(true);

    public static final boolean DEBUG_MODE = false;

    public FlowServiceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void loadDayFlow() {
        addDisposable(getDataManager()
                .getVehicleDayFlow(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
                .subscribe(this::onDayFlowSuccess, this::onDayFlowError)
        );
    }

    public void loadFlowCardNum() {
        addDisposable(getDataManager()
                .getFlowCardNum(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
                .subscribe(this::onFlowCardNumSuccess)
        );
    }

    public void loadConfig() {
        addDisposable(getDataManager()
                .getMyConfig()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.module.service.R.string.base_loading)))
                .subscribe(this::onFlowLimitSuccess, this::onFlowLimitError)
        );
    }

    /**
     * The reply is handed to onFlowLimitLoaded; the ceiling the screen uses comes from loadConfig.
     */
    public void loadFlowLimit() {
        addDisposable(getDataManager()
                .getFlowLimit("123")
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
                .subscribe(result -> onFlowLimitLoaded(result))
        );
    }

    public void loadMonthFlow() {
        addDisposable(getDataManager()
                .getVehicleMonthFlow(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
                .subscribe(this::onMonthFlowSuccess, this::onMonthFlowError)
        );
    }

    public void modifyFlowCeiling(int flow) {
        ReqModifyConfig reqModifyConfig = new ReqModifyConfig();
        reqModifyConfig.setFlowCeiling(flow);
        addDisposable(getDataManager()
                .modifyMyConfig(reqModifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.module.service.R.string.base_modify)))
                .subscribe(this::onModifySuccess, this::onModifyError)
        );
    }

    private void onDayFlowSuccess(HttpResult result) throws Exception {
        Map<Integer, Float> flowMap = (Map<Integer, Float>) result.getData();
        Map<Integer, Float> flows = new HashMap<>();
        if (flowMap != null) {
            // The loop covers day 1 up to the day before today, so on the 5th it fills days 1 to 4
            // and todayFlow shows day 4's value; on the 1st the map stays empty and todayFlow is
            // left as it was.
            int today = Calendar.getInstance().get(Calendar.DATE);
            for (int i = 1; i < today; i++) {
                if (flowMap.get(i) != null) {
                    flows.put(i, roundToTwoDecimals(flowMap.get(i)));
                    if (i == today - 1) {
                        todayFlow.setValue(String.valueOf(roundToTwoDecimals(flowMap.get(i))));
                    }
                } else {
                    // Missing days become 0 so the chart has a point for every day in range.
                    flows.put(i, 0F);
                }
            }

            dayFlows.setValue(flows);
        }
    }

    private float roundToTwoDecimals(float input) {
        // new BigDecimal(float) takes the float's exact binary value, then HALF_UP rounds it to
        // two places; 2.346f becomes 2.35.
        BigDecimal decimal = new BigDecimal(input);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void onDayFlowError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    private void onMonthFlowSuccess(HttpResult result) throws Exception {
        Map<Integer, Float> flowMap = (Map<Integer, Float>) result.getData();
        Map<Integer, Float> flows = new HashMap<>();
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Runs for i from month - 11 to month, 12 months in all. Keys stored in flows may be
        // negative. Non-positive i is shifted by 12 for the lookup, e.g. in March, i = -1 reads key
        // 11.
        for (int i = month - 12; ++i <= month; ) {
            int index = i <= 0 ? i + 12 : i;
            if (flowMap != null && flowMap.get(index) != null) {
                flows.put(i, roundToTwoDecimals(flowMap.get(index)));
                if (month == i) {
                    // Unlike the chart entry, this text uses the unrounded value.
                    monthFlowText.setValue(String.valueOf(flowMap.get(index)));
                    // Only a value above 3000 sets monthOverLimit to true.
                    if (flowMap.get(index) > 3000f) {
                        monthOverLimit.setValue(true);
                    }
                }
            } else {
                flows.put(i, 0F);
            }
        }
        monthFlows.setValue(flows);
    }

    private void onMonthFlowError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    private void onFlowCardNumSuccess(HttpResult result) throws Exception {
        // flowCardNum keeps "--" unless the reply carries the success code and non-null data.
        if (result.getCode() == HttpResult.SUCCESS_CODE && result.getData() != null) {
            flowCardNum.setValue(result.getData().toString());
        }

    }

    private void onFlowLimitSuccess(HttpResult result) throws Exception {
        ConfigBean flowLimit = (ConfigBean) result.getData();
        flowCeiling.setValue((flowLimit.getFlowCeiling()));
        int max = this.flowCeiling.getValue();
        // The integer product is divided by 100.0, so a ceiling of 1000 gives a threshold of 30.0,
        // that is 3 percent.
        warningThreshold = max * 3 / 100.0;
    }

    private void onFlowLimitError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    private void onModifySuccess(HttpResult result) throws Exception {
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            // Both outcomes go through setErrorMsg, with a success or failure string chosen by the
            // reply code.
            setErrorMsg(getString2(R.string.flow_service_success));
        } else {
            setErrorMsg(getString2(R.string.flow_service_failure));
        }
    }

    private void onModifyError(Throwable e) throws Exception {
        // A request error shows the failure string, then the transformer's own error message.
        setErrorMsg(getString2(R.string.flow_service_failure));
        ResultTransformers.showError(this, e);
    }

    // 结果不做处理
    private static void onFlowLimitLoaded(HttpResult result) throws Exception {}
}
