/*
 * Edits the user's signature text and saves it to the server. The constructor seeds the signature
 * LiveData from the locally stored user info. saveSignature sends the current text as JSON through
 * UserInfoPresenter. When the presenter reports success via onBooleanResult, the same text is
 * written back into the stored user info and the activity's handler is told to return.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.mine.UserSelectBean;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.presenter.UserInfoPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.callback.UserSelectCallback;

public class MineSignetureViewModel extends BaseViewModel implements UserSelectCallback {

    /**
     * Left unset when the stored signature is null or blank, so the input starts empty.
     */
    public MutableLiveData<String> signature = new MutableLiveData<>();
    private UserInfoPresenter presenter;
    private SignetureActivity.SignetureActionHandler eventListener;

    @SuppressLint("UseCompatLoadingForDrawables")
    public MineSignetureViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        UserInfoBean bean = getUserInfo();
        if (bean != null) {
            String mark = bean.getSignature();
            if (StringUtils.isNotBlank(mark)) {
                signature.setValue(mark);
            }
        }
        presenter = new UserInfoPresenter(this);
    }

    @Override
    public void onUserSelect(BaseNetResponse<UserSelectBean> response) {

    }

    @Override
    public void onUserInfo(BaseNetResponse<UserInfoBean> userInfoBean) {

    }

    /**
     * Uses eventListener, which only saveSignature assigns, so a reply is expected only after a
     * save call.
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {
        if (response.getResult()) {
            UserInfoBean info = getUserInfo();
            if (info != null) {
                // Takes the text from the LiveData at reply time, not the value captured when the
                // request was sent.
                info.setSignature(signature.getValue());
                // Persists the updated user info so later getUserInfo calls see the new signature.
                AppSpState.getInstance().setUserInfo(info);

                String mark = info.getSignature();
                if (StringUtils.isNotBlank(mark)) {
                    LogUtils.e("签名" + mark);
                }
            }
            setErrorMsg("保存成功");
            eventListener.returnSignature();
        }
    }

    public void saveSignature(SignetureActivity.SignetureActionHandler handler) {
        this.eventListener = handler;
        // Only null and zero-length text are rejected here; text made only of spaces passes on to
        // the request.
        if (signature.getValue() == null || signature.getValue().isEmpty()) {
            setErrorMsg("内容不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("signature", signature.getValue());
            // Produces a one-field JSON object of the form {"signature": text}.
            String json = new Gson().toJson(map);
            presenter.changeSignature(json);
        }
    }
}
