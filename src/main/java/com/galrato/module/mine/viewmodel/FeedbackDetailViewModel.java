/*
 * Holds the fields of one feedback entry as LiveData. Only title is filled here, from the data
 * manager's getUrl() at construction; content, reply and createTime stay unset until set from
 * outside.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 意见反馈ViewModel
 */
public class FeedbackDetailViewModel extends BaseViewModel {

    public MutableLiveData<String> title = new MutableLiveData<>();

    // 内容
    public MutableLiveData<String> content = new MutableLiveData<>();

    // 回复
    public MutableLiveData<String> reply = new MutableLiveData<>();

    // 时间
    public MutableLiveData<String> createTime = new MutableLiveData<>();

    public FeedbackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        title.setValue(getDataManager().getUrl());
    }
}
