/*
 * Backs the join-partner form. The bound name and phone fields, the protocol checkbox and an
 * address picker feed submitJoinRequest, which checks the inputs in order and stops at the first
 * failure with setErrorMsg. If every check passes, it posts them as a JSON body through
 * JoinPartnerPresenter. initPicker must run first, because it creates both the presenter used by
 * submit and the picker whose selection sets cityId. The server's boolean reply arrives in
 * onBooleanResult and is published through submitResult.
 */
package com.belsaren.tab.partnerlibrary.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.Pickers.AddressPicker;
import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.presenter.JoinPartnerPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

import app.partner.callback.BooleanNetCallback;

public class JoinPartnerViewModel extends BaseViewModel implements BooleanNetCallback, AddressPicker.OnAddressSelectedListener {

    public MutableLiveData<String> nameText = new MutableLiveData<>();
    public MutableLiveData<String> phoneText = new MutableLiveData<>();
    /**
     * Starts false, so a submit without touching the checkbox fails the protocol check.
     */
    private MutableLiveData<Boolean> protocolChecked = new MutableLiveData<>(false);
    private final MutableLiveData<String> addressText = new MutableLiveData<>();

    /**
     * Starts false and changes only on a successful reply with non-null data.
     */
    private final MutableLiveData<Boolean> submitResult = new MutableLiveData<>(false);

    private JoinPartnerPresenter presenter;
    /**
     * Decimal text of the selected city id. It stays null until a selection carries a non-null
     * city id, and while null it blocks submission.
     */
    private String cityId;
    private AddressPicker picker;

    public JoinPartnerViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setAddressText(String type) {
        getAddressText().setValue(type);
    }

    public MutableLiveData<String> getAddressText() {
        return addressText;
    }

    private void setSubmitResult(Boolean type) {
        getSubmitResult().setValue(type);
    }

    public MutableLiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    /**
     * The presenter is created here and not in the constructor, so this must run before
     * submitJoinRequest.
     */
    public void initPicker(Context context) {
        presenter = new JoinPartnerPresenter(this);
        picker = new AddressPicker();
        picker.setListener(this);
        picker.init(context);
    }

    /**
     * Calls loadAddressData on the picker when it exists. Before initPicker it does nothing.
     */
    public void dismissPicker() {
        if (picker != null) {
            picker.loadAddressData();
        }
    }

    public void setProtocolChecked(Boolean type) {
        this.protocolChecked.setValue(type);
    }

    public void openPrivacyPolicy() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setTitleName("隐私政策");
        webViewBean.setUrl(WebUrlProvider.getUserPolicyUrl());
        AppRouteNavigator.openNormalWebViewX5(webViewBean);
    }

    /**
     * The order of checks is name, phone presence, phone length, city, then protocol. Only the
     * length is checked, so any 11-character text passes; "1380013800" has 10 characters and fails
     * even when city and protocol are set.
     */
    public void submitJoinRequest() {
        String userName = nameText.getValue();
        if (StringUtils.isBlank(userName)) {
            setErrorMsg(getString2(R.string.item_toast_please_set_name));
            return;
        }
        String phone = phoneText.getValue();
        if (StringUtils.isBlank(phone)) {
            setErrorMsg(getString2(R.string.item_toast_please_set_phone));
            return;
        }
        if (StringUtils.isNotBlank(phone)) {
            if (phone.length() != 11) {
                setErrorMsg(getString2(R.string.item_toast_please_correct_phone));
                return;
            }
        }
        if (TextUtils.isEmpty(cityId)) {
            setErrorMsg(getString2(R.string.item_toast_please_set_city));
            return;
        }

        Boolean protocol = protocolChecked.getValue();
        if (protocol == null) {
            setErrorMsg(getString2(R.string.item_toast_please_select_protocol));
            return;
        }
        if (!protocol) {
            setErrorMsg(getString2(R.string.item_toast_please_select_protocol));
            return;
        }

        // The keys mobile, cityId and userName form one JSON object string, which Gson produces as
        // the request body.
        Map<String, String> data = new HashMap<>();
        data.put("mobile", phone);
        data.put("cityId", cityId);
        data.put("userName", userName);

        presenter.joinPartner(new Gson().toJson(data));
    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {
        // A null or failed response, or one with null data, leaves submitResult unchanged.
        if (response != null && response.getResult()) {
            Boolean data = response.getData();
            if (data != null) {
                setSubmitResult(data);
            }
        }
    }

    @Override
    public void onAddressSelected(String address, AddressCodeBean addressCodeBean) {
        // The address text and cityId update independently. A blank address keeps the old text,
        // and a missing city id keeps the old cityId.
        if (StringUtils.isNotBlank(address)) {
            setAddressText(address);
        }
        if (addressCodeBean != null) {
            Integer cityIdInt = addressCodeBean.getCityId();
            if (cityIdInt != null) {
                // For a city id of 110100, cityId becomes the string "110100".
                cityId = "" + cityIdInt;
                AppLogger.info(" 选择地址 : " + address + " code : " + addressCodeBean.getCityCode() + " citId " + addressCodeBean.getCityId());
            }
        }
    }
}
