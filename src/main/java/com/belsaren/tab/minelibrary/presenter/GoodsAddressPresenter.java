/*
 * Manages delivery addresses: it lists them, adds one, changes one and deletes one by id, each
 * through the account API. Each request runs on the io scheduler and its result is delivered on
 * the main thread to a GoodsAddressCallback, after the base observer handling. All four observers
 * pass true as the second constructor argument. Add and change take ready-made JSON text and send
 * it as a UTF-8 JSON body, while list and delete send no body. Each result goes to its own
 * callback method, reached through a static access helper that just returns getUiInterface.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.GoodsAddressCallback;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.GoodsAddressListBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 收货地址
 */
public class GoodsAddressPresenter extends BasePresenter<GoodsAddressCallback> {


    public GoodsAddressPresenter(GoodsAddressCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * 收货地址列表
     */
    public void loadAddressList() {
        // The whole wrapped list response, not just the list, goes to onAddressList; no empty or
        // null check happens here, so that is left to the view.
        RetrofitManager.getInstance().createService(AccountApi.class).getGoodsAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<List<GoodsAddressListBean>>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<List<GoodsAddressListBean>> response) {
                        super.handleResponse(response);
                        ((GoodsAddressCallback) accessAddressListView(GoodsAddressPresenter.this)).onAddressList(response);
                    }
                });
    }

    /**
     * 添加地址
     */
    public void addAddress(String addressJson) {
        // addressJson must already be complete JSON text. It is sent as-is with a UTF-8 JSON content type,
        // and a null addressJson makes RequestBody.create throw before any request is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), addressJson);
        RetrofitManager.getInstance().createService(AccountApi.class).addNewAddress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<GoodsAddressListBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<GoodsAddressListBean> response) {
                        // The added address comes back as a single GoodsAddressListBean and goes
                        // to onAddressDetail.
                        super.handleResponse(response);
                        ((GoodsAddressCallback) accessAddressAddView(GoodsAddressPresenter.this)).onAddressDetail(response);
                    }
                });
    }


    /**
     * 更改配送地址
     */
    public void changeAddress(String addressJson) {
        // Same body rule as addAddress: the caller supplies the full JSON, and a null addressJson throws
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), addressJson);
        RetrofitManager.getInstance().createService(AccountApi.class).changeAddress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<GoodsAddressListBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<GoodsAddressListBean> response) {
                        // The change result goes to onAddressUpdate, a different method from the
                        // add result, so the view can tell the two apart.
                        super.handleResponse(response);
                        ((GoodsAddressCallback) accessAddressChangeView(GoodsAddressPresenter.this)).onAddressUpdate(response);
                    }
                });
    }


    /**
     * The id is forwarded to delAddress unchanged; the Boolean result is reported through
     * onAddressSaveResult, not through a delete-specific method.
     */
    public void deleteAddress(int id) {
        RetrofitManager.getInstance().createService(AccountApi.class).delAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        ((GoodsAddressCallback) accessAddressDeleteView(GoodsAddressPresenter.this)).onAddressSaveResult(response);
                    }
                });
    }


    /**
     * The four helpers differ only in name; each returns getUiInterface, and the casts in the
     * observers rely on it being the GoodsAddressCallback passed to the constructor.
     */
    public static BaseUiInterface accessAddressDeleteView(GoodsAddressPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessAddressChangeView(GoodsAddressPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessAddressAddView(GoodsAddressPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessAddressListView(GoodsAddressPresenter mPresent) {
        return mPresent.getUiInterface();
    }
}
