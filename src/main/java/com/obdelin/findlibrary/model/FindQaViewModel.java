/*
 * Loads a paged Qa list into a vertical RecyclerView and reports state through two LiveData flags.
 * loadQa builds a query map from the current page and hands it to the presenter, which answers in
 * onQaLoaded; page 1 replaces the adapter's items and later pages append. Refresh resets pageNo to
 * 1 and load-more increments it before loading. initPresenter must run before loadQa, which
 * otherwise requests nothing, and initList must run before any result arrives, because onQaLoaded
 * uses the adapter it creates.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.QaListView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.adapters.FindQaItemAdapter;
import com.obdelin.findlibrary.presenter.QaListPresenter;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.FindQaBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

public class FindQaViewModel extends BaseViewModel implements OnRefreshLoadMoreListener, QaListView {


    public FindQaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private QaListPresenter presenter;
    private FindQaItemAdapter adapter;
    private MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    private final MutableLiveData<Boolean> emptyLive = new MutableLiveData<>();

    private int pageNo = 1;

    /**
     * Twenty items are requested per page, sent as pageSize in the query map.
     */
    private int pageSize = 20;

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    @Override
    public void onQaLoaded(@Nullable BaseNetResponse<BaseTotalBean<FindQaBean>> result) {
        // setFinished posts to emptyLive, and this happens for every response, including null or
        // failed ones.
        setFinished(true);
        if (result == null) return;
        if (result.getResult()) {
            BaseTotalBean<FindQaBean> data = result.getData();
            if (data != null) {
                List<FindQaBean> list = data.getList();
                if (pageNo == 1) {
                    adapter.replaceItems(list);
                    // On page 1, loadingLive (set through setEmpty) becomes false when items came
                    // back and true when the list is empty.
                    if (list.size() > 0) {
                        setEmpty(false);
                    }else {
                        setEmpty(true);
                    }
                }else {
                    // An empty later page appends nothing and leaves pageNo at its advanced value.
                    if (list.size() > 0) {
                        setEmpty(false);
                        adapter.appendItems(list);
                    }
                }
            }
        } else if (pageNo > 1) {
            // A failed later page undoes the increment from onLoadMore, e.g. page 4 fails and
            // pageNo returns to 3.
            pageNo--;
        }
    }

    private void setFinished(boolean isFinished) {
        getEmptyLive().setValue(isFinished);
    }

    private void setEmpty(boolean isSuccess) {
        getLoadingLive().setValue(isSuccess);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadQa(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadQa(false);
    }

    public void initPresenter() {
        presenter = new QaListPresenter(this);
    }

    public void loadQa(boolean canLoading) {
        if (presenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            // sortType is sent as 1 on every request; pageNo and pageSize come from the fields.
            map.put("sortType", 1);
            map.put("pageNo", pageNo);
            map.put("pageSize", pageSize);
            presenter.loadQaList(map, canLoading);
        }
    }

    public void initList(Context context, RecyclerView rvQa) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new FindQaItemAdapter(context);
        rvQa.setLayoutManager(layoutManager);
        rvQa.setAdapter(adapter);
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the layout does not trigger onLoadMore just by scrolling to the
        // end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    public MutableLiveData<Boolean> getEmptyLive() {
        return emptyLive;
    }
}
