/*
 * Holds LiveData state for a single track's detail screen: the track item, its title, a loading
 * flag that starts true and an editing flag that starts false. Nothing here fetches data; other
 * code sets and observes these values.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.TrackListBean;

import io.reactivex.disposables.CompositeDisposable;

public class TrackDetailViewModel extends BaseViewModel {
    public MutableLiveData<TrackListBean.ListBean> trackItem = new MutableLiveData<>();
    public MutableLiveData<String> trackTitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> editing = new MutableLiveData<>(false);

    public TrackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
