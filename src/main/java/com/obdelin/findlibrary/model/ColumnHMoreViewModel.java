/*
 * Drives a paged, vertically listed column page: loadColumn stores the column id, asks the
 * presenter for the column header and then for the current page of posts, and the presenter
 * reports back through the ColumnMoreView callbacks. The header is published through columnLive,
 * while posts go straight into the adapter, replacing on page 1 and appending after.
 * Pull-to-refresh and load-more reset or advance pageNo and then rerun loadColumn, so the header
 * is fetched again with every page. initList must run before any posts arrive, because the
 * callbacks use the adapter it creates.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ColumnMoreView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.adapters.ColumnHMoreAdapter;
import com.obdelin.findlibrary.presenter.ColumnMorePresenter;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ColumnHMoreViewModel extends BaseViewModel implements OnRefreshLoadMoreListener
        , ColumnMoreView{

    public ColumnHMoreViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
    private ColumnHMoreAdapter adapter;
    /**
     * Created with this model as its view, so its results come back through onColumnLoaded and
     * onPostsLoaded.
     */
    private final ColumnMorePresenter presenter = new ColumnMorePresenter(this);

    /**
     * Page index starting at 1, shared by the refresh, load-more and result handlers.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    private final MutableLiveData<ColumnVoBean> columnLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    private int columnId;

    /**
     * Ends both the refresh and the load-more animation, so the caller need not know which one
     * started.
     */
    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void setColumn(ColumnVoBean columnVoBean) {
        columnLive.setValue(columnVoBean);
    }

    private void setPosts(List<ColumnPostsBean> postsBeans) {
        if (postsBeans != null) {
            adapter.replacePosts(postsBeans);
        }
    }

    private void requestPage(int columnId) {
        presenter.loadColumnMoreList(columnId, pageNo, pageSize);
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    public MutableLiveData<ColumnVoBean> getColumnLive() {
        return columnLive;
    }

    @Override
    public void onColumnLoaded(ColumnVoBean columnVoBean) {
        // Both result callbacks post true to loadingLive whether or not data arrived, so observers
        // learn only that a response came back.
        setLoadingLive(true);
        if (columnVoBean != null) {
            setColumn(columnVoBean);
        }
    }

    @Override
    public void onPostsLoaded(BaseArrayResponse<ColumnPostsBean> response) {
        setLoadingLive(true);
        if (response == null) return;
        if (response.getResult()) {
            List<ColumnPostsBean> postsBeans = response.getData();
            if (pageNo==1) {
                setPosts(postsBeans);
            }else {
                adapter.appendPosts(postsBeans);
            }

        } else if (pageNo > 1) {
            // A failed later page steps pageNo back, e.g. load-more moves from 2 to 3, page 3
            // fails and pageNo returns to 2, so the next load-more asks for page 3 again.
            pageNo--;
        }
    }

    public void setLoadingLive(boolean isSuccess){
        loadingLive.setValue(isSuccess);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadColumn(columnId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadColumn(columnId);
    }

    public void loadColumn(int columnId){
        this.columnId = columnId;
        presenter.loadColumnMore(columnId);
        requestPage(columnId);
    }

    public void initList(RecyclerView list, Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ColumnHMoreAdapter(context);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }
}
