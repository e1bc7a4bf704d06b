/*
 * Backs the add/edit shipping-address form. Its fields are LiveData bound to the form, and
 * fillAddress switches the form into edit mode with an existing address. saveAddress checks the
 * fields in order and stops at the first failure with a message from setErrorMsg. It then turns
 * the fields into JSON with Gson and calls changeAddress or addAddress. On success the presenter's
 * answer calls the activity's AddressActions, which saveAddress stored.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RegexUtils;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.activity.NewAddressActivity;
import com.belsaren.tab.minelibrary.presenter.GoodsAddressPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.GoodsAddressCallback;

public class MineNewAddressViewModel extends BaseViewModel implements GoodsAddressCallback {

  public MutableLiveData<String> receiverName = new MutableLiveData<>();
  public MutableLiveData<String> receiverPhone = new MutableLiveData<>();
  /**
   * Starts as "0", so the empty-area check in saveAddress already passes before any region is
   * chosen.
   */
  public MutableLiveData<String> areaCode = new MutableLiveData<>("0");
  public MutableLiveData<String> areaAddress = new MutableLiveData<>("请选择所在地区");
  public MutableLiveData<String> detailAddress = new MutableLiveData<>();
  public MutableLiveData<Boolean> defaultAddress = new MutableLiveData<>(true);
  private GoodsAddressPresenter presenter;

  @SuppressLint("UseCompatLoadingForDrawables")
  public MineNewAddressViewModel(final DataManager dataManager,
      final CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
    this.presenter = new GoodsAddressPresenter(this);

  }

  /**
   * The callback is stored before validation because the response handlers call it later.
   */
  public void saveAddress(final NewAddressActivity.AddressActions eventListener) {
    this.addressActions = eventListener;
    if (null == this.receiverName.getValue() || this.receiverName.getValue().trim().isEmpty()) {
      this.setErrorMsg("请填写联系人姓名");
      return;
    }
    // The phone must be non-null and at least 11 characters after trimming, and then pass
    // RegexUtils.isMobile on the untrimmed value.
    if (null == this.receiverPhone.getValue() || this.receiverPhone.getValue().isEmpty() || this.receiverPhone.getValue().trim().length() < 11) {
      this.setErrorMsg("请填写正确手机号");
      return;
    }
    if (!RegexUtils.isMobile(this.receiverPhone.getValue())) {
      this.setErrorMsg("请填写正确手机号");
      return;
    }
    if (null == this.areaCode.getValue() || this.areaCode.getValue().isEmpty()) {
      this.setErrorMsg("请选择所在地区");
      return;
    }
    if (null == this.detailAddress.getValue() || this.detailAddress.getValue().trim().isEmpty()) {
      this.setErrorMsg("请填写详细地址");
      return;
    }
    final Map<String, String> reqBody = new HashMap<>();
    reqBody.put("receiverName", this.receiverName.getValue().trim());
    reqBody.put("receiverPhone", this.receiverPhone.getValue().trim());
    reqBody.put("areaAddress", this.areaAddress.getValue());
    reqBody.put("areaCode", this.areaCode.getValue());
    reqBody.put("detailAddress", this.detailAddress.getValue().trim());
    // The default flag is sent as "1" or "0".
    reqBody.put("defaultAddress", this.defaultAddress.getValue() ? "1" : "0");
    // The edit path needs both the flag and the stored address, and it adds addressId so the
    // server targets that record.
    if (this.isEditing && this.editingAddress != null) {
      reqBody.put("addressId", String.valueOf(this.editingAddress.getAddressId()));
      this.presenter.changeAddress(new Gson().toJson(reqBody));
    } else {
      this.presenter.addAddress(new Gson().toJson(reqBody));
    }
  }

  /**
   * Set only by fillAddress, and nothing here resets them, so a filled instance keeps using the
   * edit path.
   */
  public GoodsAddressListBean editingAddress;
  public boolean isEditing = false;

  /**
   * Copies the stored address into the form; the default switch is on only when getDefaultAddress
   * equals 1.
   */
  public void fillAddress(final GoodsAddressListBean data) {
    this.editingAddress = data;
    this.isEditing = true;
    this.defaultAddress.setValue(data.getDefaultAddress() == 1);
    this.receiverName.setValue(data.getReceiverName());
    this.receiverPhone.setValue(data.getReceiverPhone());
    this.areaAddress.setValue(data.getAreaAddress());
    this.detailAddress.setValue(data.getDetailAddress());
    this.areaCode.setValue(data.getAreaCode());
  }


  private NewAddressActivity.AddressActions addressActions;

  /**
   * List and save results are not used by this form.
   */
  @Override
  public void onAddressList(final BaseNetResponse<List<GoodsAddressListBean>> addressBean) {

  }

  @Override public void onAddressSaveResult(final BaseNetResponse<Boolean> addressBean) {
  }

  @Override
  public void onAddressUpdate(final BaseNetResponse<GoodsAddressListBean> addressBean) {
    // Both the update and detail answers finish the screen on success. addressActions is set only
    // in saveAddress, so these answers depend on a prior save call.
    if (addressBean.getResult()) {
      this.addressActions.finishWithResult();
    }
  }

  @Override
  public void onAddressDetail(final BaseNetResponse<GoodsAddressListBean> addressBean) {
    if (addressBean.getResult()) {
      this.addressActions.finishWithResult();
    }
  }
}
