/*
 * Fetches the user's goods address list through AccountApi and hands it to one registered
 * AddressCallback. A lazily created singleton keeps that callback between calls, so each fetch
 * reports to the most recently registered listener. The request runs on the io scheduler and its
 * Observer runs on the Android main thread. There a successful result goes to the callback, while
 * a failed result or a transport error becomes a short toast, and errors are also sent to
 * ExceptionReporter.
 */
package com.galrato.basemodule.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.NetResponseHandler;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.ezoom.ExceptionReporter;
import com.belsaren.bean.NetResponseBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.HttpExceptionBean;
import com.belsaren.bean.mine.GoodsAddressListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodsAddressManager {
    private static GoodsAddressManager instance;
    private AddressCallback callback;
    public interface AddressCallback{
        void onAddressesLoaded(List<GoodsAddressListBean> addresses);
    }

    private GoodsAddressManager(){

    }

    public static GoodsAddressManager getInstance() {
        if (instance == null) {
            instance = new GoodsAddressManager();
        }
        return instance;
    }
    private void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    /**
     * A null callback leaves the previously registered one in place, so calling with null
     * re-fetches for the earlier listener.
     */
    public void fetchGoodsAddresses(AddressCallback callback) {
        if(callback!=null){
            setCallback(callback);
        }
        Observable<BaseNetResponse<List<GoodsAddressListBean>>> accountTransfer = RetrofitManager.getInstance().createService(AccountApi.class).getGoodsAddressList();
        accountTransfer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetResponse<List<GoodsAddressListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNetResponse<List<GoodsAddressListBean>> response) {
                // A null response is dropped with no callback and no toast.
                if (response != null) {
                    if (response.getResult()) {
                        List<GoodsAddressListBean> list = response.getData();
                        if (GoodsAddressManager.this.callback != null) {
                            GoodsAddressManager.this.callback.onAddressesLoaded(list);
                        }
                    } else {
                        // When getResult is false, the response is turned into a NetResponseBean
                        // so NetResponseHandler can parse its error. The toast shows only when the
                        // parsed code is 0 and the message is not blank, so other codes stay
                        // silent and the callback is not called.
                        NetResponseBean bean = NetResponseHandler.getInstance().toNetResponse(response);
                        HttpExceptionBean exception = NetResponseHandler.getInstance().parseResponseError(bean);
                        if (exception != null) {
                            int code = exception.getCode();
                            String msg = exception.getMsg();
                            if (code == 0 && StringUtils.isNotBlank(msg)) {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is wrapped in a new Exception and reported before the parsed
                // message is toasted, if it exists and is not blank. The callback is not called on
                // this path.
                ExceptionReporter.reportException(new Exception(e));
                HttpExceptionBean exception = NetResponseHandler.getInstance().parseException(e);
                if (exception != null) {
                    String msg = exception.getMsg();
                    if (StringUtils.isNotBlank(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }




}
