/*
 * Runs a task search with a history panel and a results panel, switching between them as the user
 * searches or cancels. Submitting from the keyboard saves the trimmed query to a persisted history
 * list, newest first with no duplicates and at most twenty entries, and then searches. Tapping a
 * history label searches without saving. The view model does the searching, and its task list,
 * loading flag and RxBus events drive the rest of the UI. initData assigns searchEditText and
 * clearButton, and initEvents dereferences both, so initData has to run before initEvents.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkSearchViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkSearchViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_mine_work_search_activity")
public class WorkSearchActivity extends BaseActivity<ActivityWorkSearchViewLayoutBinding, WorkSearchViewModel> {

    /**
     * Looked up by id inside the included search bar in initData, not through the binding.
     */
    private EditText searchEditText;
    private ImageView clearButton;
    /**
     * A scratch copy that saveSearchHistory rebuilds from stored preferences each time; the labels
     * view is always refreshed from storage, not from this list.
     */
    public List<String> searchHistory = new ArrayList<>();

    /**
     * Injects this activity through a component built from the application component and a
     * provider bound to this activity.
     */
    @Override public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkSearchActivity(this);
    }

    public void showKeyboard(final EditText editText){
        // SHOW_IMPLICIT asks the input method to show the keyboard without forcing it.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_work_search_view_layout;
    }

    @Override public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().tvCancle, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                // While results are showing, Cancel clears the query and returns to the history
                // panel; otherwise it closes the screen.
                if (getBinding().llData.getVisibility() == View.VISIBLE){
                    searchEditText.setText("");
                    getBinding().llData.setVisibility(View.GONE);
                    getBinding().llSearch.setVisibility(View.VISIBLE);
                }else{
                    finish();
                }
            }
        });

        setThrottledClick500(getBinding().ivClearSearch, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                // Clearing history deletes the stored key and then empties the labels by passing
                // null.
                AppSpState.getInstance().removeKey("sp_business_search_type");
                getBinding().labels.setLabels(null);
            }
        });

        // The clear button is shown only while there is text (see the TextWatcher); tapping it
        // empties the field and asks for the keyboard again.
        setThrottledClick500(clearButton, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                searchEditText.setText("");
                showKeyboard(searchEditText);
            }
        });

        getBinding().labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override public void onLabelClick(TextView label, Object data, int position) {
                // A label tap searches directly and skips saveSearchHistory, so history order
                // stays the same and the panels change only when tasksLiveData emits.
                searchEditText.setText(data.toString());
                viewModel.search(data.toString());
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.e(actionId);
                // A hardware Enter press sends a down event and an up event; only the up event, or
                // a null event, saves, so one press saves once. The down event is still consumed
                // by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘的搜索键不带按键事件
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        saveSearchHistory();
                    }
                    return true;
                }else if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Done and Next are treated like a search submit.
                    saveSearchHistory();
                    return true;
                }
                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });
        // Every RxBusBean posted on the bus is forwarded to the view model, and the subscription
        // is handed to the view model's addDisposable.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
            @Override public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        viewModel.addDisposable(disposable);
    }

    /**
     * Shows the results panel, then rebuilds the history from storage. Entries equal to the
     * trimmed query are removed, the query goes to the front, and the list is trimmed, stored as
     * JSON and shown as labels before the search runs. For example, stored ["a","b","c"] with
     * query "b" becomes ["a","c"] and then ["b","a","c"].
     */
    private void saveSearchHistory() {
        getBinding().includeNoData.setVisibility(View.GONE);
        getBinding().llData.setVisibility(View.VISIBLE);
        getBinding().llSearch.setVisibility(View.GONE);
        /*保存搜搜索记录*/
        searchHistory.clear();
        // A null stored list leaves searchHistory empty, so the query becomes the only entry.
        if (AppSpState.getInstance().getBusinessSearchTypes() != null) {
            List<String> strings = AppSpState.getInstance().getBusinessSearchTypes();
            searchHistory.addAll(strings);
        }
        String query = searchEditText.getText().toString().trim();
        for (int i = 0; i < searchHistory.size(); i++) {
            if (searchHistory.get(i).equals(query)) {
                searchHistory.remove(searchHistory.get(i));
            }
        }
        // Both branches leave the query at index 0.
        if (searchHistory.size() == 0) {
            searchHistory.add(query);
        } else {
            searchHistory.add(0, query);
        }
        // A stored list of 20 grows to 21 after the insert, and removing index 20 drops the last
        // and oldest entry.
        if (searchHistory.size() > 20) {
            /*最多保存20条历史纪录*/
            searchHistory.remove(20);
        }
        // The list is persisted as a Gson JSON string and read back as a list through
        // getBusinessSearchTypes to refresh the labels.
        AppSpState.getInstance().setBusinessSearchType(new Gson().toJson(searchHistory));
        getBinding().labels.setLabels(AppSpState.getInstance().getBusinessSearchTypes());
        viewModel.search(query);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        // includeWorkSearch is an included layout, so its children are found with findViewById.
        View view = getBinding().includeWorkSearch;
        searchEditText = view.findViewById(R.id.et_search);
        getBinding().labels.setLabels(AppSpState.getInstance().getBusinessSearchTypes());
        clearButton = view.findViewById(R.id.iv_cleardata);
        // The history panel is shown only when at least one entry is stored; otherwise the no-data
        // include is shown.
        if (AppSpState.getInstance().getBusinessSearchTypes() != null && AppSpState.getInstance().getBusinessSearchTypes().size() > 0){
            getBinding().llSearch.setVisibility(View.VISIBLE);
            getBinding().includeNoData.setVisibility(View.GONE);
        }else{
            getBinding().llSearch.setVisibility(View.GONE);
            getBinding().includeNoData.setVisibility(View.VISIBLE);
        }

        viewModel.bindRefreshListener(getBinding().smartRefreshThread);
        viewModel.setupRecyclerView(this,getBinding().recyclerThreadView);

        // Only onTextChanged has work to do. Whitespace-only text counts as empty, so "  " hides
        // the clear button.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // smartRefreshThread is the layout registered with bindRefreshListener, and
                    // only a true value stops it.
                    viewModel.finishRefreshing(getBinding().smartRefreshThread);
                }
            }
        });

        viewModel.tasksLiveData.observe(this, new Observer<List<TodaySTaskBean>>() {
            @Override public void onChanged(List<TodaySTaskBean> listDTOS) {
                // Any emission, even an empty one, switches to the results panel; an empty or null
                // list then shows flNoDataView inside that panel.
                getBinding().llData.setVisibility(View.VISIBLE);
                getBinding().llSearch.setVisibility(View.GONE);
                if(listDTOS != null && listDTOS.size() > 0){
                    getBinding().recyclerThreadView.setVisibility(View.VISIBLE);
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }else{
                    getBinding().recyclerThreadView.setVisibility(View.GONE);
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
