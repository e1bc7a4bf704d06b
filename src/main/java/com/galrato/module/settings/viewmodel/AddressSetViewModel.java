/*
 * Loads the home and company addresses from the server into two LiveData strings, and deletes
 * either one on request. Each request goes through a ResultTransformers login check and is
 * registered with addDisposable, so it is disposed with the view model. Results arrive in private
 * callbacks that update the matching LiveData. Both fields show "--" until a load answers and fall
 * back to a hint resource when the server has no address. After a delete they are set to a fixed
 * placeholder, and an address event is posted through DataManager.
 */
package com.galrato.module.settings.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddressSetViewModel extends BaseViewModel {

    /**
     * Bound by the view; "--" is shown only until loadAddresses gets an answer.
     */
    public MutableLiveData<String> homeAddress = new MutableLiveData<>("--");
    public MutableLiveData<String> companyAddress = new MutableLiveData<>("--");

    public AddressSetViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }



    /**
     * Deletes the company address behind a loading dialog; success goes to onDeleteCompanyResult
     * and failure to onDeleteCompanyError.
     */
    public void deleteCompanyAddress() {
        Disposable disposable = getDataManager().delCompany()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onDeleteCompanyResult, this::onDeleteCompanyError);

        addDisposable(disposable);

    }

    public void deleteHomeAddress() {
        Disposable disposable = getDataManager().delHome()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onDeleteHomeResult, this::onDeleteHomeError);

        addDisposable(disposable);
    }
    /**
     * Starts two independent requests. Only the home request shows a loading dialog and reports
     * its errors. The company request runs without a dialog and drops its errors, so a failure
     * there leaves companyAddress at its previous value.
     */
    public void loadAddresses() {
        Disposable disposable = getDataManager().getHomeAddress()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onHomeAddressLoaded, this::onHomeAddressError);

        addDisposable(disposable);

        disposable = getDataManager().getCompanyAddress()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(this::onCompanyAddressLoaded, AddressSetViewModel::ignoreError);

        addDisposable(disposable);

    }
    /**
     * Acts only on SUCCESS_CODE; any other code leaves both the field and the address event
     * untouched.
     */
    private void onDeleteCompanyResult(HttpResult result) throws Exception {
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            setErrorMsg("删除成功");
            companyAddress.setValue("点击设置");
            getDataManager().getAddressEvents().post();
        }
    }
    private void onDeleteCompanyError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }
    /**
     * Mirrors the company delete: a fixed message goes out through setErrorMsg, homeAddress gets
     * the placeholder, and the address event is posted.
     */
    private void onDeleteHomeResult(HttpResult result) throws Exception {
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            setErrorMsg("删除成功");
            homeAddress.setValue("点击设置");
            getDataManager().getAddressEvents().post();
        }
    }

    private void onDeleteHomeError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);

    }
    /**
     * A null body and an empty address both show the hint resource, so the row never stays blank.
     */
    private void onHomeAddressLoaded(HttpResult<CollectListBean.ListBean> result) throws Exception {
        CollectListBean.ListBean addressInfo = result.getData();
        if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getAddress())) {
            homeAddress.setValue(addressInfo.getAddress());
        } else {
            homeAddress.setValue(getString(R.string.set_settings_address_hint));
        }
    }
    private void onHomeAddressError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    private void onCompanyAddressLoaded(HttpResult<CollectListBean.ListBean> result) throws Exception {
        CollectListBean.ListBean addressInfo = result.getData();
        if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getAddress())) {
            companyAddress.setValue(addressInfo.getAddress());
        } else {
            companyAddress.setValue(getString(R.string.set_settings_address_hint));
        }
    }
    // Errors while loading the company address are silently ignored
    private static void ignoreError(Throwable throwable) throws Exception {

    }
}
