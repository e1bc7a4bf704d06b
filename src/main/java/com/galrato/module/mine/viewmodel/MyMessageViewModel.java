/*
 * Tracks the message centre's unread badges per tab and its bulk actions. loadUnreadCount fills
 * the three counters from one server list. deleteAllMessages and readAllMessages run under a
 * loading dialog and set operationState to 1 on success. All three share onError, which shows the
 * failure and reports it.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.MessageUnreadBean;
import com.galrato.ezoom.ExceptionReporter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The message centre around its three pages: the unread count of each tab (message types 1
 * service, 2 vehicle, 3 system), and deleting or reading all messages. operationState turns 1 when
 * one of those changed every page, so the screen leaves edit mode and the pages reload.
 */
public class MyMessageViewModel extends BaseViewModel {

    public MutableLiveData<Integer> serviceUnread = new MutableLiveData<>(0);
    public MutableLiveData<Integer> vehicleUnread = new MutableLiveData<>(0);
    public MutableLiveData<Integer> systemUnread = new MutableLiveData<>(0);
    /**
     * setValue notifies observers even when the value is already 1, so a second bulk action still
     * reaches the screen.
     */
    public MutableLiveData<Integer> operationState = new MutableLiveData<>(0);

    public MyMessageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /** A badge shows at most 99. */
    public String formatUnreadCount(int count) {
        // For example, 100 gives "99+" and 99 gives "99".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public void loadUnreadCount() {
        addDisposable(getDataManager2().getMessageUnreadCount()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(result -> {
                    // Four slots, so each message type indexes its own slot directly; slot 0 stays
                    // unused.
                    int[] counts = new int[4];
                    if (result.getData() != null) {
                        for (MessageUnreadBean bean : result.getData()) {
                            // Types outside 1 to 3 are dropped, a type missing from the list stays
                            // 0, and a repeated type keeps its last count.
                            if (bean.getMsgType() >= 1 && bean.getMsgType() <= 3) {
                                counts[bean.getMsgType()] = bean.getUnreadCount();
                            }
                        }
                    }
                    // All three counters are set every time, so a tab the server no longer lists
                    // falls back to 0, and a null list zeroes them all.
                    serviceUnread.setValue(counts[1]);
                    vehicleUnread.setValue(counts[2]);
                    systemUnread.setValue(counts[3]);
                }, this::onError));
    }

    public void deleteAllMessages() {
        addDisposable(getDataManager2().deleteAllMessage()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.module.mine.R.string.base_loading)))
                .subscribe(result -> operationState.setValue(1), this::onError));
    }

    public void readAllMessages() {
        addDisposable(getDataManager2().readAllMessage()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.module.mine.R.string.base_loading)))
                .subscribe(result -> operationState.setValue(1), this::onError));
    }

    /**
     * A failure leaves the counters and operationState unchanged.
     */
    private void onError(Throwable throwable) {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }
}
