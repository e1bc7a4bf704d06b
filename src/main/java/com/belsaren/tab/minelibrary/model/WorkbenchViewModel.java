/*
 * Loads the user's workbench data and turns it into display state. loadWorkbench creates the
 * presenter and sends the request, and onWorkBench receives the answer. A successful response with
 * data updates the greeting text, the dealer label and benchBean, saves a JSON copy through
 * WorkSpState, and passes the clerk ability list to the adapter. emptyState records whether that
 * ability list has any entries.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.ClerkAbilityBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkBenchAdapter;
import com.belsaren.tab.minelibrary.presenter.UserClerkPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkBenchCallback;

public class WorkbenchViewModel extends BaseViewModel implements
        WorkBenchCallback {

    private UserClerkPresenter presenter;
    private WorkBenchAdapter adapter;

    private final MutableLiveData<String> nickName = new MutableLiveData<>();
    private final MutableLiveData<String> dealerName = new MutableLiveData<>();
    private final MutableLiveData<WorkBenchBean> benchBean = new MutableLiveData<>();
    /**
     * Starts false, so the empty view stays hidden until a response without abilities arrives.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);

    public WorkbenchViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void handleBenchBean(WorkBenchBean bean) {
        // A null bean changes nothing. Otherwise benchBean is always set, and emptyState is true
        // exactly when the ability list is null or empty, in which case the adapter keeps its
        // previous abilities.
        if (bean != null) {
            setBenchBean(bean);
            List<ClerkAbilityBean> itemBeanList = bean.getClerkAbilityList();
            if (itemBeanList != null && itemBeanList.size() > 0) {
                setEmptyState(false);
                setClerkAbilities(itemBeanList);
            } else {
                setEmptyState(true);
            }
        }
    }

    private void updateDealerName(String code, String name) {
        // Joins whichever parts are non-blank: code A12 with name North gives "A12 North", the
        // code alone gives "A12", and the name alone gives "North". When both are blank the label
        // keeps its old value.
        String text = null;
        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(name)) {
            text = code + " " + name;
        } else if (StringUtils.isNotBlank(code)) {
            text = code;
        } else if (StringUtils.isNotBlank(name)) {
            text = name;
        }
        if (StringUtils.isNotBlank(text)){
            setDealerName(text);
        }
    }

    private void updateNickName(String name) {
        if (StringUtils.isNotBlank(name)) {
            // The string resource is a format pattern that the real name is put into with
            // String.format; a blank name leaves the greeting unchanged.
            String text = getString2(R.string.html_mine_work_bench_nick_name);
            text = String.format(text, name);
            setNickName(text);
        }
    }

    private void setDealerName(String name) {
        dealerName.setValue(name);
    }

    private void setEmptyState(boolean type) {
        getEmptyState().setValue(type);
    }

    private void setNickName(String name) {
        nickName.setValue(name);
    }

    private void setBenchBean(WorkBenchBean bean) {
        getBenchBean().setValue(bean);
    }

    public MutableLiveData<String> getNickName() {
        return nickName;
    }

    public MutableLiveData<WorkBenchBean> getBenchBean() {
        return benchBean;
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new WorkBenchAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void loadWorkbench() {
        // A new presenter is built on each call, and the result arrives later through onWorkBench.
        presenter = new UserClerkPresenter(this);
        presenter.loadUserClerk();
    }

    public void setClerkAbilities(List<ClerkAbilityBean> itemBeanList) {
        // Abilities that arrive before setupRecyclerView are not given to any adapter, though
        // benchBean still holds them.
        if (this.adapter != null) {
            this.adapter.setAbilities(itemBeanList);
        }
    }

    public MutableLiveData<String> getDealerName() {
        return dealerName;
    }

    @Override
    public void onWorkBench(BaseNetResponse<WorkBenchBean> response) {
        if (response != null && response.getResult()) {
            WorkBenchBean bean = response.getData();
            if (bean != null) {
                // Name and dealer label are updated before the ability list is checked, so they
                // change even when that list turns out empty.
                updateNickName(bean.getRealName());
                updateDealerName(bean.getDealerCode(), bean.getDealerShortName());
                WorkSpState.getInstance().setWorkBenchUserFunction(new Gson().toJson(bean));
                handleBenchBean(bean);
            }
        }
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }
}
