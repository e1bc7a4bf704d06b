/*
 * Base RxJava Observer for network calls. It drives a loading indicator through BaseUiInterface
 * and sends each emitted response through NetResponseHandler. onSubscribe shows the indicator when
 * loading is on, and onNext checks the response and records the server time. onComplete hides the
 * indicator under the same flag, while onError hides it unconditionally and toasts the parsed
 * exception message. The flag is read on each callback, so setLoading must run before subscription
 * to affect onSubscribe.
 */
package com.galrato.basemodule.netManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belsaren.bean.NetResponseBean;
import com.belsaren.bean.base.HttpExceptionBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseNetObserver<E> implements Observer<E> {
    public final String TAG = BaseNetObserver.class.getSimpleName();
    /**
     * Whether onSubscribe and onComplete toggle the loading indicator; both constructors set it.
     */
    private boolean loading = true;
    /**
     * May be null; every use is guarded, so a null UI skips showError and showLoading while toasts
     * still appear.
     */
    private final BaseUiInterface uiInterface;



    public boolean isLoading() {
        return loading;
    }


    /**
     * @return void
     * @funName: handleResponse
     * @descripe: 				服务器响应后，集中判定是否成功返回数据
     */
    public void handleResponse(E mEntity) {
        // Round-trips the entity through Gson into NetResponseBean, so any response type with
        // result, errorCode and errorMessage fields can be read here.
        NetResponseBean mNetResponseBean = NetResponseHandler.getInstance().toNetResponse(mEntity);
        if (mNetResponseBean != null) {
            // Responses that isSuccess rejects (result false with a negative errorCode) get no
            // message from this method.
            if (NetResponseHandler.getInstance().isSuccess(mNetResponseBean)){
                //特殊编码执行单独逻辑
               if (NetResponseHandler.getInstance().handleAccountError(mNetResponseBean)){
                    if (uiInterface!=null)
                       uiInterface.showError(mNetResponseBean.getErrorMessage());
                }else {
                    //弹toast添加错误处理机制
                   String mMessage = mNetResponseBean.getErrorMessage();
                    // Example: result true with errorMessage "ok" still toasts "ok"; a blank or
                    // null message shows nothing.
                    if (StringUtils.isNotBlank(mMessage))
                        ToastUtils.showShort(mMessage);
                }

            }
        }
    }


    /**
     * 设置是否显示加载框
     * @param mLoadingType
     */
    public void setLoading(boolean mLoadingType) {
        loading = mLoadingType;
    }

    public BaseNetObserver(BaseUiInterface mUiInterface){
        uiInterface = mUiInterface;
        setLoading(true);
    }

    public BaseNetObserver(BaseUiInterface mUiInterface,Boolean loadingType){
        uiInterface = mUiInterface;
        setLoading(loadingType);
    }

    @Override
    public void onComplete() {
        if (isLoading()) {
            if (uiInterface!=null)
                uiInterface.showLoading(false);
        }
    }


    /**
     * Hides the indicator whatever the loading flag is, unlike onComplete, then toasts the parsed
     * message when it is not blank.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        e.printStackTrace();
        //网络请求及返回数据错误
        if (uiInterface!=null)
            uiInterface.showLoading(false);
        // Returns null only for a null throwable or an HttpException with a negative code, in
        // which case no toast is shown.
        HttpExceptionBean mHttpExceptionBean = NetResponseHandler.getInstance().parseException(e);
        //网络请求返回数据内 错误提示
        if (mHttpExceptionBean != null) {
            String mMessage = mHttpExceptionBean.getMsg();
            if (StringUtils.isNotBlank(mMessage))
                ToastUtils.showShort(mMessage);
        }

    }

    @Override
    public void onNext(@NotNull E e) {
        // handleResponse and saveServerTime each serialize e with Gson on their own.
        handleResponse(e);

        //接口是否返回服务器时间
        NetResponseHandler.getInstance().saveServerTime(e);
    }

    /**
     * Shows the indicator only when loading is true, matching onComplete, which hides it under the
     * same condition.
     */
    @Override
    public void onSubscribe(@NotNull Disposable mDisposable) {
        //网络请求开始
        if (isLoading()) {
            if (uiInterface!=null)
                uiInterface.showLoading(true);
        }
    }
}
