/*
 * Supplies the address screen's menu strings from a resource array, dropping blank entries;
 * addressItems is a public list that the constructor leaves empty.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineSettingItemBean;

public class MineAddressMainViewModel extends BaseViewModel {
    public List<MineSettingItemBean> addressItems = new ArrayList<>();

    @SuppressLint("UseCompatLoadingForDrawables")
    public MineAddressMainViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public List<String> getMoreItems() {
        List<String> list = new ArrayList<>();
        // A three-entry array with one blank entry yields a two-item list, and an empty array
        // yields an empty list.
        final String[] arrays = getResources().getStringArray(R.array.array_item_address_more_text);
        if (null != arrays) {
            for (int i = 0; i < arrays.length; i++) {
                final String s = arrays[i];
                // Blank or whitespace-only entries are skipped, so the list can be shorter than
                // the array.
                if (StringUtils.isNotBlank(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }
}
