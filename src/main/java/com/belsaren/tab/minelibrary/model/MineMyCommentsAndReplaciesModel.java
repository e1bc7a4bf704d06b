/*
 * Pages the about_me messages of one message type into messageListLive, driven by a
 * SmartRefreshLayout's refresh and load-more gestures. bindRefreshLayout must run before any
 * result arrives, since onMessageCollections finishes both gestures on that layout. loadMessages
 * stores the type and creates the MessagePresenter, so it must run before markAllRead. pageIndex
 * starts at 1; refresh resets it, load-more raises it, and a failed later page lowers it again.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.tab.minelibrary.presenter.MessagePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.callback.MessageCollectionCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MineMyCommentsAndReplaciesModel extends BaseViewModel implements MessageCollectionCallback, OnRefreshLoadMoreListener {
    // 刷新功能实现用到
    private int pageIndex = 1;
    private int pageSize = 10;
    private String messageType;
    private MessagePresenter messagePresenter;
    private SmartRefreshLayout refreshLayout;
    public MutableLiveData<List<MineMessageCollectionListBean>> messageListLive = new MutableLiveData<>();
    public List<MineMessageCollectionListBean> messageList = new ArrayList<>();

    public MineMyCommentsAndReplaciesModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the next result replace the list instead of appending.
        pageIndex = 1;
        loadMessages(messageType);
    }

    @Override
    public void onMessageCount(BaseNetResponse<MyMessageCountBean> myMessageCountBeanBaseNetRespan) {

    }

    @Override
    public void onMessageCollections(BaseNetResponse<List<MineMessageCollectionListBean>> baseNetRespan) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (baseNetRespan.getResult() && baseNetRespan.getData() != null) {
            // Page 1 replaces the list and later pages append to it; the same list instance is
            // republished.
            if (pageIndex == 1) {
                messageList.clear();
            }
            messageList.addAll(baseNetRespan.getData());
            messageListLive.setValue(messageList);
        } else if (pageIndex > 1) {
            // A failed later page undoes the increment, e.g. a load-more to page 3 that fails
            // returns to 2, so the next load-more asks for page 3 again.
            pageIndex -= 1;
        }
    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetRespan) {
        // A successful result empties the shown list.
        if (booleanBaseNetRespan.getResult()) {
            messageList.clear();
            messageListLive.setValue(messageList);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        loadMessages(messageType);
    }

    public void markAllRead() {
        // Sends the stored messageType, so loadMessages must have set it first.
        messagePresenter.clearMessages("about_me", messageType);
    }

    public void loadMessages(String msgType) {
        messageType = msgType;
        // A new presenter is created on every call and replaces the previous one.
        messagePresenter = new MessagePresenter(this);
        messagePresenter.loadPushMessages("about_me", msgType, pageIndex, pageSize);
    }
}
