/*
 * Attention-list view model whose AttentionCallback handlers are all empty, so every result it
 * receives is dropped. Its pageSize of 10 and pageIndex of 1 are set but not read anywhere in this
 * class.
 */
package com.belsaren.tab.minelibrary.model;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.AttentionListBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import app.callback.AttentionCallback;

public class MineMyAttentionModel extends BaseViewModel implements AttentionCallback {
    private int pageSize = 10;
    private int pageIndex = 1;
    public MineMyAttentionModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onAttentionList(BaseNetResponse<List<AttentionListBean>> listBeanBaseNetRespan) {

    }

    @Override
    public void onObjectResult(BaseNetResponse<Object> objectBaseNetRespan) {

    }

    @Override
    public void onIntegerResult(BaseNetResponse<Integer> objectBaseNetRespan) {

    }
}
