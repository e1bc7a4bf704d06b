/*
 * Holds the text value and the option list for a single detail editor as LiveData that the screen
 * observes. setValueText and setItems post new values, while onValueChanged and onReset have empty
 * bodies and change no state.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UserSelfDetailViewModel extends BaseViewModel {
    public MutableLiveData<List<String>> itemListLiveData = new MutableLiveData<>();
    /**
     * Holds null until setValueText posts a value.
     */
    public MutableLiveData<String> valueLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getValueLiveData() {
        return valueLiveData;
    }

    public MutableLiveData<List<String>> getItemListLiveData() {
        return itemListLiveData;
    }

    public UserSelfDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    public void setValueText(String valueText) {
        valueLiveData.setValue(valueText);
    }

    public void onValueChanged(String value) {

    }

    public void setItems(List<String> items) {
        itemListLiveData.setValue(items);
    }

    public void onReset() {

    }
}
