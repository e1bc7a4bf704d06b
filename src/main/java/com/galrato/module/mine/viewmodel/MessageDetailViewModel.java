/*
 * Holds a message's title, content and send time as LiveData for the view. The constructor only
 * passes its arguments to BaseViewModel and fills none of them.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 消息详情ViewModel
 * 处理消息详情的数据
 */
public class MessageDetailViewModel extends BaseViewModel {

    // 标题
    public MutableLiveData<String> title = new MutableLiveData<>();
    // 内容
    public MutableLiveData<String> content = new MutableLiveData<>();
    // 发送时间
    public MutableLiveData<String> sendTime = new MutableLiveData<>();

    public MessageDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
