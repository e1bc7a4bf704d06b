/*
 * Loads a page of push messages, clears messages and counts unread ones, each filtered by the same
 * pair of type ids. Each method sends an independent request through RetrofitManager on the IO
 * scheduler. The reply arrives on the main thread, and BaseNetObserver.handleResponse runs before
 * the matching MessageCollectionCallback method is called. The only shared state is the callback
 * held by BasePresenter, so the methods can be called in any order. Calling a method twice sends
 * two requests, and no subscription is stored here to cancel either of them.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.MineApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;

import java.util.List;

import app.callback.MessageCollectionCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息通知
 */
public class MessagePresenter extends BasePresenter<MessageCollectionCallback> {

    public MessagePresenter(MessageCollectionCallback uiInterface) {
        super(uiInterface);
    }

    // 查询消息列表
    public void loadPushMessages(String messageTypeId,String messageTypeTwoId,int pageNo,int pageSize) {
        // pageNo and pageSize are passed straight to getPushMessageList. This presenter enforces
        // no range on them, so a zero or negative page reaches the API as given.
        RetrofitManager.getInstance()
                .createService(MineApi.class)
                .getPushMessageList(messageTypeId, messageTypeTwoId, pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseNetObserver<BaseNetResponse<List<MineMessageCollectionListBean>>>(getUiInterface(), true) {
                            @Override
                            public void handleResponse(BaseNetResponse<List<MineMessageCollectionListBean>> response) {
                                // The base handling runs first, and then the whole response goes
                                // to onMessageCollections. No null or empty-list check is made
                                // here, so the callback has to handle an empty or failed page.
                                super.handleResponse(response);
                                getUiInterface().onMessageCollections(response);
                            }
                        }
                );
    }

    // 消息清空
    public void clearMessages(String messageTypeId, String messageTypeTwoId) {
        // Takes the same pair of ids as loadPushMessages. To clear exactly what was listed, the
        // caller passes the ids it used for loading.
        RetrofitManager.getInstance()
                .createService(MineApi.class)
                .clearMessage(messageTypeId,messageTypeTwoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                            @Override
                            public void handleResponse(BaseNetResponse<Boolean> response) {
                                super.handleResponse(response);
                                // Only the Boolean reply is forwarded, and the list is not
                                // reloaded here. Any refresh after clearing has to be started by
                                // the caller, for example by calling loadPushMessages again.
                                getUiInterface().onBooleanResult(response);
                            }
                        }
                );
    }

    // 查询未读的消息
    public void loadUnreadMessageCount(String messageTypeId, String messageTypeTwoId) {
        // This is the only request in this class whose observer is built with false as its second
        // argument. The list and clear requests both pass true.
        RetrofitManager.getInstance()
                .createService(MineApi.class)
                .getNoReadMsgByUser(messageTypeId, messageTypeTwoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseNetObserver<BaseNetResponse<MyMessageCountBean>>(getUiInterface(), false) {
                            @Override
                            public void handleResponse(BaseNetResponse<MyMessageCountBean> response) {
                                super.handleResponse(response);
                                // The count bean arrives inside its response wrapper.
                                // onMessageCount receives it without any null check.
                                getUiInterface().onMessageCount(response);
                            }
                        }
                );
    }

}
